/*
 * Holds a nested response: a numeric code and a message, plus a data block describing one event
 * with its worker, status, attached files and steps. Each class is a plain mutable holder whose
 * private fields are named after the snake_case keys in the sample JSON comments. Each class has a
 * getter and setter per field and no logic, validation or shared state. Data nests downward: the
 * top holder's data is a DataBean, whose event is an EventBean, which holds StdEventBean,
 * EventWorkerBean and RealStatusBean children plus lists of FilesBean and StepBean. Setters store
 * the passed reference as is, so objects and lists handed in stay shared with the caller.
 */
package com.zendenex.zendenex.beans.donebeans;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder; nothing here checks code before data is read, so a caller gets whatever data
 * was set, including null when none was.
 */
public class DoneLIstsInfoBean {

    /**
     * code : 1
     * msg :
     * data : {"event":{"id":51,"source_lsc":0,"source_lid":0,"std_event":{"id":11,"pay_type":0,"adversary_type":0},"org":10,"user":85,"adversary_lsc":0,"adversary_lid":0,"adversary_name":"","start_time":"2017-10-18 10:38:10","finish_time":null,"born_line":null,"dead_line":null,"worker_lsc":1,"worker_lid":1219,"create_lsc":2,"create_lid":114,"is_check":1,"status":6,"order_id":0,"create_time":"2017-10-18 10:32:30","update_time":1508333890,"index_urge":0,"index_important":0,"type":0,"name":"法律大赛-比赛分配","event_group":0,"content":"","crc":false,"event_worker":{"id":13,"wmid":1,"workname_cn":"转单测试"},"adversary_info":null,"dead_line_str":"","real_status":{"status":6,"icon":339},"files":[{"name":"2017100911122133.jpg","id":"05360395-d9c8-4188-baf2-01ded6d22112","length":"329621","file_str":"768a239b-ae82-4596-802d-694d650e7b79"}],"step":[{"name":"设备分析","id":151,"status":2,"dead_line":1509284400,"finish_time":1508304482,"status_name":"","dead_line_str":null,"finish_time_str":null},{"name":"设备分配","id":153,"status":2,"dead_line":1509284400,"finish_time":1508305082,"status_name":"","dead_line_str":null,"finish_time_str":null},{"name":"2017-10-18","id":89,"status":1,"dead_line":1508371200,"finish_time":1508310276,"status_name":"","dead_line_str":null,"finish_time_str":null}]}}
     */

    private int code;
    /**
     * No initializer, so msg stays null, not empty, until setMsg runs; the sample carries an empty
     * string.
     */
    private String msg;
    /**
     * Null until setData runs; a chain such as getData().getEvent() throws NullPointerException on
     * a response that had no data block.
     */
    private DataBean data;

    /**
     * Returns 0 when no code was ever set, because int fields default to 0; the sample carries 1.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
     * Static nested class, so it can be created without an enclosing DoneLIstsInfoBean instance;
     * it pairs the event with several loosely typed fields.
     */
    public static class DataBean {
        /**
         * event : {"id":51,"source_lsc":0,"source_lid":0,"std_event":{"id":11,"pay_type":0,"adversary_type":0},"org":10,"user":85,"adversary_lsc":0,"adversary_lid":0,"adversary_name":"","start_time":"2017-10-18 10:38:10","finish_time":null,"born_line":null,"dead_line":null,"worker_lsc":1,"worker_lid":1219,"create_lsc":2,"create_lid":114,"is_check":1,"status":6,"order_id":0,"create_time":"2017-10-18 10:32:30","update_time":1508333890,"index_urge":0,"index_important":0,"type":0,"name":"法律大赛-比赛分配","event_group":0,"content":"","crc":false,"event_worker":{"id":13,"wmid":1,"workname_cn":"转单测试"},"adversary_info":null,"dead_line_str":"","real_status":{"status":6,"icon":339},"files":[{"name":"2017100911122133.jpg","id":"05360395-d9c8-4188-baf2-01ded6d22112","length":"329621","file_str":"768a239b-ae82-4596-802d-694d650e7b79"}],"step":[{"name":"设备分析","id":151,"status":2,"dead_line":1509284400,"finish_time":1508304482,"status_name":"","dead_line_str":null,"finish_time_str":null},{"name":"设备分配","id":153,"status":2,"dead_line":1509284400,"finish_time":1508305082,"status_name":"","dead_line_str":null,"finish_time_str":null},{"name":"2017-10-18","id":89,"status":1,"dead_line":1508371200,"finish_time":1508310276,"status_name":"","dead_line_str":null,"finish_time_str":null}]}
         * op : 89
         * vp : 0
         * can_create_work_list : null
         * project : null
         * works : null
         * worker_type : self
         */

