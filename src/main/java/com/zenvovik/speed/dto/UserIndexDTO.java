/*
 * Read-only view of five String fields; with no setters or constructor arguments, they stay null
 * unless set through reflection.
 */
package com.zenvovik.speed.dto;

public class UserIndexDTO {

    private String avatar;
    private String nickname;
    private String gender;
    private String birthday;
    private String intro;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIntro() {
        return intro;
    }
}
