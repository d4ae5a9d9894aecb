/*
 * A full reply envelope with code, msg and data, not wrapped in BaseDTO. Its data nests three
 * levels deep: DataBean, then ResponseBean, then AppResponseBean, which holds seven string fields
 * including sign.
 */
package com.zenvovik.speed.dto.tab1;

import com.google.gson.annotations.SerializedName;

public class InformationHBDTO {

    private int code;
    private String msg;
    /**
     * Reaching the inner fields means calling getData().getResponse().getApp_response(), and any
     * level can be null, so each step needs a check before the next.
     */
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

        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public static class ResponseBean {

            private AppResponseBean app_response;

            public AppResponseBean getApp_response() {
                return app_response;
            }

            public static class AppResponseBean {

                /**
                 * All seven values, timestamp included, are plain strings with no conversion
                 * applied.
                 */
                private String appid;
                private String timestamp;
                private String sign;
                private String prepayid;
                private String partnerid;
                /**
                 * Gson fills packageX from the JSON key package, because package is a reserved
                 * word in Java and cannot name a field.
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
}
