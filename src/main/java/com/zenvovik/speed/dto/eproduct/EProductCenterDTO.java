/*
 * Pairs a display name with an int drawable, both set once in the constructor; with only getters
 * and private fields, an instance never changes after construction.
 */
package com.zenvovik.speed.dto.eproduct;

public class EProductCenterDTO {

    private String name;
    private int drawable;

    public EProductCenterDTO(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name;
    }

    public int getDrawable() {
        return drawable;
    }
}
