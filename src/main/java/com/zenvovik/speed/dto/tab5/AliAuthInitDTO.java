/*
 * Holds two Strings, verify_token and biz_id, with plain accessors; both stay null until set.
 */
package com.zenvovik.speed.dto.tab5;

public class AliAuthInitDTO {

    private String verify_token;
    private String biz_id;

    public String getVerify_token() {
        return verify_token;
    }

    public void setVerify_token(String verify_token) {
        this.verify_token = verify_token;
    }

    public String getBiz_id() {
        return biz_id;
    }

    public void setBiz_id(String biz_id) {
        this.biz_id = biz_id;
    }
}