        private EventBean event;
        /**
         * Primitive int: an absent key leaves 0, which cannot be told apart from an explicit 0;
         * the sample gives 89.
         */
        private int op;
        /**
         * The sample value is 0, the same as the default, so a reader cannot tell whether vp was
         * sent.
         */
        private int vp;
        /**
         * Typed Object because the sample shows only null; whatever is stored comes back uncast,
         * so callers must test with instanceof before casting.
         */
        private Object can_create_work_list;
        /**
         * Same Object typing as can_create_work_list; null in the sample.
         */
        private Object project;
        private Object works;
        /**
         * Free-form String ("self" in the sample); the setter accepts any value, including null.
         */
        private String worker_type;

        public EventBean getEvent() {
            return event;
        }

        public void setEvent(EventBean event) {
            this.event = event;
        }
        /**
         * Returns the stored reference unchanged; with the sample this is null.
         */
        public Object getWorks() {
            return works;
        }

        public void setWorks(Object works) {
            this.works = works;
        }

        public int getOp() {
            return op;
        }

        public void setOp(int op) {
            this.op = op;
        }

        public int getVp() {
            return vp;
        }

        public void setVp(int vp) {
            this.vp = vp;
        }

        public Object getCan_create_work_list() {
            return can_create_work_list;
        }

        public void setCan_create_work_list(Object can_create_work_list) {
            this.can_create_work_list = can_create_work_list;
        }

        public Object getProject() {
            return project;
        }

        public void setProject(Object project) {
            this.project = project;
        }

        public String getWorker_type() {
            return worker_type;
        }

        public void setWorker_type(String worker_type) {
            this.worker_type = worker_type;
        }

        /**
         * Central record of the response: ints for ids, flags and counters, strings for formatted
         * times, and child beans for the standard event, worker, status, files and steps.
         */
        public static class EventBean {
            /**
             * id : 51
             * source_lsc : 0
             * source_lid : 0
             * std_event : {"id":11,"pay_type":0,"adversary_type":0}
             * org : 10
             * user : 85
             * adversary_lsc : 0
             * adversary_lid : 0
             * adversary_name :
             * start_time : 2017-10-18 10:38:10
             * finish_time : null
             * born_line : null
             * dead_line : null
             * worker_lsc : 1
             * worker_lid : 1219
             * create_lsc : 2
             * create_lid : 114
             * is_check : 1
             * status : 6
             * order_id : 0
             * create_time : 2017-10-18 10:32:30
             * update_time : 1508333890
             * index_urge : 0
             * index_important : 0
             * type : 0
             * name : 法律大赛-比赛分配
             * event_group : 0
             * content :
             * crc : false
             * event_worker : {"id":13,"wmid":1,"workname_cn":"转单测试"}
             * adversary_info : null
             * dead_line_str :
             * real_status : {"status":6,"icon":339}
             * files : [{"name":"2017100911122133.jpg","id":"05360395-d9c8-4188-baf2-01ded6d22112","length":"329621","file_str":"768a239b-ae82-4596-802d-694d650e7b79"}]
             * step : [{"name":"设备分析","id":151,"status":2,"dead_line":1509284400,"finish_time":1508304482,"status_name":"","dead_line_str":null,"finish_time_str":null},{"name":"设备分配","id":153,"status":2,"dead_line":1509284400,"finish_time":1508305082,"status_name":"","dead_line_str":null,"finish_time_str":null},{"name":"2017-10-18","id":89,"status":1,"dead_line":1508371200,"finish_time":1508310276,"status_name":"","dead_line_str":null,"finish_time_str":null}]
             */

