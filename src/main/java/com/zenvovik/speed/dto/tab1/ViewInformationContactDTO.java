/*
 * Holds three contact strings, mobile, weixin and qq; any of them may be null if never filled, so
 * check before display.
 */
package com.zenvovik.speed.dto.tab1;

public class ViewInformationContactDTO {

    private String mobile;
    private String weixin;
    private String qq;

    public String getMobile() {
        return mobile;
    }

    public String getWeixin() {
        return weixin;
    }

    public String getQq() {
        return qq;
    }
}
