/*
 * Holds a reply of lists and events as two separate arrays: event_group with each list's id, name
 * and creation date, and event with each event's fields and a nested real status. EventBean has no
 * group id field, so this shape alone does not say which list an event belongs to. EventBean and
 * its RealStatusBean implement Serializable, letting one event be written and restored by Java
 * serialization apart from the rest of the reply, while the outer types do not implement it.
 */
package com.zendenex.zendenex.beans.newdonebeans;

import java.io.Serializable;
import java.util.List;

/**
 * 清单与事件（/work/event_com/get_group_and_event 及新版搜索）。
 */
public class NewDoneMyDetailedListBean {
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
        private List<EventGroupBean> event_group;
        /**
         * event and event_group are independent lists, each null if never set.
         */
        private List<EventBean> event;

        public List<EventGroupBean> getEvent_group() {
            return event_group;
        }

        public void setEvent_group(List<EventGroupBean> event_group) {
            this.event_group = event_group;
        }

        public List<EventBean> getEvent() {
            return event;
        }

        public void setEvent(List<EventBean> event) {
            this.event = event;
        }

        public static class EventGroupBean {
            private String id;
            private String name;
            /**
             * create_date, like id, is text, so ordering lists by date needs a parse or a format
             * that sorts as text.
             */
            private String create_date;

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

            public String getCreate_date() {
                return create_date;
            }

            public void setCreate_date(String create_date) {
                this.create_date = create_date;
            }
        }

        /**
         * Java serialization succeeds here because every field type is serializable: Strings,
         * primitives and RealStatusBean. A new field of a type that is not, such as
         * EventGroupBean, makes writing throw NotSerializableException. The serial version is
         * computed from the class shape, so adding or removing a field makes copies written
         * earlier fail to read back with InvalidClassException.
         */
        public static class EventBean implements Serializable {
            private String id;
            private String name;
            private RealStatusBean real_status;
            /**
             * index_important and index_urge are text even when they hold numbers, so sorting by
             * them compares strings and "10" comes before "9" unless each is parsed first.
             */
            private String index_important;
            private String index_urge;
            /**
             * status is a String here while real_status carries its own int status; they are
             * separate fields and nothing here keeps them in step.
             */
            private String status;
            private boolean crc;
            private String update_time_date;
            /**
             * crc, invite_crc and owner_crc are booleans, so an unset one reads false, the same as
             * a false that was set.
             */
            private boolean invite_crc;
            private boolean owner_crc;
            /**
             * dead_line_status is an int and reads 0 until set.
             */
            private int dead_line_status;
            private String worker_type;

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

            public RealStatusBean getReal_status() {
                return real_status;
            }

            public void setReal_status(RealStatusBean real_status) {
                this.real_status = real_status;
            }

            public String getIndex_important() {
                return index_important;
            }

            public void setIndex_important(String index_important) {
                this.index_important = index_important;
            }

            public String getIndex_urge() {
                return index_urge;
            }

            public void setIndex_urge(String index_urge) {
                this.index_urge = index_urge;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public boolean isCrc() {
                return crc;
            }

            public void setCrc(boolean crc) {
                this.crc = crc;
            }

            public String getUpdate_time_date() {
                return update_time_date;
            }

            public void setUpdate_time_date(String update_time_date) {
                this.update_time_date = update_time_date;
            }

            /**
             * invite_crc and owner_crc use get-prefixed getters while crc uses isCrc, so callers
             * must use each name as written.
             */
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

            public int getDead_line_status() {
                return dead_line_status;
            }

            public void setDead_line_status(int dead_line_status) {
                this.dead_line_status = dead_line_status;
            }

            public String getWorker_type() {
                return worker_type;
            }

            public void setWorker_type(String worker_type) {
                this.worker_type = worker_type;
            }

            /**
             * An EventBean whose real_status was never set holds null, so
             * getReal_status().getStatus() needs a null check first.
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

                /**
                 * An icon never set reads 0, outside 1..8, so indexing an eight-slot array with
                 * icon - 1 would use -1 and throw ArrayIndexOutOfBoundsException; check the range
                 * first.
                 */
                public int getIcon() {
                    return icon;
                }

                public void setIcon(int icon) {
                    this.icon = icon;
                }
            }
        }
    }
}