            private int id;
            private int source_lsc;
            private int source_lid;
            /**
             * Null unless set; the sample carries id 11 with pay_type and adversary_type both 0.
             */
            private StdEventBean std_event;
            private int org;
            private int user;
            /**
             * Not present in the sample payload, so it stays null unless set elsewhere.
             */
            private String person;
            private int adversary_lsc;
            private int adversary_lid;
            private String adversary_name;
            /**
             * Kept as the date-time string as received; no parsing or validation happens here.
             */
            private String start_time;
            /**
             * Object rather than String because the sample value is null; a non-null value may be
             * of any type, so check it before casting.
             */
            private Object finish_time;
            private Object born_line;
            /**
             * Untyped Object here, while StepBean.dead_line is an int and dead_line_str below is a
             * String.
             */
            private Object dead_line;
            private int worker_lsc;
            private int worker_lid;
            private int create_lsc;
            private int create_lid;
            /**
             * Kept as int (sample 1), not boolean; the setter accepts any integer.
             */
            private int is_check;
            /**
             * The same value also appears in real_status.status (both 6 in the sample); the two
             * are separate fields and setting one does not update the other.
             */
            private int status;
            private int order_id;
            private String create_time;
            /**
             * A plain int, unlike the string create_time; the sample 1508333890 is below
             * Integer.MAX_VALUE (2147483647), so it fits.
             */
            private int update_time;
            private int index_urge;
            private int index_important;
            private int type;
            private String name;
            private int event_group;
            private String content;
            /**
             * Being a boolean, its getter is isCrc rather than getCrc, following the JavaBeans
             * convention.
             */
            private boolean crc;
            /**
             * Holds id 13 and wmid 1 in the sample; its username and create_Lid_name are absent
             * there and stay null.
             */
            private EventWorkerBean event_worker;
            private Object adversary_info;
            /**
             * String here but Object in StepBean; the sample gives an empty string here and null
             * there.
             */
            private String dead_line_str;
            private RealStatusBean real_status;
            /**
             * Null if never set; an empty list appears only if one is explicitly passed in.
             */
            private List<FilesBean> files;
            /**
             * Entries keep the order of the list that was set; the sample has three.
             */
            private List<StepBean> step;

            public RealStatusBean getReal_status() {
                return real_status;
            }

