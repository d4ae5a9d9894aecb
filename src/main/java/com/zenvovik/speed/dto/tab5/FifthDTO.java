/*
 * Immutable pair of an int drawable value and a name, both fixed by the constructor.
 */
package com.zenvovik.speed.dto.tab5;

public class FifthDTO {

    private int drawable;
    private String name;

    public FifthDTO(int drawable, String name) {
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
