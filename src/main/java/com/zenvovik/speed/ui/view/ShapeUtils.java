package com.zenvovik.speed.ui.view;

import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {

    /**
     * A filled rectangle in the colour value given, with every corner rounded by radius pixels.
     */
    public static GradientDrawable shapeSlide(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
