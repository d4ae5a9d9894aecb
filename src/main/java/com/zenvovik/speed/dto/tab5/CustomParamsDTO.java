/*
 * Holds three String values with plain getters and setters and no other logic; each stays null
 * until it is set or filled from parsed data.
 */
package com.zenvovik.speed.dto.tab5;

public class CustomParamsDTO {

    private String custom_qq;
    private String ad_qq;
    private String gzh;

    public String getCustom_qq() {
        return custom_qq;
    }

    public void setCustom_qq(String custom_qq) {
        this.custom_qq = custom_qq;
    }

    public String getAd_qq() {
        return ad_qq;
    }

    public void setAd_qq(String ad_qq) {
        this.ad_qq = ad_qq;
    }

    public String getGzh() {
        return gzh;
    }

    public void setGzh(String gzh) {
        this.gzh = gzh;
    }
}
