/*
 * One log entry: a text and its creation time, both plain strings.
 */
package com.zenvovik.speed.dto.tab5;

public class OpenVipLogDTO {

    private String str;
    private String create_at;

    public String getStr() {
        return str;
    }

    public String getCreate_at() {
        return create_at;
    }
}
