/*
 * Holds three strings, num, status and str; status is text, so branch on it with equals.
 */
package com.zenvovik.speed.dto.tab1;

public class AdStatusDTO {

    private String num;
    private String status;
    private String str;

    public String getNum() {
        return num;
    }

    public String getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }
}
