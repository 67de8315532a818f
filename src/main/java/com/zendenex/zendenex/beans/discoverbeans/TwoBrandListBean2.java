/*
 * Holds one parsed reply of the brand trademark lookup as plain mutable beans: a code and msg
 * pair, plus a data wrapper whose own data list has one entry per trademark, each with an optional
 * status badge. Nothing here converts or checks values. Getters return the stored references and
 * every field starts null, so callers walk getData().getData() with a null check at each step.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 品牌下的商标 POST /qu_cha/tm_trademark/brand/info（分页）
 */
public class TwoBrandListBean2 {
    /**
     * The status is stored as a String, so a success test must compare text rather than numbers,
     * and it reads null until something sets it.
     */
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
     * This wrapper holds only the list, which puts the trademarks two levels below the response. A
     * null wrapper, a null list and an empty list are all possible states, so check each one.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String id;
            private String name;
            /**
             * tmClass is camelCase while its siblings such as self_logo_url are snake_case. Each
             * name is kept exactly as written, because renaming a field or its accessor changes
             * the property name the bean exposes.
             */
            private String tmClass;
            private String tmcode;
            private String self_logo_url;
            /**
             * This is a nested object, not a string, and it is null when unset, so check it for
             * null before reading its name or colours.
             */
            private StatusPieceBean status_piece;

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

            public String getTmClass() {
                return tmClass;
            }

            public void setTmClass(String tmClass) {
                this.tmClass = tmClass;
            }

            public String getTmcode() {
                return tmcode;
            }

            public void setTmcode(String tmcode) {
                this.tmcode = tmcode;
            }

            public String getSelf_logo_url() {
                return self_logo_url;
            }

            public void setSelf_logo_url(String self_logo_url) {
                this.self_logo_url = self_logo_url;
            }

            public StatusPieceBean getStatus_piece() {
                return status_piece;
            }

            public void setStatus_piece(StatusPieceBean status_piece) {
                this.status_piece = status_piece;
            }

            /**
             * Bundles a label with two colour strings, kept as raw text; nothing here parses them
             * into colour values.
             */
            public static class StatusPieceBean {
                private String name;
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
        }
    }
}
