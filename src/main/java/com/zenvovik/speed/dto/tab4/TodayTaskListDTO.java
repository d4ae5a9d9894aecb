/*
 * Carries one page of task entries together with the page count, and each entry holds ids, title,
 * counts, reward, status and timestamps as strings.
 */
package com.zenvovik.speed.dto.tab4;

import java.util.List;

public class TodayTaskListDTO {

    private List<DataBean> data;
    /**
     * pages is a primitive int, so a reply without it reads as 0 rather than null; data has no
     * such default and stays null when absent.
     */
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    /**
     * One row of the list; every value, including counts, prices and times, is a String, so any
     * arithmetic or date handling must parse it first.
     */
    public static class DataBean {

        private String task_id;
        private String do_task_id;
        private String pic;
        private String title;
        /**
         * complete_num and now_num are text, and comparing them as strings puts "10" before "9",
         * so parse them before comparing.
         */
        private String complete_num;
        private String now_num;
        private String reward_price;
        private String reward_str;
        private String status;
        private String reason;
        private String nickname;
        private String create_at;
        private String report_at;
        private String check_at;

        public String getTask_id() {
            return task_id;
        }

        public String getDo_task_id() {
            return do_task_id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getComplete_num() {
            return complete_num;
        }

        public String getNow_num() {
            return now_num;
        }

        public String getReward_price() {
            return reward_price;
        }

        public String getReward_str() {
            return reward_str;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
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
    }
}
