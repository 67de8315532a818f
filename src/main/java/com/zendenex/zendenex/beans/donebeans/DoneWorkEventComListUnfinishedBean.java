/*
 * Models the event list reply in three layers: the code and msg envelope, DataBeanX with the rows
 * and their counts, and DataBean for one event row. Each row holds three separate completion
 * markers (status, is_check and real_status.status), and nothing in these classes keeps them in
 * step, so a row can report status 2 while is_check is 0. Int and boolean fields absent from a
 * reply stay 0 or false, and object or list fields stay null. The row and both of its nested types
 * implement Serializable, which Java serialization of a whole row requires.
 */
package com.zendenex.zendenex.beans.donebeans;

import java.io.Serializable;
import java.util.List;

/**
 * 事件列表（/work/event_com/lists）：data.data 为事件行，另有条数与计数。
 */
public class DoneWorkEventComListUnfinishedBean {
    private String code;
    private String msg;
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

    /**
     * Holds the rows plus three counts; total, all_count and count_obj are filled independently,
     * and no code here derives one from another.
     */
    public static class DataBeanX {
        private List<DataBean> data;
        // 条数
        private int total;
        // 全部未完成事件数
        private int all_count;
        /**
         * Null when the reply has no count_obj object, so getCount_obj().getAll() needs a null
         * check first.
         */
        private CountObjBean count_obj;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getAll_count() {
            return all_count;
        }

        public void setAll_count(int all_count) {
            this.all_count = all_count;
        }

        public CountObjBean getCount_obj() {
            return count_obj;
        }

        public void setCount_obj(CountObjBean count_obj) {
            this.count_obj = count_obj;
        }

        /**
         * Its crc is an int, while the row's field of the same name is a boolean, so the two
         * cannot be read the same way.
         */
        public static class CountObjBean {
            private int all;
            private int important_common;
            private int crc;

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }

            public int getImportant_common() {
                return important_common;
            }

            public void setImportant_common(int important_common) {
                this.important_common = important_common;
            }

            public int getCrc() {
                return crc;
            }

            public void setCrc(int crc) {
                this.crc = crc;
            }
        }

        /**
         * Implements Serializable, and so must the type of every non-transient field it holds;
         * adding a field of a non-serializable type would make writing a row throw
         * NotSerializableException.
         */
        public static class DataBean implements Serializable {
            private String id;
            private String name;
            // "1".."6"
            private String worker_type;
            // 协作事件
            private boolean crc;
            private String event_group;
            private int index_important;
            // 今日
            private int index_urge;
            // 1 未完成 2 已完成
            private int status;
            // 1 已勾选（已完成）
            private int is_check;
            private RealStatusBean real_status;
            private String update_time_date;
            private InviteInfoBean invite_info;
            private boolean invite_crc;
            private boolean owner_crc;
            private String worker_name;
            // 1 快到期 2 已过期
            private int dead_line_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * worker_type is a String, so a test against "3" must use equals; it stays null when
             * the key is absent.
             */
            public String getWorker_type() {
                return worker_type;
            }

            public void setWorker_type(String worker_type) {
                this.worker_type = worker_type;
            }

            public boolean getCrc() {
                return crc;
            }

            public void setCrc(boolean crc) {
                this.crc = crc;
            }

            public String getEvent_group() {
                return event_group;
            }

            public void setEvent_group(String event_group) {
                this.event_group = event_group;
            }

            public int getIndex_important() {
                return index_important;
            }

            public void setIndex_important(int index_important) {
                this.index_important = index_important;
            }

            /**
             * Like the other int fields, it reads 0 when the key is missing.
             */
            public int getIndex_urge() {
                return index_urge;
            }

            public void setIndex_urge(int index_urge) {
                this.index_urge = index_urge;
            }

            /**
             * A missing status stays 0, matching neither 1 nor 2, so tests for both values can
             * fail on the same row.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * is_check, status and real_status.status are set separately; each setter here changes
             * only its own field.
             */
            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            /**
             * Null when the reply has no real_status object, so reading its status or icon needs a
             * null check first.
             */
            public RealStatusBean getReal_status() {
                return real_status;
            }

            public void setReal_status(RealStatusBean real_status) {
                this.real_status = real_status;
            }

            /**
             * Kept as a String with no date parsing in this class.
             */
            public String getUpdate_time_date() {
                return update_time_date;
            }

            public void setUpdate_time_date(String update_time_date) {
                this.update_time_date = update_time_date;
            }

            /**
             * Null when the row has no invite object; invite_crc and owner_crc are separate
             * booleans that do not depend on it.
             */
            public InviteInfoBean getInvite_info() {
                return invite_info;
            }

            public void setInvite_info(InviteInfoBean invite_info) {
                this.invite_info = invite_info;
            }

            public boolean getInvite_crc() {
                return invite_crc;
            }

            public void setInvite_crc(boolean invite_crc) {
                this.invite_crc = invite_crc;
            }

            public boolean getOwner_crc() {
                return owner_crc;
            }

            public void setOwner_crc(boolean owner_crc) {
                this.owner_crc = owner_crc;
            }

            public String getWorker_name() {
                return worker_name;
            }

            public void setWorker_name(String worker_name) {
                this.worker_name = worker_name;
            }

            /**
             * Reads 0 when the key is absent, which is neither 1 nor 2, so such a row falls into
             * no deadline state.
             */
            public int getDead_line_status() {
                return dead_line_status;
            }

            public void setDead_line_status(int dead_line_status) {
                this.dead_line_status = dead_line_status;
            }

            /**
             * Serializable for the same reason as the row; its two int fields need nothing more.
             */
            public static class RealStatusBean implements Serializable {
                // 2 = 已完成
                private int status;
                // 状态图标 1..8
                private int icon;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getIcon() {
                    return icon;
                }

                public void setIcon(int icon) {
                    this.icon = icon;
                }
            }

            /**
             * Serializable like RealStatusBean; invite_time is kept as an unparsed String.
             */
            public static class InviteInfoBean implements Serializable {
                // 邀请人
                private String name;
                private String invite_time;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getInvite_time() {
                    return invite_time;
                }

                public void setInvite_time(String invite_time) {
                    this.invite_time = invite_time;
                }
            }
        }
    }
}
