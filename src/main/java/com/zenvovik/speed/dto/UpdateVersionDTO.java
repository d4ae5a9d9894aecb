/*
 * Carries update, version, intro and android_url as strings; update is text, not a boolean, so a
 * caller must compare it with equals.
 */
package com.zenvovik.speed.dto;

public class UpdateVersionDTO {

    private String update;
    private String version;
    private String intro;
    private String android_url;

    public String getUpdate() {
        return update;
    }

    public String getVersion() {
        return version;
    }

    public String getIntro() {
        return intro;
    }

    public String getAndroid_url() {
        return android_url;
    }
}
