/*
 * Holds the document recycle-bin list: code, msg and a DataBean whose info list holds InfoBean
 * rows with qcid, title, update_time_name and type Strings. It reuses the info/qcid/type layout of
 * the regular list bean but keeps only four fields per row, so a row has no parent id, star flag
 * or permission. Getters return the stored list itself, so removing a row from getData().getInfo()
 * changes the response object.
 */
package com.zendenex.zendenex.beans.newdonedocbeans;

import java.util.List;

/**
 * 文档回收站列表 (/work/content/file_folder/info，type -1)
 */
public class NewDoneDocRecycleListBean {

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
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            private String qcid;
            private String title;
            /**
             * The key matches the one in the regular list bean, where it holds the update time. In
             * this bean the same field carries the deletion time.
             */
            private String update_time_name;//删除时间
            private String type;//10:文件夹 11:文档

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

            public String getUpdate_time_name() {
                return update_time_name;
            }

            public void setUpdate_time_name(String update_time_name) {
                this.update_time_name = update_time_name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
