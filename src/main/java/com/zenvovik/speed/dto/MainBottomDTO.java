/*
 * Mutable holder for one entry's position, name and two int drawable values, filled by the
 * constructor or by setters.
 */
package com.zenvovik.speed.dto;

public class MainBottomDTO {
    private int position;
    private String name;
    private int drawableS;
    private int drawableN;

    /**
     * Leaves position, drawableS and drawableN at 0 and name null until setters run.
     */
    public MainBottomDTO() {

    }

    /**
     * Stores every argument unchecked, so name may be null and position may be negative.
     */
    public MainBottomDTO(int position, String name, int drawableS, int drawableN) {
        this.position = position;
        this.name = name;
        this.drawableS = drawableS;
        this.drawableN = drawableN;
    }

    public int getDrawableS() {
        return drawableS;
    }

    public void setDrawableS(int drawableS) {
        this.drawableS = drawableS;
    }

    public int getDrawableN() {
        return drawableN;
    }

    public void setDrawableN(int drawableN) {
        this.drawableN = drawableN;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
