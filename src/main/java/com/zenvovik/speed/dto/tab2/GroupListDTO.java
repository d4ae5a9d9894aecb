/*
 * Flat row for one group: group_id and uid, the poster's profile, intro, and the is_vip, is_hot
 * and vip_level strings, with view_num kept as text.
 */
package com.zenvovik.speed.dto.tab2;

public class GroupListDTO {

    private String group_id;
    private String uid;
    private String avatar;
    private String nickname;
    private String intro;
    /**
     * The flags are strings, so compare them with equals; view_num must be parsed before any
     * arithmetic.
     */
    private String is_vip;
    private String vip_level;
    private String is_hot;
    private String view_num;

    public String getGroup_id() {
        return group_id;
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

    public String getIntro() {
        return intro;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getView_num() {
        return view_num;
    }
}
