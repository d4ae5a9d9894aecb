/*
 * Read-only view of one information item: the poster's profile and flags, the item's text,
 * counters, media fields, hb amounts and contact details. No constructor or setter writes the
 * fields, so every value arrives through reflective field filling and stays null for any field
 * never filled.
 */
package com.zenvovik.speed.dto;

public class InformationInfoDTO {

    private String uid;
    private String avatar;
    private String nickname;
    /**
     * create_at and tou_end_at are kept as raw strings, so any date comparison requires parsing
     * them first.
     */
    private String create_at;
    private String tou_end_at;
    private String is_guan;
    private String is_vip;
    private String vip_level;
    /**
     * Flags such as is_praise and is_collection are strings; test them with equals, never ==,
     * because equal text can sit in different String objects.
     */
    private String is_praise;
    private String is_collection;
    private String title;
    private String intro;
    /**
     * praise_num, comment_num and view_num are text too, so a local count change means parse, add
     * and convert back: "9" becomes 9, then 10, then "10".
     */
    private String praise_num;
    private String comment_num;
    private String view_num;
    private String url;
    /**
     * images is one string rather than a list, so this class gives no per-image access.
     */
    private String images;
    private String type;
    private String is_hb;
    private String hb_price;
    private String view_hb_information_time;
    private String hb_all_money;
    private String now_hb_num;
    private String mobile;
    private String weixin;
    private String qq;
    private String is_tou;

    public String getUid() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getTou_end_at() {
        return tou_end_at;
    }

    public String getIs_guan() {
        return is_guan;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public String getIs_collection() {
        return is_collection;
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

    public String getUrl() {
        return url;
    }

    public String getImages() {
        return images;
    }

    public String getType() {
        return type;
    }

    public String getIs_hb() {
        return is_hb;
    }

    public String getHb_price() {
        return hb_price;
    }

    public String getView_hb_information_time() {
        return view_hb_information_time;
    }

    public String getHb_all_money() {
        return hb_all_money;
    }

    public String getNow_hb_num() {
        return now_hb_num;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }

    public String getIs_tou() {
        return is_tou;
    }
}
