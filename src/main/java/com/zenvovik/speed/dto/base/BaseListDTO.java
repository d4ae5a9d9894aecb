package com.zenvovik.speed.dto.base;

import java.util.List;

/**
 * The same envelope as BaseDTO, with a list as data.
 */
public class BaseListDTO<T> {

    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
