/*
 * Models a JSON response for Gson: an envelope of code, msg and data, where data is one trademark
 * record. The record has nested objects for the applicant, sale status, goods groups, a status
 * badge, per-class details and a history list. Gson writes the fields directly by reflection, so
 * each JSON key must equal a field name or its @SerializedName value, while the getters and
 * setters serve app code only. A key missing from the JSON leaves an object, list or String field
 * null and an int field 0. No class checks or converts values, so every text is kept exactly as
 * received.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrademarkInfoBean2 {

    /**
     * Stays 0 when the key is missing, so a 0 read here cannot tell an absent code from one that
     * was sent.
     */
    private int code;
    /**
     * Message text from the same envelope; null when absent.
     */
    private String msg;
    /**
     * Null when the response has no data object, so any getData().getXxx() chain needs a null
     * check first.
     */
    private DataBean data;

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

    public static class DataBean {

        /**
         * Ids, codes, dates and terms in this class are all Strings, so values are stored without
         * parsing; Gson also turns a bare JSON number into text for these fields.
         */
        private String id;
        private String tmcode;
        private String name;
        private String status;
        private String updateTime;
        private String lsc;
        private String lid;
        private String nameCn;
        private String addrCn;
        private String tmimg;
        private String tmClass;
        private String termStart;
        private String termEnd;
        /**
         * tNo and tDate are matched to the keys tNo and tDate by field name. The accessors getTNo
         * and setTNo play no part in parsing, so renaming them is harmless but renaming the field
         * is not.
         */
        private String tNo;
        private String tDate;
        private String applDate;
        /**
         * Nested applicant object; null if the key is absent or its JSON value is null.
         */
        private ApplicantInfoBean applicant_info;
        private String self_logo_url;
        /**
         * Sale details, all kept as text; see SaleStatusBean.
         */
        private SaleStatusBean sale_status;
        /**
         * Goods groups, of which only the key 28 is bound; see TmGroupBean.
         */
        private TmGroupBean tm_group;
        /**
         * The only int in this class: an absent key gives 0, and a value Gson cannot read as an
         * integer makes the whole parse fail with a JsonSyntaxException rather than only this
         * field.
         */
        private int is_concern;
        private StatusPieceBean status_piece;
        /**
         * term_time is its own field beside termStart and termEnd; setting one does not change the
         * others.
         */
        private String term_time;
        /**
         * Null when the key is missing and empty when the JSON sends [], so code that loops over
         * it must handle both cases.
         */
        private List<TmInfoBean> tm_info;
        /**
         * History entries in the order of the JSON array, because Gson fills the list in array
         * order.
         */
        private List<TmHistoryBean> tm_history;

        /**
         * Every accessor below reads or writes its field directly, with no copying or checking.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTmcode() {
            return tmcode;
        }

        public void setTmcode(String tmcode) {
            this.tmcode = tmcode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getLsc() {
            return lsc;
        }

        public void setLsc(String lsc) {
            this.lsc = lsc;
        }

        public String getLid() {
            return lid;
        }

        public void setLid(String lid) {
            this.lid = lid;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getAddrCn() {
            return addrCn;
        }

        public void setAddrCn(String addrCn) {
            this.addrCn = addrCn;
        }

        public String getTmimg() {
            return tmimg;
        }

        public void setTmimg(String tmimg) {
            this.tmimg = tmimg;
        }

        public String getTmClass() {
            return tmClass;
        }

        public void setTmClass(String tmClass) {
            this.tmClass = tmClass;
        }

        public String getTermStart() {
            return termStart;
        }

        public void setTermStart(String termStart) {
            this.termStart = termStart;
        }

        public String getTermEnd() {
            return termEnd;
        }

        public void setTermEnd(String termEnd) {
            this.termEnd = termEnd;
        }

        public String getTNo() {
            return tNo;
        }

        public void setTNo(String tNo) {
            this.tNo = tNo;
        }

        public String getTDate() {
            return tDate;
        }

        public void setTDate(String tDate) {
            this.tDate = tDate;
        }

        public String getApplDate() {
            return applDate;
        }

        public void setApplDate(String applDate) {
            this.applDate = applDate;
        }

        /**
         * May return null; see the note on the field.
         */
        public ApplicantInfoBean getApplicant_info() {
            return applicant_info;
        }

        public void setApplicant_info(ApplicantInfoBean applicant_info) {
            this.applicant_info = applicant_info;
        }

        public String getSelf_logo_url() {
            return self_logo_url;
        }

        public void setSelf_logo_url(String self_logo_url) {
            this.self_logo_url = self_logo_url;
        }

        public SaleStatusBean getSale_status() {
            return sale_status;
        }

        public void setSale_status(SaleStatusBean sale_status) {
            this.sale_status = sale_status;
        }

        public TmGroupBean getTm_group() {
            return tm_group;
        }

        public void setTm_group(TmGroupBean tm_group) {
            this.tm_group = tm_group;
        }

        /**
         * Returns 0 both when the JSON sent 0 and when is_concern was missing.
         */
        public int getIs_concern() {
            return is_concern;
        }

        public void setIs_concern(int is_concern) {
            this.is_concern = is_concern;
        }

        public StatusPieceBean getStatus_piece() {
            return status_piece;
        }

        public void setStatus_piece(StatusPieceBean status_piece) {
            this.status_piece = status_piece;
        }

        public String getTerm_time() {
            return term_time;
        }

        public void setTerm_time(String term_time) {
            this.term_time = term_time;
        }

        /**
         * Returns the stored list itself, so adding or removing items through it changes this
         * bean's contents.
         */
        public List<TmInfoBean> getTm_info() {
            return tm_info;
        }

        public void setTm_info(List<TmInfoBean> tm_info) {
            this.tm_info = tm_info;
        }

        /**
         * As with getTm_info, the caller receives the stored list and not a copy.
         */
        public List<TmHistoryBean> getTm_history() {
            return tm_history;
        }

        public void setTm_history(List<TmHistoryBean> tm_history) {
            this.tm_history = tm_history;
        }

        /**
         * Applicant details. lsc, lid, nameCn and addrCn repeat names from DataBean, but they are
         * separate fields filled from the nested object, so this object's values and DataBean's
         * values can differ.
         */
        public static class ApplicantInfoBean {

            private String lsc;
            private String lid;
            private String nameCn;
            private String addrCn;
            /**
             * nameEn and addrEn exist only here, not on DataBean.
             */
            private String nameEn;
            private String addrEn;

            public String getLsc() {
                return lsc;
            }

            public void setLsc(String lsc) {
                this.lsc = lsc;
            }

            public String getLid() {
                return lid;
            }

            public void setLid(String lid) {
                this.lid = lid;
            }

            public String getNameCn() {
                return nameCn;
            }

            public void setNameCn(String nameCn) {
                this.nameCn = nameCn;
            }

            public String getAddrCn() {
                return addrCn;
            }

            public void setAddrCn(String addrCn) {
                this.addrCn = addrCn;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public String getAddrEn() {
                return addrEn;
            }

            public void setAddrEn(String addrEn) {
                this.addrEn = addrEn;
            }
        }

        /**
         * Sale details, all kept as Strings, including the prices and the is_ fields, so every
         * check or calculation must parse or compare the text itself.
         */
        public static class SaleStatusBean {

            private String name;
            private String value;
            private String id;
            /**
             * price, earnest_price and insidePrice are text. A parser such as Double.parseDouble
             * throws on null or on non-numeric text, so guard the value before parsing.
             */
            private String price;
            private String earnest_price;
            /**
             * insidePrice_name is a separate label field beside insidePrice, and nothing in this
             * class links the two values.
             */
            private String insidePrice;
            private String insidePrice_name;
            /**
             * The is_ fields are Strings, not booleans, so they cannot stand directly in an if
             * condition and must be compared as text.
             */
            private String is_strict;
            private String is_sole;
            private String brand_desc;
            private String is_collect;
            private String is_cart;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getEarnest_price() {
                return earnest_price;
            }

            public void setEarnest_price(String earnest_price) {
                this.earnest_price = earnest_price;
            }

            public String getInsidePrice() {
                return insidePrice;
            }

            public void setInsidePrice(String insidePrice) {
                this.insidePrice = insidePrice;
            }

            public String getInsidePrice_name() {
                return insidePrice_name;
            }

            public void setInsidePrice_name(String insidePrice_name) {
                this.insidePrice_name = insidePrice_name;
            }

            public String getIs_strict() {
                return is_strict;
            }

            public void setIs_strict(String is_strict) {
                this.is_strict = is_strict;
            }

            public String getIs_sole() {
                return is_sole;
            }

            public void setIs_sole(String is_sole) {
                this.is_sole = is_sole;
            }

            public String getBrand_desc() {
                return brand_desc;
            }

            public void setBrand_desc(String brand_desc) {
                this.brand_desc = brand_desc;
            }

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getIs_cart() {
                return is_cart;
            }

            public void setIs_cart(String is_cart) {
                this.is_cart = is_cart;
            }
        }

        /**
         * Wraps a JSON object whose keys are class numbers. Only the key 28 is bound, and Gson
         * skips keys that have no matching field, so the groups of other classes are dropped
         * during parsing.
         */
        public static class TmGroupBean {

            // goods groups of class 28, keyed by the JSON key "28"
            @SerializedName("28")
            private Group28Bean group28;

            /**
             * Null when the JSON has no 28 key.
             */
            public Group28Bean getGroup28() {
                return group28;
            }

            public void setGroup28(Group28Bean group28) {
                this.group28 = group28;
            }

            /**
             * One list of strings per named group. Most field names are the JSON keys themselves,
             * written as Chinese identifiers, which Java allows, and Gson matches them by exact
             * text.
             */
            public static class Group28Bean {
                private List<String> 游戏器具;
                private List<String> 体育活动器械;
                /**
                 * This key contains full-width parentheses, which are not legal in a Java
                 * identifier, so the annotation binds it to the ASCII field group46.
                 */
                @SerializedName("游泳池（娱乐用品）")
                private List<String> group46;
                /**
                 * The same reason applies here, with the key bound to group207; the JSON key must
                 * match the annotation text character for character, including the full-width
                 * punctuation.
                 */
                @SerializedName("圣诞树用装饰品（照明用物品和糖果除外）")
                private List<String> group207;
                private List<String> 钓鱼用具;
                private List<String> 玩具;
                private List<String> 运动用球;
                private List<String> 棋;
                private List<String> 锻炼身体器械;
                private List<String> 射箭用器具;

                /**
                 * The accessors come in a different order from the fields, and that order has no
                 * effect on Gson.
                 */
                public List<String> get游戏器具() {
                    return 游戏器具;
                }

                public void set游戏器具(List<String> 游戏器具) {
                    this.游戏器具 = 游戏器具;
                }

                public List<String> get玩具() {
                    return 玩具;
                }

                public void set玩具(List<String> 玩具) {
                    this.玩具 = 玩具;
                }

                public List<String> get棋() {
                    return 棋;
                }

                public void set棋(List<String> 棋) {
                    this.棋 = 棋;
                }

                public List<String> get体育活动器械() {
                    return 体育活动器械;
                }

                public void set体育活动器械(List<String> 体育活动器械) {
                    this.体育活动器械 = 体育活动器械;
                }

                /**
                 * group46 and group207 are reached only through these ASCII-named accessors.
                 */
                public List<String> getGroup46() {
                    return group46;
                }

                public void setGroup46(List<String> group46) {
                    this.group46 = group46;
                }

                public List<String> getGroup207() {
                    return group207;
                }

                public void setGroup207(List<String> group207) {
                    this.group207 = group207;
                }

                public List<String> get钓鱼用具() {
                    return 钓鱼用具;
                }

                public void set钓鱼用具(List<String> 钓鱼用具) {
                    this.钓鱼用具 = 钓鱼用具;
                }

                public List<String> get运动用球() {
                    return 运动用球;
                }

                public void set运动用球(List<String> 运动用球) {
                    this.运动用球 = 运动用球;
                }

                public List<String> get锻炼身体器械() {
                    return 锻炼身体器械;
                }

                public void set锻炼身体器械(List<String> 锻炼身体器械) {
                    this.锻炼身体器械 = 锻炼身体器械;
                }

                public List<String> get射箭用器具() {
                    return 射箭用器具;
                }

                public void set射箭用器具(List<String> 射箭用器具) {
                    this.射箭用器具 = 射箭用器具;
                }
            }
        }

        /**
         * Status badge made of a name and two colour strings, stored as sent. A caller turning
         * them into colours, for example with Color.parseColor, must deal with null or malformed
         * text first, because that method rejects it with an exception.
         */
        public static class StatusPieceBean {

            private String name;
            /**
             * background_color and bottom_color are independent, so either one may be null while
             * the other is set.
             */
            private String background_color;
            private String bottom_color;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBackground_color() {
                return background_color;
            }

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }

            public String getBottom_color() {
                return bottom_color;
            }

            public void setBottom_color(String bottom_color) {
                this.bottom_color = bottom_color;
            }
        }

        /**
         * Details for one class entry: display name and type, icon and checked icon, normal and
         * abnormal goods and groups as text, and a nested list of group rows.
         */
        public static class TmInfoBean {

            private String icon;
            private String name;
            private String type;
            /**
             * The normal_ and abnormal_ fields are single Strings, and this class does not split
             * them into items.
             */
            private String normal_tm_group;
            private String normal_goods;
            private String abnormal_goods;
            /**
             * class is a Java keyword, so the field is named classX and the annotation maps it
             * back to the JSON key class.
             */
            @SerializedName("class")
            private String classX;
            private String abnormal_tm_group;
            private String icon_check;
            /**
             * Null when absent; Gson turns each array element into a TmGroupListBean.
             */
            private List<TmGroupListBean> tm_group_list;

            public String getNormal_tm_group() {
                return normal_tm_group;
            }

            public void setNormal_tm_group(String normal_tm_group) {
                this.normal_tm_group = normal_tm_group;
            }

            public String getNormal_goods() {
                return normal_goods;
            }

            public void setNormal_goods(String normal_goods) {
                this.normal_goods = normal_goods;
            }

            public String getAbnormal_tm_group() {
                return abnormal_tm_group;
            }

            public void setAbnormal_tm_group(String abnormal_tm_group) {
                this.abnormal_tm_group = abnormal_tm_group;
            }

            public String getAbnormal_goods() {
                return abnormal_goods;
            }

            public void setAbnormal_goods(String abnormal_goods) {
                this.abnormal_goods = abnormal_goods;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getIcon_check() {
                return icon_check;
            }

            public void setIcon_check(String icon_check) {
                this.icon_check = icon_check;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns the value read from the JSON key class.
             */
            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            /**
             * Returns the stored list itself, so changes made through it change this entry.
             */
            public List<TmGroupListBean> getTm_group_list() {
                return tm_group_list;
            }

            public void setTm_group_list(List<TmGroupListBean> tm_group_list) {
                this.tm_group_list = tm_group_list;
            }

            /**
             * One row of a group: id, group label, item status, item name and class, all kept as
             * text.
             */
            public static class TmGroupListBean {

                private String id;
                private String tmgroup;
                /**
                 * itemStatus is a String, so any status test must compare text.
                 */
                private String itemStatus;
                private String itemName;
                /**
                 * Has the same name as DataBean.tmClass but is read from each row, so each row can
                 * carry its own class value.
                 */
                private String tmClass;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTmgroup() {
                    return tmgroup;
                }

                public void setTmgroup(String tmgroup) {
                    this.tmgroup = tmgroup;
                }

                public String getItemStatus() {
                    return itemStatus;
                }

                public void setItemStatus(String itemStatus) {
                    this.itemStatus = itemStatus;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getTmClass() {
                    return tmClass;
                }

                public void setTmClass(String tmClass) {
                    this.tmClass = tmClass;
                }
            }
        }

        /**
         * One history entry: name, time and icon as text plus a list of coloured keywords. time is
         * not parsed into a date, so sorting by it means comparing or parsing the strings.
         */
        public static class TmHistoryBean {

            private String name;
            private String time;
            private String icon;
            /**
             * Null when absent; each element becomes a KeywordBean.
             */
            private List<KeywordBean> keyword;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public List<KeywordBean> getKeyword() {
                return keyword;
            }

            public void setKeyword(List<KeywordBean> keyword) {
                this.keyword = keyword;
            }

            /**
             * A keyword label with its background colour text, both kept as received.
             */
            public static class KeywordBean {

                private String text;
                private String background_color;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                /**
                 * Returns the colour text unchanged; null means the key was absent or its value
                 * was null.
                 */
                public String getBackground_color() {
                    return background_color;
                }

                public void setBackground_color(String background_color) {
                    this.background_color = background_color;
                }
            }
        }
    }
}
