/*
 * One page of user rows with a page count, like BasePageDTO. Each row can hold its own list of
 * FLevelBean entries, and each entry pairs a vip_level with a display string, vip_str.
 */
package com.zenvovik.speed.dto;

import java.util.List;

public class UserFListDTO {

    private List<DataBean> data;
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String uid;
        private String nickname;
        private String avatar;
        private String create_at;
        private String vip_level_str;
        /**
         * can_f is a string flag, so compare it with equals rather than treating it as a boolean.
         */
        private String can_f;
        private String weixin;
        /**
         * f_level is a nested list per row and is null when absent, so a row with no entries needs
         * a null check before iterating.
         */
        private List<FLevelBean> f_level;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreate_at() {
            return create_at;
        }

        public String getVip_level_str() {
            return vip_level_str;
        }

        public String getCan_f() {
            return can_f;
        }

        public String getWeixin() {
            return weixin;
        }

        public List<FLevelBean> getF_level() {
            return f_level;
        }

        public static class FLevelBean {

            private String vip_level;
            private String vip_str;

            public String getVip_level() {
                return vip_level;
            }

            public String getVip_str() {
                return vip_str;
            }
        }
    }
}
