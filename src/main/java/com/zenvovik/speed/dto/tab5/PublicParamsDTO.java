/*
 * Carries a single download_url string, which is null when it was not filled.
 */
package com.zenvovik.speed.dto.tab5;

public class PublicParamsDTO {

    private String download_url;

    public String getDownload_url() {
        return download_url;
    }
}
