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

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
