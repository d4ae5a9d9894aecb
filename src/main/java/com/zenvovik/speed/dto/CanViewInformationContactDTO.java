/*
 * Holds a whole reply envelope of its own, with code, msg and data, instead of being wrapped in
 * BaseDTO; data carries a single string field, view_information_cao_num.
 */
package com.zenvovik.speed.dto;

public class CanViewInformationContactDTO {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String view_information_cao_num;

        public String getView_information_cao_num() {
            return view_information_cao_num;
        }
    }
}
