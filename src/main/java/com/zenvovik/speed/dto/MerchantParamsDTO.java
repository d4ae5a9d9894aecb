/*
 * Mutable container of seven scalar String values and six lists of small nested bean types, each
 * with a plain getter and setter and no validation. Every value is held as a String, including
 * numeric-looking ones such as add_hb_rate and the cao_num counts, so callers parse numbers
 * themselves and must expect null for anything never set. The snake_case names are what a field-
 * or property-based mapper would bind to, so renaming one changes which key fills it.
 */
package com.zenvovik.speed.dto;

import java.util.List;

public class MerchantParamsDTO {

    private String add_hb_tips;
    /**
     * Numeric-looking but stored as a String, so parsing is left to callers, who must handle null
     * and non-numeric text.
     */
    private String add_hb_rate;
    private String add_cao_num;
    private String edit_cao_num;
    private String hot_cao_num;
    /**
     * The two share values are kept separately, and nothing here falls back from one to the other
     * when either is null.
     */
    private String share_url_android;
    private String share_url_apple;


    /**
     * List getters return the stored reference, not a copy, so a caller's changes to it alter this
     * object's state; each list is null until set.
     */
    private List<InformationTypeBean> information_type;
    /**
     * Has the same k/str shape as InformationTypeBean but is a distinct type, so elements of one
     * list cannot be added to the other.
     */
    private List<AddInformationTypeBean> add_information_type;
    private List<AddTipsBean> add_tips;
    private List<XuzhiBean> xuzhi;
    private List<AutoToHotTimeBean> auto_to_hot_time;
    private List<IndexTtShowBean> index_tt_show;

    public String getAdd_hb_tips() {
        return add_hb_tips;
    }

    public void setAdd_hb_tips(String add_hb_tips) {
        this.add_hb_tips = add_hb_tips;
    }

    public String getAdd_hb_rate() {
        return add_hb_rate;
    }

    public void setAdd_hb_rate(String add_hb_rate) {
        this.add_hb_rate = add_hb_rate;
    }

    public String getAdd_cao_num() {
        return add_cao_num;
    }

    public void setAdd_cao_num(String add_cao_num) {
        this.add_cao_num = add_cao_num;
    }

    public String getEdit_cao_num() {
        return edit_cao_num;
    }

    public void setEdit_cao_num(String edit_cao_num) {
        this.edit_cao_num = edit_cao_num;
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

    public List<InformationTypeBean> getInformation_type() {
        return information_type;
    }

    public void setInformation_type(List<InformationTypeBean> information_type) {
        this.information_type = information_type;
    }

    public List<AddInformationTypeBean> getAdd_information_type() {
        return add_information_type;
    }

    public void setAdd_information_type(List<AddInformationTypeBean> add_information_type) {
        this.add_information_type = add_information_type;
    }

    public List<AddTipsBean> getAdd_tips() {
        return add_tips;
    }

    public void setAdd_tips(List<AddTipsBean> add_tips) {
        this.add_tips = add_tips;
    }

    public List<XuzhiBean> getXuzhi() {
        return xuzhi;
    }

    public void setXuzhi(List<XuzhiBean> xuzhi) {
        this.xuzhi = xuzhi;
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
     * A key k paired with text str, both Strings, with no check that k is unique within the list.
     */
    public static class InformationTypeBean {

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

    public static class AddInformationTypeBean {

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
     * Carries only str, with no key.
     */
    public static class AddTipsBean {

        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }

    /**
     * Has the same single-field shape as AddTipsBean, yet is a separate type.
     */
    public static class XuzhiBean {

        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }

    /**
     * Distinct from IndexParamsGroup.AutoToHotTimeBean even though the fields match, so values
     * must be copied field by field to move between the two.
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
     * Holds five String fields with no cross-check between them; day, time_str and cao_num are not
     * parsed or validated here.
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
