/*
 * Holds a single url string, which stays null until set reflectively, since there is no setter.
 */
package com.zenvovik.speed.dto;

public class ImgUploadDTO {

    private String url;

    public String getUrl() {
        return url;
    }
}
