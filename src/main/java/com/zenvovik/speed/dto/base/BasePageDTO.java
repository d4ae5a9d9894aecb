package com.zenvovik.speed.dto.base;

import java.util.List;

/**
 * One page of a list: its rows and the number of pages at the requested limit.
 */
public class BasePageDTO<T> {

    private List<T> data;
    private int pages;

    public List<T> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }
}
