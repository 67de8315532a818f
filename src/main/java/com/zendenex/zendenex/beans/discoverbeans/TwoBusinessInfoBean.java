/*
 * Carries the registration details of one business from the base info lookup: a code and msg pair
 * and a single flat data object rather than a list. Every detail field is a String, including
 * capital amounts and dates, so the bean does no parsing, formatting or checking, and any field
 * left unset reads back as null. Callers take getData() once, test it for null, then read fields
 * directly.
 */
package com.zendenex.zendenex.beans.discoverbeans;

/**
 * 工商信息 POST /qu_cha/corp/base_info
 */
public class TwoBusinessInfoBean {
    /**
     * The status is kept as text, so compare it as a string; no numeric conversion happens here.
     */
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

    /**
     * All nineteen fields are independent Strings, so a reply that fills only some of them leaves
     * the rest null rather than any default text.
     */
    public static class DataBean {
        private String name;
        private String legal_name;
        /**
         * The date is kept as raw text, so sorting or comparing needs parsing first. Plain string
         * order matches date order only when every value uses the same zero-padded layout.
         */
        private String found_date;
        /**
         * capital and real_capital are two separate raw strings. Arithmetic on them, such as their
         * difference, needs parsing by the caller, which must also handle null or non-numeric
         * text.
         */
        private String capital;
        private String real_capital;
        private String taxpayer_no;
        private String reg_no;
        private String org_code;
        private String iee_code;
        private String cr_code;
        private String status_name;
        private String insurance_num;
        private String type;
        private String op_time;
        private String reg_auth;
        private String appr_date;
        private String scope;
        private String abode;
        /**
         * credit_code is snake_case here, while UnitInfoBean's base info uses camelCase
         * creditCode, so code that copies between the two beans must map each name by hand.
         */
        private String credit_code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLegal_name() {
            return legal_name;
        }

        public void setLegal_name(String legal_name) {
            this.legal_name = legal_name;
        }

        public String getFound_date() {
            return found_date;
        }

        public void setFound_date(String found_date) {
            this.found_date = found_date;
        }

        public String getCapital() {
            return capital;
        }

        public void setCapital(String capital) {
            this.capital = capital;
        }

        public String getReal_capital() {
            return real_capital;
        }

        public void setReal_capital(String real_capital) {
            this.real_capital = real_capital;
        }

        public String getTaxpayer_no() {
            return taxpayer_no;
        }

        public void setTaxpayer_no(String taxpayer_no) {
            this.taxpayer_no = taxpayer_no;
        }

        public String getReg_no() {
            return reg_no;
        }

        public void setReg_no(String reg_no) {
            this.reg_no = reg_no;
        }

        public String getOrg_code() {
            return org_code;
        }

        public void setOrg_code(String org_code) {
            this.org_code = org_code;
        }

        public String getIee_code() {
            return iee_code;
        }

        public void setIee_code(String iee_code) {
            this.iee_code = iee_code;
        }

        public String getCr_code() {
            return cr_code;
        }

        public void setCr_code(String cr_code) {
            this.cr_code = cr_code;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getInsurance_num() {
            return insurance_num;
        }

        public void setInsurance_num(String insurance_num) {
            this.insurance_num = insurance_num;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOp_time() {
            return op_time;
        }

        public void setOp_time(String op_time) {
            this.op_time = op_time;
        }

        public String getReg_auth() {
            return reg_auth;
        }

        public void setReg_auth(String reg_auth) {
            this.reg_auth = reg_auth;
        }

        public String getAppr_date() {
            return appr_date;
        }

        public void setAppr_date(String appr_date) {
            this.appr_date = appr_date;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getAbode() {
            return abode;
        }

        public void setAbode(String abode) {
            this.abode = abode;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }
    }
}
