/*
 * Models an invoice-title reply: code and msg, plus a DataBean with the company name, taxpayer
 * number, phone, address, bank and bank account. Every field is a String, so taxpayer and account
 * numbers keep leading zeros and their full length. Callers read these fields through getData()
 * after checking it for null.
 */
package com.zendenex.zendenex.beans.discoverbeans;

/**
 * 发票抬头 POST /qu_cha/corp/invoice_title
 */
public class CorpInvoiceTitleBean {
    private String code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        /**
         * Kept as text, so a value such as 0123 keeps its leading zero.
         */
        private String taxpayer_no;
        private String phone;
        private String address;
        private String oa_bank;
        private String bank_account;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTaxpayer_no() {
            return taxpayer_no;
        }

        public void setTaxpayer_no(String taxpayer_no) {
            this.taxpayer_no = taxpayer_no;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getOa_bank() {
            return oa_bank;
        }

        public void setOa_bank(String oa_bank) {
            this.oa_bank = oa_bank;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }
    }
}
