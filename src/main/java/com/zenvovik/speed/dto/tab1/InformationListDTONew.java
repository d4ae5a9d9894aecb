/*
 * One flat list row for an information item: the poster's profile and flags, the item's text and
 * media, its counters and its hb totals. No setter or constructor writes the fields, so each
 * getter returns null for any field never filled.
 */
package com.zenvovik.speed.dto.tab1;

public class InformationListDTONew {

    private String information_id;
    private String uid;
    private String avatar;
    private String nickname;
    /**
     * is_hot, is_vip, is_guan and is_praise are string flags, so equals is needed to test them.
     */
    private String is_hot;
    private String is_vip;
    private String vip_level;
    private String is_guan;
    private String is_praise;
    private String title;
    private String intro;
    /**
     * Counters are strings, so sorting rows by praise_num as text puts "10" before "9"; parse them
     * to sort by number.
     */
    private String praise_num;
    private String comment_num;
    private String view_num;
    private String images;
    private String url;
    private String type;
    /**
     * hb_all_money and now_hb_num are text as well and must be parsed before any arithmetic.
     */
    private String hb_all_money;
    private String now_hb_num;
    private String is_l;

    public String getInformation_id() {
        return information_id;
    }

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getIs_guan() {
        return is_guan;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getView_num() {
        return view_num;
    }

    public String getImages() {
        return images;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getHb_all_money() {
        return hb_all_money;
    }

    public String getNow_hb_num() {
        return now_hb_num;
    }

    public String getIs_l() {
        return is_l;
    }
}
