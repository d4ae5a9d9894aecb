/*
 * One page of information rows plus a page count. This is the same shape as BasePageDTO, but with
 * a nested row type that adds promotion fields such as auto_to_hot and hot_cao_num.
 */
package com.zenvovik.speed.dto;

import java.util.List;

public class MerchantMyInformationDTO {

    /**
     * data stays null, not empty, when nothing fills it, so loops over it need a null check.
     */
    private List<DataBean> data;
    /**
     * pages is the page count at the requested limit and defaults to 0 when absent; with pages 3,
     * asking for a fourth page goes past the count.
     */
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Each row describes one item, and every value in it, including ids and counters, is a string
     * with no setter.
     */
    public static class DataBean {

        private String information_id;
        private String avatar;
        private String nickname;
        /**
         * is_hot, is_vip and is_praise are string flags, so compare them with equals.
         */
        private String is_hot;
        private String is_vip;
        private String vip_level;
        private String is_praise;
        private String title;
        private String intro;
        private String praise_num;
        private String comment_num;
        private String view_num;
        private String type;
        private String images;
        private String url;
        /**
         * auto_to_hot and auto_to_hot_time travel as raw strings, so a time value needs parsing
         * before any comparison.
         */
        private String auto_to_hot;
        private String auto_to_hot_time;
        /**
         * refresh_num, auto_num, auto_no and hot_cao_num are numeric-looking text, and
         * Integer.parseInt on null or empty text throws NumberFormatException.
         */
        private String refresh_num;
        private String auto_num;
        private String auto_no;
        private String hot_cao_num;

        public String getInformation_id() {
            return information_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public String getView_num() {
            return view_num;
        }

        public String getType() {
            return type;
        }

        public String getImages() {
            return images;
        }

        public String getUrl() {
            return url;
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
