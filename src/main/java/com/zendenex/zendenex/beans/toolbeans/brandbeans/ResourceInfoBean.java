/*
 * Models another Gson-parsed response: code, msg and a data object describing one resource, with
 * its name, term and date strings, several int flags and counts, a price string, an applicant_info
 * object and a tm_info list. The tm_group key is read into a generic Map rather than a typed
 * class, so its nested values arrive as Gson's default containers. Gson fills the private fields
 * by name and leaves any absent key at 0 or null, and reading code walks down from getData()
 * through the nested getters. TmGroupBean declares a typed shape for one tm_group layout with
 * fixed keys.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class ResourceInfoBean {

    /**
     * code : 0
     * msg : 获取成功！
     * data : {"id":1,"tmcode":"8897","name":"品牌名称-2017","termStart":"2017-10-23 00:00:00","termEnd":"2027-10-23 00:00:00","tNo":"T1700004","tDate":"2017-10-23 00:00:00","rNo":"","rDate":"2017-10-23 00:00:00","applDate":"2017-10-20 00:00:00","is_ps_logo":0,"is_self_logo":1,"is_tp_logo":0,"applicantId":1,"tm_group":{"25":{"鞋":[25],"袜":[25],"围巾":[25],"内衣":[25],"游泳衣":[25],"帽":[25],"手套（服装）":[25],"腰带":[25],"雨衣":[25],"服装":[25]}},"is_collect":0,"is_cart":0,"ps_logo_url":null,"self_logo_url":"https://203.0.113.10:9090/static/tm_source/22222/10000-0/logo.png","tp_logo_url":null,"count_name":2,"applicant_info":{"lsc":"3c5ea843c574fa2610230034a79f13aa","lid":"4163642","nameCn":"甲乙丙商行","nameEn":"","addrEn":"","addrCn":"甲乙丙路8号","applicant_lsc":2,"applicant_lid":1441888,"applicant_cert":1,"applicant_id_cn":1,"applicant_cert_url":"https://tpas.sipo.gov.cn/Resource/cppa_pro/lsc/2/1441888/cert.jpg","applicant_id_cn_url":"https://tpas.sipo.gov.cn/Resource/cppa_pro/lsc/2/1441888/id_cn.jpg"},"is_concern":0,"price":"1.00","handsel":1,"is_strict":2,"is_sole":2,"is_special_offer":2,"tm_info":[{"class":"25","tm_group":"服装","goods":"手套；帽子；服装；内衣；腰巾；领带；雨衣；鞋袜；围巾；游泳衣"}]}
     */

    private int code;
    /**
     * code is stored as sent and nothing here compares it, so callers decide how to treat a
     * non-zero value before reading data.
     */
    private String msg;
    /**
     * Null if data is missing or JSON null, in which case any getter chain starting at getData()
     * fails with a NullPointerException.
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

    /**
     * Static nested type created by Gson through its implicit no-arg constructor; all its fields
     * start at 0 or null until Gson writes the keys that are present.
     */
    public static class DataBean {
        /**
         * id : 1
         * tmcode : 8897
         * name : 品牌名称-2017
         * termStart : 2017-10-23 00:00:00
         * termEnd : 2027-10-23 00:00:00
         * tNo : T1700004
         * tDate : 2017-10-23 00:00:00
         * rNo :
         * rDate : 2017-10-23 00:00:00
         * applDate : 2017-10-20 00:00:00
         * is_ps_logo : 0
         * is_self_logo : 1
         * is_tp_logo : 0
         * applicantId : 1
         * tm_group : {"25":{"鞋":[25],"袜":[25],"围巾":[25],"内衣":[25],"游泳衣":[25],"帽":[25],"手套（服装）":[25],"腰带":[25],"雨衣":[25],"服装":[25]}}
         * is_collect : 0
         * is_cart : 0
         * ps_logo_url : null
         * self_logo_url : https://203.0.113.10:9090/static/tm_source/22222/10000-0/logo.png
         * tp_logo_url : null
         * count_name : 2
         * applicant_info : {"lsc":"3c5ea843c574fa2610230034a79f13aa","lid":"4163642","nameCn":"甲乙丙商行","nameEn":"","addrEn":"","addrCn":"甲乙丙路8号","applicant_lsc":2,"applicant_lid":1441888,"applicant_cert":1,"applicant_id_cn":1,"applicant_cert_url":"https://tpas.sipo.gov.cn/Resource/cppa_pro/lsc/2/1441888/cert.jpg","applicant_id_cn_url":"https://tpas.sipo.gov.cn/Resource/cppa_pro/lsc/2/1441888/id_cn.jpg"}
         * is_concern : 0
         * price : 1.00
         * handsel : 1
         * is_strict : 2
         * is_sole : 2
         * is_special_offer : 2
         * tm_info : [{"class":"25","tm_group":"服装","goods":"手套；帽子；服装；内衣；腰巾；领带；雨衣；鞋袜；围巾；游泳衣"}]
         */

        private int id;
        /**
         * tmcode is a String, so both the quoted "8897" and a bare number 8897 parse to the text
         * "8897".
         */
        private String tmcode;
        private String name;
        /**
         * termStart, termEnd and the other date-like fields are kept as raw strings; nothing here
         * parses them, so a value in a different format is stored as-is without error.
         */
        private String termStart;
        private String termEnd;
        /**
         * Field names tNo and rNo are matched as written. The getters are getTNo and getRNo, and
         * since Gson reads fields directly, the getter names do not affect parsing.
         */
        private String tNo;
        private String tDate;
        private String rNo;
        private String rDate;
        private String applDate;
        private int is_ps_logo;
        private int is_self_logo;
        private int is_tp_logo;
        /**
         * applicantId is an int here, separate from the applicant_lid long inside applicant_info;
         * nothing in this class links the two.
         */
        private int applicantId;
        /**
         * Map<String,Object> accepts any tm_group shape. With Gson's defaults the outer map is
         * keyed by the top-level keys, inner objects become nested maps and numbers become Double,
         * so a value [25] arrives as a List holding 25.0. Casting it to List<Integer> and reading
         * an element throws ClassCastException.
         */
        private Map<String,Object> tm_group;
        /**
         * is_collect, is_cart and is_concern are stored as ints exactly as sent; nothing here
         * converts them to booleans.
         */
        private int is_collect;
        private int is_cart;
        /**
         * Typed as Object, so JSON null stays null and a string becomes a String; cast only after
         * an instanceof check.
         */
        private Object ps_logo_url;
        private String self_logo_url;
        private Object tp_logo_url;
        /**
         * count_name is read as sent; nothing here relates it to the length of tm_info or any
         * other list.
         */
        private int count_name;
        /**
         * Null when applicant_info is absent; otherwise Gson builds an ApplicantInfoBean from the
         * nested object.
         */
        private ApplicantInfoBean applicant_info;
        private int is_concern;
        /**
         * price keeps its text, so "1.00" is not rounded, whereas handsel and the is_ flags after
         * it are ints and make Gson throw on a fractional value such as 1.5.
         */
        private String price;
        private int handsel;
        private int is_strict;
        private int is_sole;
        private int is_special_offer;
        /**
         * Each tm_info element becomes a TmInfoBean; an absent key leaves this null and an empty
         * array gives an empty list.
         */
        private List<TmInfoBean> tm_info;

        public int getId() {
            return id;
        }

        public void setId(int id) {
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

        public String getRNo() {
            return rNo;
        }

        public void setRNo(String rNo) {
            this.rNo = rNo;
        }

        public String getRDate() {
            return rDate;
        }

        public void setRDate(String rDate) {
            this.rDate = rDate;
        }

        public String getApplDate() {
            return applDate;
        }

        public void setApplDate(String applDate) {
            this.applDate = applDate;
        }

        public int getIs_ps_logo() {
            return is_ps_logo;
        }

        public void setIs_ps_logo(int is_ps_logo) {
            this.is_ps_logo = is_ps_logo;
        }

        public int getIs_self_logo() {
            return is_self_logo;
        }

        public void setIs_self_logo(int is_self_logo) {
            this.is_self_logo = is_self_logo;
        }

        public int getIs_tp_logo() {
            return is_tp_logo;
        }

        public void setIs_tp_logo(int is_tp_logo) {
            this.is_tp_logo = is_tp_logo;
        }

        public int getApplicantId() {
            return applicantId;
        }

        public void setApplicantId(int applicantId) {
            this.applicantId = applicantId;
        }

        /**
         * Returns the live map; its values are whatever Gson built, so inspect each with
         * instanceof before casting.
         */
        public Map<String, Object> getTm_group() {
            return tm_group;
        }

        public void setTm_group(Map<String, Object> tm_group) {
            this.tm_group = tm_group;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_cart() {
            return is_cart;
        }

        public void setIs_cart(int is_cart) {
            this.is_cart = is_cart;
        }

        public Object getPs_logo_url() {
            return ps_logo_url;
        }

        public void setPs_logo_url(Object ps_logo_url) {
            this.ps_logo_url = ps_logo_url;
        }

        public String getSelf_logo_url() {
            return self_logo_url;
        }

        public void setSelf_logo_url(String self_logo_url) {
            this.self_logo_url = self_logo_url;
        }

        public Object getTp_logo_url() {
            return tp_logo_url;
        }

        public void setTp_logo_url(Object tp_logo_url) {
            this.tp_logo_url = tp_logo_url;
        }

        public int getCount_name() {
            return count_name;
        }

        public void setCount_name(int count_name) {
            this.count_name = count_name;
        }

        public ApplicantInfoBean getApplicant_info() {
            return applicant_info;
        }

        public void setApplicant_info(ApplicantInfoBean applicant_info) {
            this.applicant_info = applicant_info;
        }

        public int getIs_concern() {
            return is_concern;
        }

        public void setIs_concern(int is_concern) {
            this.is_concern = is_concern;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getHandsel() {
            return handsel;
        }

        public void setHandsel(int handsel) {
            this.handsel = handsel;
        }

        public int getIs_strict() {
            return is_strict;
        }

        public void setIs_strict(int is_strict) {
            this.is_strict = is_strict;
        }

        public int getIs_sole() {
            return is_sole;
        }

        public void setIs_sole(int is_sole) {
            this.is_sole = is_sole;
        }

        public int getIs_special_offer() {
            return is_special_offer;
        }

        public void setIs_special_offer(int is_special_offer) {
            this.is_special_offer = is_special_offer;
        }

        /**
         * Returns the stored list directly, so changes made through it change this bean.
         */
        public List<TmInfoBean> getTm_info() {
            return tm_info;
        }

        public void setTm_info(List<TmInfoBean> tm_info) {
            this.tm_info = tm_info;
        }

        /**
         * Typed form of one tm_group layout: Gson binds its single field only to the key "25", so
         * an object whose key differs leaves _$25 null.
         */
        public static class TmGroupBean {
            /**
             * 鞋 : [25]
             * 袜 : [25]
             * 围巾 : [25]
             * 内衣 : [25]
             * 游泳衣 : [25]
             * 帽 : [25]
             * 手套（服装） : [25]
             * 腰带 : [25]
             * 雨衣 : [25]
             * 服装 : [25]
             */

            @SerializedName("25")
            private _$25Bean _$25;

            /**
             * Returns null unless Gson saw the exact key "25" in the object parsed as this type.
             */
            public _$25Bean get_$25() {
                return _$25;
            }

            public void set_$25(_$25Bean _$25) {
                this._$25 = _$25;
            }

            /**
             * The field names are the Chinese keys themselves, which Java allows as identifiers,
             * so Gson binds them by name; each holds the list of ints under that key.
             */
            public static class _$25Bean {
                private List<Integer> 鞋;
                private List<Integer> 袜;
                private List<Integer> 围巾;
                private List<Integer> 内衣;
                private List<Integer> 游泳衣;
                private List<Integer> 帽;
                /**
                 * The key contains full-width parentheses, which are not legal in a Java
                 * identifier, so the field uses the name _$267 and this annotation binds it to the
                 * real key.
                 */
                @SerializedName("手套（服装）")
                private List<Integer> _$267;
                private List<Integer> 腰带;
                private List<Integer> 雨衣;
                private List<Integer> 服装;

                public List<Integer> get鞋() {
                    return 鞋;
                }

                public void set鞋(List<Integer> 鞋) {
                    this.鞋 = 鞋;
                }

                public List<Integer> get袜() {
                    return 袜;
                }

                public void set袜(List<Integer> 袜) {
                    this.袜 = 袜;
                }

                public List<Integer> get围巾() {
                    return 围巾;
                }

                public void set围巾(List<Integer> 围巾) {
                    this.围巾 = 围巾;
                }

                public List<Integer> get内衣() {
                    return 内衣;
                }

                public void set内衣(List<Integer> 内衣) {
                    this.内衣 = 内衣;
                }

                public List<Integer> get游泳衣() {
                    return 游泳衣;
                }

                public void set游泳衣(List<Integer> 游泳衣) {
                    this.游泳衣 = 游泳衣;
                }

                public List<Integer> get帽() {
                    return 帽;
                }

                public void set帽(List<Integer> 帽) {
                    this.帽 = 帽;
                }

                public List<Integer> get_$267() {
                    return _$267;
                }

                public void set_$267(List<Integer> _$267) {
                    this._$267 = _$267;
                }

                public List<Integer> get腰带() {
                    return 腰带;
                }

                public void set腰带(List<Integer> 腰带) {
                    this.腰带 = 腰带;
                }

                public List<Integer> get雨衣() {
                    return 雨衣;
                }

                public void set雨衣(List<Integer> 雨衣) {
                    this.雨衣 = 雨衣;
                }

                public List<Integer> get服装() {
                    return 服装;
                }

                public void set服装(List<Integer> 服装) {
                    this.服装 = 服装;
                }
            }
        }

        /**
         * Maps the nested applicant_info object. Keys with no field here, such as nameEn in the
         * sample, are dropped on parsing, while addrEn and addrCn are kept.
         */
        public static class ApplicantInfoBean {
            /**
             * lsc : 3c5ea843c574fa2610230034a79f13aa
             * lid : 4163642
             * nameCn : 甲乙丙商行
             * nameEn :
             * addrEn :
             * addrCn : 甲乙丙路8号
             * applicant_lsc : 2
             * applicant_lid : 1441888
             * applicant_cert : 1
             * applicant_id_cn : 1
             * applicant_cert_url : https://tpas.sipo.gov.cn/Resource/cppa_pro/lsc/2/1441888/cert.jpg
             * applicant_id_cn_url : https://tpas.sipo.gov.cn/Resource/cppa_pro/lsc/2/1441888/id_cn.jpg
             */

            private String lsc;
            /**
             * lid is a String while applicant_lid is a long; Gson fills each from a quoted or bare
             * number alike, e.g. 42 or "42".
             */
            private String lid;
            private String nameCn;
            private String addrCn;
            private String addrEn;
            private int applicant_lsc;
            /**
             * long rather than int, so values past 2147483647 still parse; the int fields around
             * it would make Gson throw on such values.
             */
            private long applicant_lid;
            private int applicant_cert;
            private int applicant_id_cn;
            /**
             * The URLs are stored as plain strings; nothing here validates or loads them.
             */
            private String applicant_cert_url;
            private String applicant_id_cn_url;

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

            public String getAddrEn() {
                return addrEn;
            }

            public void setAddrEn(String addrEn) {
                this.addrEn = addrEn;
            }

            public int getApplicant_lsc() {
                return applicant_lsc;
            }

            public void setApplicant_lsc(int applicant_lsc) {
                this.applicant_lsc = applicant_lsc;
            }

            public long getApplicant_lid() {
                return applicant_lid;
            }

            public void setApplicant_lid(long applicant_lid) {
                this.applicant_lid = applicant_lid;
            }

            public int getApplicant_cert() {
                return applicant_cert;
            }

            public void setApplicant_cert(int applicant_cert) {
                this.applicant_cert = applicant_cert;
            }

            public int getApplicant_id_cn() {
                return applicant_id_cn;
            }

            public void setApplicant_id_cn(int applicant_id_cn) {
                this.applicant_id_cn = applicant_id_cn;
            }

            public String getApplicant_cert_url() {
                return applicant_cert_url;
            }

            public void setApplicant_cert_url(String applicant_cert_url) {
                this.applicant_cert_url = applicant_cert_url;
            }

            public String getApplicant_id_cn_url() {
                return applicant_id_cn_url;
            }

            public void setApplicant_id_cn_url(String applicant_id_cn_url) {
                this.applicant_id_cn_url = applicant_id_cn_url;
            }
        }

        /**
         * Same shape as the tm_info entry in ConfirmOrderBean but a separate class, so a change to
         * one does not reach the other.
         */
        public static class TmInfoBean {
            /**
             * class : 25
             * tm_group : 服装
             * goods : 手套；帽子；服装；内衣；腰巾；领带；雨衣；鞋袜；围巾；游泳衣
             */

            @SerializedName("class")
            private int classX;
            private String tm_group;
            private String goods;

            /**
             * class is reserved in Java, so classX carries the key through the annotation. A
             * quoted "25" is read as the int 25, and a non-numeric string makes Gson throw.
             */
            public int getClassX() {
                return classX;
            }

            public void setClassX(int classX) {
                this.classX = classX;
            }

            public String getTm_group() {
                return tm_group;
            }

            public void setTm_group(String tm_group) {
                this.tm_group = tm_group;
            }

            /**
             * goods holds the whole list of items as one string, joined in the sample by
             * full-width semicolons; nothing here splits it.
             */
            public String getGoods() {
                return goods;
            }

            public void setGoods(String goods) {
                this.goods = goods;
            }
        }
    }
}
