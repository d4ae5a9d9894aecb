/*
 * Holds eight String values, seven of them named as counts and one as text, each with a plain
 * getter and setter. Because the counts are Strings, a screen that compares or sums them must
 * convert them first and decide how to treat null or empty text.
 */
package com.zenvovik.speed.dto.tab4;

public class TaskManageDataDTO {

    /**
     * Named like a count but typed as String, so whatever text is supplied, including decimals, is
     * kept unchanged.
     */
    private String balance_num;
    private String ad_checking_num;
    private String ad_showing_num;
    private String ad_refuse_num;
    /**
     * The my_ prefixed trio is stored apart from the ad_ trio; setting one field never updates
     * another.
     */
    private String my_ad_checking_num;
    private String my_ad_success_num;
    private String my_ad_refuse_num;
    private String attention_str;

    public String getBalance_num() {
        return balance_num;
    }

    public void setBalance_num(String balance_num) {
        this.balance_num = balance_num;
    }

    public String getAd_checking_num() {
        return ad_checking_num;
    }

    public void setAd_checking_num(String ad_checking_num) {
        this.ad_checking_num = ad_checking_num;
    }

    public String getAd_showing_num() {
        return ad_showing_num;
    }

    public void setAd_showing_num(String ad_showing_num) {
        this.ad_showing_num = ad_showing_num;
    }

    public String getAd_refuse_num() {
        return ad_refuse_num;
    }

    public void setAd_refuse_num(String ad_refuse_num) {
        this.ad_refuse_num = ad_refuse_num;
    }

    public String getMy_ad_checking_num() {
        return my_ad_checking_num;
    }

    public void setMy_ad_checking_num(String my_ad_checking_num) {
        this.my_ad_checking_num = my_ad_checking_num;
    }

    public String getMy_ad_success_num() {
        return my_ad_success_num;
    }

    public void setMy_ad_success_num(String my_ad_success_num) {
        this.my_ad_success_num = my_ad_success_num;
    }

    public String getMy_ad_refuse_num() {
        return my_ad_refuse_num;
    }

    public void setMy_ad_refuse_num(String my_ad_refuse_num) {
        this.my_ad_refuse_num = my_ad_refuse_num;
    }

    public String getAttention_str() {
        return attention_str;
    }

    public void setAttention_str(String attention_str) {
        this.attention_str = attention_str;
    }
}
