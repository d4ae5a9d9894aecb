/*
 * Mutable record of twenty-one String fields, each with a plain getter and setter and no
 * validation. Flags such as is_vip, is_hot and is_view, and values like view_num, create_at and
 * tou_end_at, are all text. Any comparison or arithmetic on them therefore depends on callers
 * parsing them, and each field reads null until set.
 */
package com.zenvovik.speed.dto.tab2;

public class GroupInfoDTO {

    /**
     * Stored as a String, so a flag check compares text; for example, "1".equals(getIs_vip()) is
     * false both for null and for "true".
     */
    private String is_vip;
    private String vip_level_str;
    private String intro;
    private String avatar;
    private String nickname;
    private String is_guan;
    private String is_hot;
    private String qr_code;
    private String qq_group;
    private String weixin;
    private String gzh;
    private String xcx;
    /**
     * view_num is text, so callers needing a number must parse it and handle null or non-digit
     * values.
     */
    private String view_num;
    private String create_at;
    private String is_view;
    /**
     * vip_level and vip_level_str are set independently, and nothing keeps them consistent.
     */
    private String vip_level;
    /**
     * is_tou and tou_end_at are also independent; setting one leaves the other unchanged.
     */
    private String is_tou;
    private String tou_end_at;
    private String type;

    /**
     * uid is a String, so ids compare with equals, not ==.
     */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_tou() {
        return is_tou;
    }

    public void setIs_tou(String is_tou) {
        this.is_tou = is_tou;
    }

    public String getTou_end_at() {
        return tou_end_at;
    }

    public void setTou_end_at(String tou_end_at) {
        this.tou_end_at = tou_end_at;
    }

    /**
     * These accessors for weixin_group appear before its declaration below, which Java allows
     * because field order does not affect member access.
     */
    public String getWeixin_group() {
        return weixin_group;
    }

    public void setWeixin_group(String weixin_group) {
        this.weixin_group = weixin_group;
    }

    /**
     * Declared after the other fields but behaves like them: a String, null until set.
     */
    private String weixin_group;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_level_str() {
        return vip_level_str;
    }

    public void setVip_level_str(String vip_level_str) {
        this.vip_level_str = vip_level_str;
    }

    public String getIs_guan() {
        return is_guan;
    }

    public void setIs_guan(String is_guan) {
        this.is_guan = is_guan;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getGzh() {
        return gzh;
    }

    public void setGzh(String gzh) {
        this.gzh = gzh;
    }

    public String getXcx() {
        return xcx;
    }

    public void setXcx(String xcx) {
        this.xcx = xcx;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getCreate_at() {
        return create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getIs_view() {
        return is_view;
    }

    public void setIs_view(String is_view) {
        this.is_view = is_view;
    }

    public String getVip_level() {
        return vip_level;
    }

    public void setVip_level(String vip_level) {
        this.vip_level = vip_level;
    }
}
