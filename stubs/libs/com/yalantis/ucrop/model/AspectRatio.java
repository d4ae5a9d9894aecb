/*
 * Stand-in for uCrop's AspectRatio model: not the real library; written from the app's callers
 * (new AspectRatio(title, x, y)) for the RxGalleryFinal stand-in's crop option. The app reads only
 * the original path of a pick, so the stand-in picker does not crop and keeps no ratio.
 */
package com.yalantis.ucrop.model;

/**
 * A crop ratio x:y with its label.
 */
public class AspectRatio {

    public AspectRatio(String title, float ratioX, float ratioY) {
    }
}
