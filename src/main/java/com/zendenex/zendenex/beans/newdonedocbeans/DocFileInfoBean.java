/*
 * Holds the detail of a single document: code, msg and a DataBean with the caller's work_type and
 * one InfoBean object. Unlike the list bean, work_type sits on DataBean rather than on each item.
 * Permission is therefore read as getData().getWork_type(), and document fields as
 * getData().getInfo(). The InfoBean keeps qcid, title, creator name, create time and a star flag
 * as Strings, each null until set.
 */
package com.zendenex.zendenex.beans.newdonedocbeans;

/**
 * 单个文档信息 (/work/content/file_folder/info，type 11 + qcid)：info 是对象不是列表
 */
public class DocFileInfoBean {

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
         * Like the list bean's work_type, this is a String, so a level is compared as text, for
         * example "3".equals(getWork_type()).
         */
        private String work_type;//权限类型 1-6
        private InfoBean info;

        public String getWork_type() {
            return work_type;
        }

        public void setWork_type(String work_type) {
            this.work_type = work_type;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            private String qcid;
            private String title;
            private String creator_name;//创建人
            private String create_time;//创建时间
            /**
             * Only "1" is documented. Other values, including null, are stored as given and left
             * to callers to read.
             */
            private String star;//1:星标

            public String getQcid() {
                return qcid;
            }

            public void setQcid(String qcid) {
                this.qcid = qcid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public void setCreator_name(String creator_name) {
                this.creator_name = creator_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }
        }
    }
}
