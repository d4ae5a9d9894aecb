/*
 * Stand-in for uCrop's AspectRatio model: not the real library; written from the app's callers
 * (new AspectRatio(title, x, y)) for the RxGalleryFinal stand-in's crop option.
 */
package com.yalantis.ucrop.model;

/**
 * A crop ratio x:y with its label.
 */
public class AspectRatio {

    private final String title;
    private final float ratioX;
    private final float ratioY;

    public AspectRatio(String title, float ratioX, float ratioY) {
        this.title = title;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }

    public String getTitle() {
        return title;
    }

    public float getRatioX() {
        return ratioX;
    }

    public float getRatioY() {
        return ratioY;
    }
}
