/*
 * Holds one page of website records for a business: a code and msg pair and a data object whose
 * handle_data list has one entry per site. Each entry carries a name, home URL, ICP licence text,
 * audit time, a list of domain strings and a jump value. All fields are mutable and start null,
 * and the getters return the stored references.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 网站列表 POST /qu_cha/corp/website（分页）
 */
public class TwoWebListBean {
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
        /**
         * This list is the only content of data. Null, empty and populated are all possible, so
         * callers check both the wrapper and the list.
         */
        private List<HandleDataBean> handle_data;

        public List<HandleDataBean> getHandle_data() {
            return handle_data;
        }

        public void setHandle_data(List<HandleDataBean> handle_data) {
            this.handle_data = handle_data;
        }

        public static class HandleDataBean {
            private String name;
            private String home_url;
            private String icp_licence;
            /**
             * The audit time is kept as raw text; no date parsing happens here.
             */
            private String icp_audit_time;
            /**
             * A list of plain strings rather than beans, so each domain is just text. A site may
             * carry zero, one or many domains, and no de-duplication happens here.
             */
            private List<String> domain_list;
            private String jump;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHome_url() {
                return home_url;
            }

            public void setHome_url(String home_url) {
                this.home_url = home_url;
            }

            public String getIcp_licence() {
                return icp_licence;
            }

            public void setIcp_licence(String icp_licence) {
                this.icp_licence = icp_licence;
            }

            public String getIcp_audit_time() {
                return icp_audit_time;
            }

            public void setIcp_audit_time(String icp_audit_time) {
                this.icp_audit_time = icp_audit_time;
            }

            public List<String> getDomain_list() {
                return domain_list;
            }

            public void setDomain_list(List<String> domain_list) {
                this.domain_list = domain_list;
            }

            public String getJump() {
                return jump;
            }

            public void setJump(String jump) {
                this.jump = jump;
            }
        }
    }
}
