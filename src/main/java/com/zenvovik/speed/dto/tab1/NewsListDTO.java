/*
 * One page of news rows plus a page count, the BasePageDTO shape with a fixed row type of id,
 * title, pic, content and create_at strings.
 */
package com.zenvovik.speed.dto.tab1;

import java.util.List;

public class NewsListDTO {

    /**
     * data stays null when absent, so an adapter given it directly must handle null as well as an
     * empty list.
     */
    private List<DataBean> data;
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String news_id;
        private String title;
        private String pic;
        private String content;
        private String create_at;

        public String getNews_id() {
            return news_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
