/*
 * Carries one shape shared by several document list views: code, msg and a DataBean whose info
 * list holds InfoBean rows. Each row mixes identity (qcid, fid, type), the permission level
 * (work_type), display text (title, last_title and the time names) and sharing details (work_name,
 * invite_name and two boolean flags). Every coded value is a String, so tests need string
 * comparison such as "11".equals(getType()) rather than ==. The bean does no filtering. Fields
 * that are never set stay null, or false for the two booleans.
 */
package com.zendenex.zendenex.beans.newdonedocbeans;

import java.util.List;

/**
 * 文档/文件夹列表 (/work/content/file_folder/info 的列表形式：最近、我的文档、文件夹、星标、共享、搜索、移动)
 */
public class DocFileFolderInfoBean {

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
            private String qcid;//文档/文件夹id
            /**
             * Because fid is a String, the root must be matched as the text "0", not as the number
             * 0.
             */
            private String fid;//上级文件夹id，0为根目录
            private String type;//10:文件夹 11:文档
            private String work_type;//权限类型 1-6
            private String title;//标题
            /**
             * star is a String flag, so "1".equals(getStar()) tests it. A null value, when unset,
             * counts as not starred under that test.
             */
            private String star;//1:星标 0:否
            private String update_time_name;//更新时间
            private String invite_time_name;//邀请时间
            private String last_title;//上级文件夹名称
            /**
             * work_name and invite_name carry the same note, but the code treats them as two
             * independent fields and never copies one into the other.
             */
            private String work_name;//邀请人名字
            private String invite_name;//邀请人名字
            /**
             * Unlike the coded fields above, these two flags are booleans, so an unset value reads
             * false, the same as an explicit no.
             */
            private boolean owner_crc;//邀请我的人
            private boolean invite_crc;//我邀请的人

            public String getQcid() {
                return qcid;
            }

            public void setQcid(String qcid) {
                this.qcid = qcid;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getWork_type() {
                return work_type;
            }

            public void setWork_type(String work_type) {
                this.work_type = work_type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStar() {
                return star;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public String getUpdate_time_name() {
                return update_time_name;
            }

            public void setUpdate_time_name(String update_time_name) {
                this.update_time_name = update_time_name;
            }

            public String getInvite_time_name() {
                return invite_time_name;
            }

            public void setInvite_time_name(String invite_time_name) {
                this.invite_time_name = invite_time_name;
            }

            public String getLast_title() {
                return last_title;
            }

            public void setLast_title(String last_title) {
                this.last_title = last_title;
            }

            public String getWork_name() {
                return work_name;
            }

            public void setWork_name(String work_name) {
                this.work_name = work_name;
            }

            public String getInvite_name() {
                return invite_name;
            }

            public void setInvite_name(String invite_name) {
                this.invite_name = invite_name;
            }

            public boolean isOwner_crc() {
                return owner_crc;
            }

            public void setOwner_crc(boolean owner_crc) {
                this.owner_crc = owner_crc;
            }

            public boolean isInvite_crc() {
                return invite_crc;
            }

            public void setInvite_crc(boolean invite_crc) {
                this.invite_crc = invite_crc;
            }
        }
    }
}
