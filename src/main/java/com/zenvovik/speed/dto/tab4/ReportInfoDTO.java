package com.zenvovik.speed.dto.tab4;

/**
 * Holds six picture strings, pic1 to pic6, personal fields such as realname, id_card and mobile,
 * and a reason with a status, all as plain strings.
 */
public class ReportInfoDTO {

    /**
     * The pictures are six separate fields rather than a list, so showing them in order means
     * reading each getter in turn, and any unfilled slot stays null.
     */
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;
    private String pic5;
    private String pic6;
    private String zfb;
    private String weixin;
    private String realname;
    private String id_card;
    private String mobile;
    /**
     * reason and status are text; compare status with equals before deciding whether to show
     * reason.
     */
    private String reason;
    private String status;

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }

    public String getPic5() {
        return pic5;
    }

    public String getPic6() {
        return pic6;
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

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }
}
