package com.zenvovik.speed.dto.tab2;

import java.util.List;

/**
 * One page of group rows with a page count, matching BasePageDTO's data and pages layout. Each row
 * repeats GroupListDTO's fields except uid, and adds auto_to_hot, auto_to_hot_time and the
 * counters refresh_num, auto_num, auto_no and hot_cao_num, all as strings.
 */
public class MyGroupDTO {

    /**
     * data stays null when nothing fills it, so check it before binding rows.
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

        private String group_id;
        private String avatar;
        private String nickname;
        private String intro;
        private String is_vip;
        private String vip_level;
        /**
         * is_vip and is_hot arrive as text, so test them with equals.
         */
        private String is_hot;
        private String view_num;
        /**
         * auto_to_hot_time is a raw string, so any timing logic must parse it first.
         */
        private String auto_to_hot;
        private String auto_to_hot_time;
        /**
         * refresh_num, auto_num, auto_no and hot_cao_num are strings, and Integer.parseInt on null
         * or empty text throws NumberFormatException.
         */
        private String refresh_num;
        private String auto_num;
        private String auto_no;
        private String hot_cao_num;

        public String getGroup_id() {
            return group_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntro() {
            return intro;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getView_num() {
            return view_num;
        }

        public String getAuto_to_hot() {
            return auto_to_hot;
        }

        public String getAuto_to_hot_time() {
            return auto_to_hot_time;
        }

        public String getRefresh_num() {
            return refresh_num;
        }

        public String getAuto_num() {
            return auto_num;
        }

        public String getAuto_no() {
            return auto_no;
        }

        public String getHot_cao_num() {
            return hot_cao_num;
        }
    }
}
