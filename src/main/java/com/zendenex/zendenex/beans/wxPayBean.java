/*
 * Holds the reply of a WeChat Pay order request, nested as data, then data again, then the seven
 * fields needed to open the payment. All values stay strings exactly as the server sent them. The
 * class name keeps its lower-case first letter, so references must spell it the same way.
 */
package com.zendenex.zendenex.beans;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付下单返回：data.data 为调起微信支付（PayReq）需要的参数
 */
public class wxPayBean {

    private String code;
    private String msg;
    /**
     * The payment fields sit two levels down and are read as getData().getData(); either level is
     * null when the reply leaves it out.
     */
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX and this annotation maps
             * the JSON key "package" to it.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * A String rather than a number, so it passes on in the same text form the server
             * used.
             */
            private String timestamp;
            /**
             * Passed on as received, together with the fields above; nothing here checks or
             * recomputes it.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
