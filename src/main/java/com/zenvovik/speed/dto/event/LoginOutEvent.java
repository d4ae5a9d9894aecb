/*
 * Wraps one String msg in a public field; null is accepted.
 */
package com.zenvovik.speed.dto.event;

public class LoginOutEvent {

    public String msg;

    public LoginOutEvent(String msg) {
        this.msg = msg;
    }
}
