/*
 * Models a JSON response as a Gson tree. The top object holds code, msg and data. Data holds
 * counts, two totals and a product_data list of product entries, and each product carries a
 * tm_info list of class, group and goods entries. Gson builds the tree by writing private fields
 * by name, and reading code works down through the getters, e.g.
 * getData().getProduct_data().get(0).getTm_info(). Setters only replace references and nothing
 * checks or derives values, so any level can be null when its key is absent.
 */
package com.zendenex.zendenex.beans.toolbeans.brandbeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmOrderBean {

    /**
     * code : 0
     * msg : 获取成功！
     * data : {"collect_num":146,"self_num":5,"trade_num":0,"source":"http://cppa.example/static/images/default_logo.png","source_lsc":"15311896570597c3e513f37e0ba7","total_price":0,"total_retainage":0,"product_data":[{"tmcode":"4163642","name":"caco3测试上传","is_ps_logo":0,"is_self_logo":1,"is_tp_logo":0,"ps_logo_url":null,"self_logo_url":"http://cppa.example/static/images/default_logo.png","tp_logo_url":null,"source_lid":"15176956849eb1f072db6a7f88ea","price":"0.00","earnest_price":0,"retainage":0,"object_name":"","tm_info":[{"class":"30","tm_group":"咖啡","goods":"化学添加剂（包括面包调质）；膨松剂；细面条（非医用）"},{"class":"09","tm_group":"软件,电子","goods":"电子公告牌（可上载或下载的）；供通过全球计算机网络提供的联机数据库和万维网或国际互联网使用的数据库的图像和信息；计算机程序（可上载或下载软件）；计算机游戏装置，3D立体眼镜；图形用户界面软件；音乐MP3、MP4、MV"}]}]}
     */

    private int code;
    private String msg;
    /**
     * Null when the response has no data key or data is JSON null; every other value is reached
     * through it, so a null here stops the whole getter chain.
     */
    private ConfirmOrderBean.DataBean data;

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

    public ConfirmOrderBean.DataBean getData() {
        return data;
    }

    public void setData(ConfirmOrderBean.DataBean data) {
        this.data = data;
    }

    /**
     * Static, so instances need no enclosing ConfirmOrderBean; Gson creates them through the
     * implicit no-arg constructor, and the same holds for the two nested levels below.
     */
    public static class DataBean {
        /**
         * collect_num : 146
         * cart_num:1
         * trade_num:2
         * self_num : 5
         * source : http://cppa.example/static/images/default_logo.png
         * source_lsc : 15311896570597c3e513f37e0ba7
         * total_price : 0
         * total_retainage : 0
         * product_data : [{"tmcode":"4163642","name":"caco3测试上传","is_ps_logo":0,"is_self_logo":1,"is_tp_logo":0,"ps_logo_url":null,"self_logo_url":"http://cppa.example/static/images/default_logo.png","tp_logo_url":null,"source_lid":"15176956849eb1f072db6a7f88ea","price":"0.00","earnest_price":0,"retainage":0,"object_name":"","tm_info":[{"class":"30","tm_group":"咖啡","goods":"化学添加剂（包括面包调质）；膨松剂；细面条（非医用）"},{"class":"09","tm_group":"软件,电子","goods":"电子公告牌（可上载或下载的）；供通过全球计算机网络提供的联机数据库和万维网或国际互联网使用的数据库的图像和信息；计算机程序（可上载或下载软件）；计算机游戏装置，3D立体眼镜；图形用户界面软件；音乐MP3、MP4、MV"}]}]
         */

        private int collect_num;
        /**
         * Gson skips keys that have no field, such as self_num in the sample, and fields with no
         * key, such as cart_num there, stay at 0.
         */
        private int cart_num;
        private int trade_num;
        private String source;
        private String source_lsc;
        /**
         * total_price and total_retainage are ints, so only whole numbers parse; a JSON value like
         * 12.5 makes Gson throw instead of rounding.
         */
        private int total_price;
        private int total_retainage;
        /**
         * Holds whatever list Gson created, or null if product_data is missing; an empty JSON
         * array gives an empty list, not null.
         */
        private List<ConfirmOrderBean.DataBean.ProductDataBean> product_data;

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }

        public int getCart_num() {
            return cart_num;
        }

        public void setCart_num(int cart_num) {
            this.cart_num = cart_num;
        }

        public int getTrade_num() {
            return trade_num;
        }

        public void setTrade_num(int trade_num) {
            this.trade_num = trade_num;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSource_lsc() {
            return source_lsc;
        }

        public void setSource_lsc(String source_lsc) {
            this.source_lsc = source_lsc;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public int getTotal_retainage() {
            return total_retainage;
        }

        public void setTotal_retainage(int total_retainage) {
            this.total_retainage = total_retainage;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * bean's data.
         */
        public List<ConfirmOrderBean.DataBean.ProductDataBean> getProduct_data() {
            return product_data;
        }

        public void setProduct_data(List<ConfirmOrderBean.DataBean.ProductDataBean> product_data) {
            this.product_data = product_data;
        }

        /**
         * One element of product_data; Gson builds one instance per array element, in array order.
         */
        public static class ProductDataBean {
            /**
             * tmcode : 4163642
             * name : caco3测试上传
             * is_ps_logo : 0
             * is_self_logo : 1
             * is_tp_logo : 0
             * ps_logo_url : null
             * self_logo_url : http://cppa.example/static/images/default_logo.png
             * tp_logo_url : null
             * source_lid : 15176956849eb1f072db6a7f88ea
             * price : 0.00
             * earnest_price : 0
             * retainage : 0
             * tmid : 1
             * object_name :
             * tm_info : [{"class":"30","tm_group":"咖啡","goods":"化学添加剂（包括面包调质）；膨松剂；细面条（非医用）"},{"class":"09","tm_group":"软件,电子","goods":"电子公告牌（可上载或下载的）；供通过全球计算机网络提供的联机数据库和万维网或国际互联网使用的数据库的图像和信息；计算机程序（可上载或下载软件）；计算机游戏装置，3D立体眼镜；图形用户界面软件；音乐MP3、MP4、MV"}]
             */

            private String tmcode;
            /**
             * tmcode is a String, and Gson also accepts a bare JSON number here, storing e.g.
             * 4163642 as the text "4163642".
             */
            private String name;
            private int is_ps_logo;
            private int is_self_logo;
            private int is_tp_logo;
            /**
             * Declared as Object, so Gson picks the runtime type from the JSON: null stays null, a
             * string becomes a String, and an object becomes a map; callers must test the type
             * before casting.
             */
            private Object ps_logo_url;
            private String self_logo_url;
            private Object tp_logo_url;
            private String source_lid;
            /**
             * price keeps the server's text, e.g. "0.00" stays "0.00" with its decimals, while
             * earnest_price and retainage below are ints and reject fractional values.
             */
            private String price;
            private int earnest_price;
            private int retainage;
            /**
             * tmid is a String although the sample shows a number; Gson turns a numeric 1 into
             * "1".
             */
            private String tmid;
            private String object_name;
            /**
             * Null when tm_info is absent; each array element becomes one TmInfoBean.
             */
            private List<ConfirmOrderBean.DataBean.ProductDataBean.TmInfoBean> tm_info;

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

            public String getSource_lid() {
                return source_lid;
            }

            public void setSource_lid(String source_lid) {
                this.source_lid = source_lid;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getEarnest_price() {
                return earnest_price;
            }

            public void setEarnest_price(int earnest_price) {
                this.earnest_price = earnest_price;
            }

            public int getRetainage() {
                return retainage;
            }

            public void setRetainage(int retainage) {
                this.retainage = retainage;
            }

            public String getTmid() {
                return tmid;
            }

            public void setTmid(String tmid) {
                this.tmid = tmid;
            }

            public String getObject_name() {
                return object_name;
            }

            public void setObject_name(String object_name) {
                this.object_name = object_name;
            }

            public List<ConfirmOrderBean.DataBean.ProductDataBean.TmInfoBean> getTm_info() {
                return tm_info;
            }

            public void setTm_info(List<ConfirmOrderBean.DataBean.ProductDataBean.TmInfoBean> tm_info) {
                this.tm_info = tm_info;
            }

            /**
             * One tm_info element with three keys; Gson ignores any other keys in the element.
             */
            public static class TmInfoBean {
                /**
                 * class : 30
                 * tm_group : 咖啡
                 * goods : 化学添加剂（包括面包调质）；膨松剂；细面条（非医用）
                 */

                @SerializedName("class")
                private int classX;
                /**
                 * tm_group here is a plain String, unlike the map-typed field of the same name in
                 * ResourceInfoBean.
                 */
                private String tm_group;
                private String goods;

                /**
                 * The JSON key class is a Java keyword, so the field is named classX and bound
                 * back to class by the annotation above. Gson reads a quoted value as a number, so
                 * "30" yields 30 and "09" yields 9, dropping the leading zero.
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
                 * Returns goods as one string; the sample separates items with full-width
                 * semicolons, and nothing here splits it.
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
}