            public void setReal_status(RealStatusBean real_status) {
                this.real_status = real_status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSource_lsc() {
                return source_lsc;
            }

            public void setSource_lsc(int source_lsc) {
                this.source_lsc = source_lsc;
            }

            public int getSource_lid() {
                return source_lid;
            }

            public void setSource_lid(int source_lid) {
                this.source_lid = source_lid;
            }

            public StdEventBean getStd_event() {
                return std_event;
            }

            public void setStd_event(StdEventBean std_event) {
                this.std_event = std_event;
            }

            public int getOrg() {
                return org;
            }

            public void setOrg(int org) {
                this.org = org;
            }

            public int getUser() {
                return user;
            }

            public void setUser(int user) {
                this.user = user;
            }

            public String getPerson() {
                return person;
            }

            public void setPerson(String person) {
                this.person = person;
            }

            public int getAdversary_lsc() {
                return adversary_lsc;
            }

            public void setAdversary_lsc(int adversary_lsc) {
                this.adversary_lsc = adversary_lsc;
            }

            public int getAdversary_lid() {
                return adversary_lid;
            }

            public void setAdversary_lid(int adversary_lid) {
                this.adversary_lid = adversary_lid;
            }

            public String getAdversary_name() {
                return adversary_name;
            }

            public void setAdversary_name(String adversary_name) {
                this.adversary_name = adversary_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public Object getFinish_time() {
                return finish_time;
            }

            public void setFinish_time(Object finish_time) {
                this.finish_time = finish_time;
            }

            public Object getBorn_line() {
                return born_line;
            }

            public void setBorn_line(Object born_line) {
                this.born_line = born_line;
            }

            public Object getDead_line() {
                return dead_line;
            }

            public void setDead_line(Object dead_line) {
                this.dead_line = dead_line;
            }

            public int getWorker_lsc() {
                return worker_lsc;
            }

            public void setWorker_lsc(int worker_lsc) {
                this.worker_lsc = worker_lsc;
            }

            public int getWorker_lid() {
                return worker_lid;
            }

            public void setWorker_lid(int worker_lid) {
                this.worker_lid = worker_lid;
            }

            public int getCreate_lsc() {
                return create_lsc;
            }

            public void setCreate_lsc(int create_lsc) {
                this.create_lsc = create_lsc;
            }

            public int getCreate_lid() {
                return create_lid;
            }

            public void setCreate_lid(int create_lid) {
                this.create_lid = create_lid;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            public int getIndex_urge() {
                return index_urge;
            }

            public void setIndex_urge(int index_urge) {
                this.index_urge = index_urge;
            }

            public int getIndex_important() {
                return index_important;
            }

            public void setIndex_important(int index_important) {
                this.index_important = index_important;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getEvent_group() {
                return event_group;
            }

            public void setEvent_group(int event_group) {
                this.event_group = event_group;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public boolean isCrc() {
                return crc;
            }

            public void setCrc(boolean crc) {
                this.crc = crc;
            }

            public EventWorkerBean getEvent_worker() {
                return event_worker;
            }

            public void setEvent_worker(EventWorkerBean event_worker) {
                this.event_worker = event_worker;
            }

            public Object getAdversary_info() {
                return adversary_info;
            }

            public void setAdversary_info(Object adversary_info) {
                this.adversary_info = adversary_info;
            }

            public String getDead_line_str() {
                return dead_line_str;
            }

            public void setDead_line_str(String dead_line_str) {
                this.dead_line_str = dead_line_str;
            }

            /**
             * Returns the same list instance, so adding or removing entries through it changes
             * this bean.
             */
            public List<FilesBean> getFiles() {
                return files;
            }

            public void setFiles(List<FilesBean> files) {
                this.files = files;
            }

            public List<StepBean> getStep() {
                return step;
            }

            /**
             * No copy is made; later changes to the passed list show through getStep.
             */
            public void setStep(List<StepBean> step) {
                this.step = step;
            }

            /**
             * Three int fields, each reading 0 when never set.
             */
            public static class StdEventBean {
                /**
                 * id : 11
                 * pay_type : 0
                 * adversary_type : 0
                 */

                private int id;
                private int pay_type;
                private int adversary_type;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getPay_type() {
                    return pay_type;
                }

                public void setPay_type(int pay_type) {
                    this.pay_type = pay_type;
                }

                public int getAdversary_type() {
                    return adversary_type;
                }

                public void setAdversary_type(int adversary_type) {
                    this.adversary_type = adversary_type;
                }
            }

            /**
             * id and wmid default to 0; username and create_Lid_name are not in the sample and
             * stay null unless set.
             */
            public static class EventWorkerBean {
                /**
                 * id : 13
                 * wmid : 1
                 * workname_cn : 转单测试
                 */

                private int id;
                private String username;
                private int wmid;
                private String workname_cn;
                private String create_Lid_name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                public int getWmid() {
                    return wmid;
                }

                public void setWmid(int wmid) {
                    this.wmid = wmid;
                }

                public String getWorkname_cn() {
                    return workname_cn;
                }

                public void setWorkname_cn(String workname_cn) {
                    this.workname_cn = workname_cn;
                }

                /**
                 * Accessor keeps the mixed-case field name, so this property's casing differs from
                 * the other snake_case names.
                 */
                public String getCreate_Lid_name() {
                    return create_Lid_name;
                }

                public void setCreate_Lid_name(String create_Lid_name) {
                    this.create_Lid_name = create_Lid_name;
                }
            }

            /**
             * The only class in this file that implements Serializable; its enclosing EventBean
             * does not, so only this part of the event can go through Java serialization on its
             * own.
             */
            public static class RealStatusBean implements Serializable{
                /**
                 * status : 6
                 * icon : 339
                 */

                private int status;
                /**
                 * Stored as a plain int (339 in the sample); nothing here resolves it to anything
                 * else.
                 */
                private int icon;

                public int getIcon() {
                    return icon;
                }

                public void setIcon(int icon) {
                    this.icon = icon;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }
            }

            /**
             * All four fields are Strings, including the numeric-looking length.
             */
            public static class FilesBean {
                /**
                 * name : 2017100911122133.jpg
                 * id : 05360395-d9c8-4188-baf2-01ded6d22112
                 * length : 329621
                 * file_str : 768a239b-ae82-4596-802d-694d650e7b79
                 */

                private String name;
                /**
                 * A String here, unlike the int ids in the other beans.
                 */
                private String id;
                /**
                 * Size sent as a string ("329621"); use Integer.parseInt before doing arithmetic,
                 * and note that it throws NumberFormatException on null or non-digits.
                 */
                private String length;
                private String file_str;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getFile_str() {
                    return file_str;
                }

                public void setFile_str(String file_str) {
                    this.file_str = file_str;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLength() {
                    return length;
                }

                public void setLength(String length) {
                    this.length = length;
                }
            }

            /**
             * One entry in EventBean.step; the sample holds three with statuses 2, 2 and 1.
             */
            public static class StepBean {
                /**
                 * name : 设备分析
                 * id : 151
                 * status : 2
                 * dead_line : 1509284400
                 * finish_time : 1508304482
                 * status_name :
                 * dead_line_str : null
                 * finish_time_str : null
                 */

                private String name;
                private int id;
                private int status;
                /**
                 * int here, unlike EventBean.dead_line, which is an Object; the sample 1509284400
                 * fits within the int limit of 2147483647.
                 */
                private int dead_line;
                /**
                 * An absent key leaves 0.
                 */
                private int finish_time;
                private String status_name;
                /**
                 * Object because the sample value is null for every step; cast only after checking
                 * the runtime type.
                 */
                private Object dead_line_str;
                private Object finish_time_str;
                /**
                 * Not in the sample payload; it is explicitly set to false, the same value a
                 * boolean field would get by default.
                 */
                private boolean is_add = false;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public int getDead_line() {
                    return dead_line;
                }

                public void setDead_line(int dead_line) {
                    this.dead_line = dead_line;
                }

                public int getFinish_time() {
                    return finish_time;
                }

                public void setFinish_time(int finish_time) {
                    this.finish_time = finish_time;
                }

                public String getStatus_name() {
                    return status_name;
                }

                public void setStatus_name(String status_name) {
                    this.status_name = status_name;
                }

                public Object getDead_line_str() {
                    return dead_line_str;
                }

                public void setDead_line_str(Object dead_line_str) {
                    this.dead_line_str = dead_line_str;
                }

                public Object getFinish_time_str() {
                    return finish_time_str;
                }

                public void setFinish_time_str(Object finish_time_str) {
                    this.finish_time_str = finish_time_str;
                }
                /**
                 * JavaBeans introspection sees this pair as property isAdd, not is_add, so the
                 * property name differs from the field name.
                 */
                public boolean getIsAdd() {
                    return is_add;
                }

                public void setIsAdd(boolean is_add) {
                    this.is_add = is_add;
                }
            }
        }
    }
}
