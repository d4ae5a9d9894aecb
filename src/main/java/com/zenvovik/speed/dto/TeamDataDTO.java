/*
 * Holds three string figures, num1 to num3, each null until set reflectively.
 */
package com.zenvovik.speed.dto;

public class TeamDataDTO {

    private String num1;
    private String num2;
    private String num3;

    public String getNum1() {
        return num1;
    }

    public String getNum2() {
        return num2;
    }

    public String getNum3() {
        return num3;
    }
}
