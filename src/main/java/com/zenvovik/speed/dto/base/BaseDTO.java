package com.zenvovik.speed.dto.base;

/**
 * The envelope of every reply: code 0 = ok, 2 = session expired, any other = error shown as msg.
 */
public class BaseDTO<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
