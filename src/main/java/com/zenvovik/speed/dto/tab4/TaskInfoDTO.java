/*
 * Holds the details of one task as plain strings: avatar and nickname, title and reward text, a
 * condition, up to five step texts, links and images, several flag strings, and name, id card and
 * mobile strings. There is no constructor and no setter, so the fields can only be filled by code
 * that writes private fields directly, such as reflective JSON binding. Any field left unset reads
 * back as null.
 */
package com.zenvovik.speed.dto.tab4;

public class TaskInfoDTO {

    private String avatar;
    private String nickname;
    private String acc_code;
    private String title;
    private String reward_str;
    private String examine_day_str;
    private String task_condition;
    /**
     * Steps are five separate fields rather than a list, so a task carries at most five step
     * texts, and a sixth would need a new field and getter.
     */
    private String step1;
    private String step2;
    private String step3;
    private String step4;
    private String step5;
    private String download_url;
    private String qr_code;
    private String pic;
    /**
     * image_list and example_image_list are single strings, not lists, so splitting them into
     * items is left to whoever reads them.
     */
    private String image_list;
    private String example_image_list;
    private String can_bm;
    private String bm_status;
    private String zfb;
    private String weixin;
    private String realname;
    private String id_card;
    private String mobile;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAcc_code() {
        return acc_code;
    }

    public String getTitle() {
        return title;
    }

    public String getReward_str() {
        return reward_str;
    }

    public String getExamine_day_str() {
        return examine_day_str;
    }

    public String getTask_condition() {
        return task_condition;
    }

    public String getStep1() {
        return step1;
    }

    public String getStep2() {
        return step2;
    }

    public String getStep3() {
        return step3;
    }

    public String getStep4() {
        return step4;
    }

    public String getStep5() {
        return step5;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getPic() {
        return pic;
    }

    public String getImage_list() {
        return image_list;
    }

    public String getExample_image_list() {
        return example_image_list;
    }

    public String getCan_bm() {
        return can_bm;
    }

    public String getBm_status() {
        return bm_status;
    }

    public String getZfb() {
        return zfb;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getRealname() {
        return realname;
    }

    public String getId_card() {
        return id_card;
    }

    public String getMobile() {
        return mobile;
    }
}
