/*
 * Holds the address list reply: a code and msg envelope around DataBean rows, one for each saved
 * address, with its consignee, mobile, address text and two int flags. Rows are plain holders;
 * nothing here checks that complete agrees with detail or that only one row is marked as the
 * default.
 */
package com.zendenex.zendenex.beans.mybeans;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /user/address/list. complete is "province,city,district,detail"; is_tolerate 1 marks the
 * default address; address_type 1 家, 2 公司, 3 学校. DataBean travels in intents, so it is
 * Serializable.
 */
public class AddressGoodsBean {
    private String code;
    private String msg;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Has only int and String fields, so Java serialization of a row needs no further Serializable
     * types; any field of another type would have to be serializable too.
     */
    public static class DataBean implements Serializable {
        /**
         * An int here, unlike the String ids used by the event beans.
         */
        private int id;
        private String consignee;
        private String consignee_mobile;
        private String complete;
        private String detail;
        /**
         * An absent key leaves 0, so such a row reads as not the default.
         */
        private int is_tolerate;
        /**
         * An absent key leaves 0, which is none of 1, 2 or 3.
         */
        private int address_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsignee_mobile() {
            return consignee_mobile;
        }

        public void setConsignee_mobile(String consignee_mobile) {
            this.consignee_mobile = consignee_mobile;
        }

        public String getComplete() {
            return complete;
        }

        public void setComplete(String complete) {
            this.complete = complete;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getIs_tolerate() {
            return is_tolerate;
        }

        public void setIs_tolerate(int is_tolerate) {
            this.is_tolerate = is_tolerate;
        }

        public int getAddress_type() {
            return address_type;
        }

        public void setAddress_type(int address_type) {
            this.address_type = address_type;
        }
    }
}
