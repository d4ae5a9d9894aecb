/*
 * Stand-in for Umeng share's UMImage: not the real library; written from the app's callers
 * (new UMImage(context, url)).
 */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, by URL.
 */
public class UMImage {

    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "UMImage{" + url + "}";
    }
}
