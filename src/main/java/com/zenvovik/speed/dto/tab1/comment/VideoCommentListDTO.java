/*
 * One page of comment rows with a page count, in BasePageDTO's data and pages layout; each row
 * holds avatar, nickname, content and create_at strings.
 */
package com.zenvovik.speed.dto.tab1.comment;

import java.util.List;

public class VideoCommentListDTO {

    private List<DataBean> data;
    /**
     * pages is an int and defaults to 0 when never filled.
     */
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String avatar;
        private String nickname;
        private String content;
        private String create_at;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_at() {
            return create_at;
        }
    }
}
