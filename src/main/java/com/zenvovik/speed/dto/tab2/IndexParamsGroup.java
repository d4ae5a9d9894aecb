/*
 * Mutable container of five scalar String values and four lists of nested bean types, exposed
 * through plain getters and setters with no validation. It mirrors part of MerchantParamsDTO's
 * shape, with group_type and tips in place of that class's information and tip lists. Every nested
 * class is declared anew here, however, so its beans are not interchangeable with that class's.
 * Numeric-looking values such as the cao_num fields are Strings and read null until set.
 */
package com.zenvovik.speed.dto.tab2;

import java.util.List;

public class IndexParamsGroup {

    /**
     * edit_cao_num, add_cao_num and hot_cao_num are held as text, so callers parse them and handle
     * null or non-numeric content.
     */
    private String edit_cao_num;
    private String add_cao_num;
    private String hot_cao_num;
    private String share_url_android;
    private String share_url_apple;
    /**
     * List fields are null until set, and getters return the stored list itself, so a caller's add
     * or remove changes this object.
     */
    private List<GroupTypeBean> group_type;
    private List<TipsBean> tips;
    private List<AutoToHotTimeBean> auto_to_hot_time;
    private List<IndexTtShowBean> index_tt_show;


    public String getEdit_cao_num() {
        return edit_cao_num;
    }

    public void setEdit_cao_num(String edit_cao_num) {
        this.edit_cao_num = edit_cao_num;
    }

    public String getAdd_cao_num() {
        return add_cao_num;
    }

    public void setAdd_cao_num(String add_cao_num) {
        this.add_cao_num = add_cao_num;
    }

    public String getHot_cao_num() {
        return hot_cao_num;
    }

    public void setHot_cao_num(String hot_cao_num) {
        this.hot_cao_num = hot_cao_num;
    }

    public String getShare_url_android() {
        return share_url_android;
    }

    public void setShare_url_android(String share_url_android) {
        this.share_url_android = share_url_android;
    }

    public String getShare_url_apple() {
        return share_url_apple;
    }

    public void setShare_url_apple(String share_url_apple) {
        this.share_url_apple = share_url_apple;
    }


    public List<GroupTypeBean> getGroup_type() {
        return group_type;
    }

    public void setGroup_type(List<GroupTypeBean> group_type) {
        this.group_type = group_type;
    }

    public List<TipsBean> getTips() {
        return tips;
    }

    public void setTips(List<TipsBean> tips) {
        this.tips = tips;
    }

    public List<AutoToHotTimeBean> getAuto_to_hot_time() {
        return auto_to_hot_time;
    }

    public void setAuto_to_hot_time(List<AutoToHotTimeBean> auto_to_hot_time) {
        this.auto_to_hot_time = auto_to_hot_time;
    }

    public List<IndexTtShowBean> getIndex_tt_show() {
        return index_tt_show;
    }

    public void setIndex_tt_show(List<IndexTtShowBean> index_tt_show) {
        this.index_tt_show = index_tt_show;
    }


    /**
     * A k/str pair like MerchantParamsDTO.InformationTypeBean but a separate type; no uniqueness
     * of k is checked.
     */
    public static class GroupTypeBean {

        private String k;
        private String str;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }

    /**
     * Has a single str field and no key, so entries are told apart only by list position.
     */
    public static class TipsBean {

        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }

    /**
     * Has the same fields as MerchantParamsDTO.AutoToHotTimeBean, yet is a different class, so a
     * list of one cannot be assigned to a list of the other.
     */
    public static class AutoToHotTimeBean {

        private String k;
        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }
    }

    /**
     * Five independent String fields; day, time_str, cao_num and cao_str are stored as given,
     * without parsing or checking.
     */
    public static class IndexTtShowBean {

        private String cao_num;
        private String cao_str;
        private String day;
        private String k;
        private String time_str;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getTime_str() {
            return time_str;
        }

        public void setTime_str(String time_str) {
            this.time_str = time_str;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getCao_num() {
            return cao_num;
        }

        public void setCao_num(String cao_num) {
            this.cao_num = cao_num;
        }

        public String getCao_str() {
            return cao_str;
        }

        public void setCao_str(String cao_str) {
            this.cao_str = cao_str;
        }
    }
}
