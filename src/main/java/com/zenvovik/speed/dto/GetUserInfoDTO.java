/*
 * Read-only holder for one user's profile and account figures: identity, contact, binding and VIP
 * flags, and several counters. Nothing in the class assigns its fields, so each getter returns
 * null until the fields are filled reflectively.
 */
package com.zenvovik.speed.dto;

public class GetUserInfoDTO {

    private String uid;
    private String username;
    private String nickname;
    private String avatar;
    private String mobile;
    private String weixin;
    /**
     * The is_ fields are strings, not booleans, so callers must compare their text with equals; a
     * null value means the field was never filled.
     */
    private String is_bindwx;
    private String is_bindzfb;
    private String is_vip;
    private String vip_level;
    private String vip_days;
    private String is_guan;
    private String acc_code;
    private String acc_uid;
    private String acc_username;
    /**
     * Counters and amounts such as cao_num and balance_num are strings too, and parsing them with
     * Integer.parseInt or a decimal parser throws on null or non-numeric text.
     */
    private String cao_num;
    private String balance_num;
    private String all_income;
    private String information_num;
    private String group_num;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getIs_bindwx() {
        return is_bindwx;
    }

    public String getIs_bindzfb() {
        return is_bindzfb;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getVip_days() {
        return vip_days;
    }

    public String getIs_guan() {
        return is_guan;
    }

    public String getAcc_code() {
        return acc_code;
    }

    public String getAcc_uid() {
        return acc_uid;
    }

    public String getAcc_username() {
        return acc_username;
    }

    public String getCao_num() {
        return cao_num;
    }

    public String getBalance_num() {
        return balance_num;
    }

    public String getAll_income() {
        return all_income;
    }

    public String getInformation_num() {
        return information_num;
    }

    public String getGroup_num() {
        return group_num;
    }
}
