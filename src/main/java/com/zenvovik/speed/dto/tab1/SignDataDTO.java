package com.zenvovik.speed.dto.tab1;

import java.util.List;

/**
 * Holds a user's avatar, nickname and VIP flags, plus sign_days_str, percent and a list of
 * ListBean day entries. Each entry marks is_sign and is_today and carries a d_str label.
 */
public class SignDataDTO {

    private String avatar;
    private String nickname;
    private String is_vip;
    private String vip_level;
    private String sign_days_str;
    /**
     * percent is a string, so it must be parsed to a number before use, and parsing null throws.
     */
    private String percent;
    private List<ListBean> list;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public String getVip_level() {
        return vip_level;
    }

    public String getSign_days_str() {
        return sign_days_str;
    }

    public String getPercent() {
        return percent;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * is_sign and is_today are string flags, so compare each with equals.
         */
        private String is_sign;
        private String is_today;
        private String d_str;

        public String getIs_sign() {
            return is_sign;
        }

        public String getIs_today() {
            return is_today;
        }

        public String getD_str() {
            return d_str;
        }
    }
}
