package com.zenvovik.speed.dto.tab4;

import java.util.List;

/**
 * One page of task rows with a page count, in the BasePageDTO layout; each row has task_id,
 * status, pic, title and four counters.
 */
public class MyTaskListDTO {

    private List<DataBean> data;
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String task_id;
        /**
         * status is a string, so compare it with equals.
         */
        private String status;
        private String pic;
        private String title;
        /**
         * report_num, checking_num, complete_num and now_num are strings; summing them, for
         * example "2", "3" and "5" to 10, requires parsing each one first.
         */
        private String report_num;
        private String checking_num;
        private String complete_num;
        private String now_num;

        public String getTask_id() {
            return task_id;
        }

        public String getStatus() {
            return status;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getReport_num() {
            return report_num;
        }

        public String getChecking_num() {
            return checking_num;
        }

        public String getComplete_num() {
            return complete_num;
        }

        public String getNow_num() {
            return now_num;
        }
    }
}
