/*
 * Pairs an int drawable with a name, fixed at construction; the argument order, drawable first, is
 * the reverse of EProductCenterDTO's.
 */
package com.zenvovik.speed.dto.tab4;

public class FourMiddleDTO {

    private int drawable;
    private String name;

    public FourMiddleDTO(int drawable, String name) {
        this.drawable = drawable;
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
