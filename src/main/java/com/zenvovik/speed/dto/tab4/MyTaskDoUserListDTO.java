/*
 * One page of rows keyed by do_task_id with a page count, in the BasePageDTO layout. Each row
 * carries pic, title, nickname, three timestamps, a status and a reason, all as strings.
 */
package com.zenvovik.speed.dto.tab4;

import java.util.List;

public class MyTaskDoUserListDTO {

    private List<DataBean> data;
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String do_task_id;
        private String pic;
        private String title;
        private String nickname;
        /**
         * create_at, report_at and check_at are raw strings, and any of them may be null when not
         * filled.
         */
        private String create_at;
        private String report_at;
        private String check_at;
        /**
         * status is text, so branch on it with equals or with a switch on the string.
         */
        private String status;
        private String reason;

        public String getDo_task_id() {
            return do_task_id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getReport_at() {
            return report_at;
        }

        public String getCheck_at() {
            return check_at;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }
}
