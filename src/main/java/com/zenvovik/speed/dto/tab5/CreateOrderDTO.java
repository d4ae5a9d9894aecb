/*
 * Holds an order string and a nested response whose app_response part carries seven strings: app
 * id, timestamp, sign, prepay id, partner id, package value and nonce.
 */
package com.zenvovik.speed.dto.tab5;

import com.google.gson.annotations.SerializedName;

public class CreateOrderDTO {

    private String orderStr;
    private ResponseBean response;

    public String getOrderStr() {
        return orderStr;
    }

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Reading a value takes two hops, getResponse().getApp_response(), and either level is null
     * when absent.
     */
    public static class ResponseBean {

        private AppResponseBean app_response;

        public AppResponseBean getApp_response() {
            return app_response;
        }

        public static class AppResponseBean {

            private String appid;
            private String timestamp;
            private String sign;
            private String prepayid;
            private String partnerid;
            /**
             * package is a Java keyword and cannot name a field, so Gson's SerializedName maps the
             * JSON key package onto packageX in both directions.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;

            public String getAppid() {
                return appid;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }
        }
    }
}
