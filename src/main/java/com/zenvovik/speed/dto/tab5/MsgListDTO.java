/*
 * Carries one page of messages and the page count; each message is a title, content and creation
 * time, all strings.
 */
package com.zenvovik.speed.dto.tab5;

import java.util.List;

public class MsgListDTO {

    private List<DataBean> data;
    /**
     * pages reads as 0 when it was never filled.
     */
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String title;
        private String content;
        private String create_at;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
