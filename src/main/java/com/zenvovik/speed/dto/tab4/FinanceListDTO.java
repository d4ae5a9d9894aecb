/*
 * One page of title, num and create_at rows with a page count, in the BasePageDTO layout.
 */
package com.zenvovik.speed.dto.tab4;

import java.util.List;

public class FinanceListDTO {

    private List<DataBean> data;
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String title;
        /**
         * num is a string, so parse it before summing; for example "-5" becomes -5.
         */
        private String num;
        private String create_at;

        public String getTitle() {
            return title;
        }

        public String getNum() {
            return num;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
