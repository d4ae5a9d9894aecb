/*
 * Wraps one orderStr string, with a getter and no setter.
 */
package com.zenvovik.speed.dto.tab5;

public class ZfbPayDTO {

    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
