/*
 * Holds one token string, which stays null until set reflectively, since there is no setter.
 */
package com.zenvovik.speed.dto;

public class LoginDTO {

    private String token;

    public String getToken() {
        return token;
    }
}
