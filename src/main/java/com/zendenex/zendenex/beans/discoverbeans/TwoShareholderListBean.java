/*
 * Models the full shareholder and branch listing for one business. The data object splits into
 * manager_shareholder, whose lists object holds shareholders with a capital stake and people
 * without one, and branch, which holds a list of branch entries. Each person or branch entry
 * carries lsc and lid strings beside its name, and person entries add a list of coloured position
 * tags. All members are plain mutable fields that start null and getters return the stored
 * references, so every level from getData() down needs a null check.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 股东与分支机构全部列表 POST /qu_cha/corp/corp_structure
 */
public class TwoShareholderListBean {
    /**
     * The status is kept as a String, so success checks compare text.
     */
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

    /**
     * Either section of this object can be null on its own, so finding one present says nothing
     * about the other.
     */
    public static class DataBean {
        private ManagerShareholderBean manager_shareholder;
        private BranchBean branch;

        public ManagerShareholderBean getManager_shareholder() {
            return manager_shareholder;
        }

        public void setManager_shareholder(ManagerShareholderBean manager_shareholder) {
            this.manager_shareholder = manager_shareholder;
        }

        public BranchBean getBranch() {
            return branch;
        }

        public void setBranch(BranchBean branch) {
            this.branch = branch;
        }

        /**
         * Holds an object, not a list: the entries sit one step further down, at
         * getLists().getHas_capital_lists() and getLists().getNo_capital_lists().
         */
        public static class ManagerShareholderBean {
            private ListsBean lists;

            public ListsBean getLists() {
                return lists;
            }

            public void setLists(ListsBean lists) {
                this.lists = lists;
            }

            /**
             * 有出资的股东与无出资的主要人员
             */
            public static class ListsBean {
                /**
                 * These are two lists with different element types. A screen that shows both must
                 * walk each one separately, because they share no common type to merge into.
                 */
                private List<HasCapitalListsBean> has_capital_lists;
                private List<NoCapitalListsBean> no_capital_lists;

                public List<HasCapitalListsBean> getHas_capital_lists() {
                    return has_capital_lists;
                }

                public void setHas_capital_lists(List<HasCapitalListsBean> has_capital_lists) {
                    this.has_capital_lists = has_capital_lists;
                }

                public List<NoCapitalListsBean> getNo_capital_lists() {
                    return no_capital_lists;
                }

                public void setNo_capital_lists(List<NoCapitalListsBean> no_capital_lists) {
                    this.no_capital_lists = no_capital_lists;
                }

                /**
                 * shareholding_ratio 里的 %25 即 %
                 */
                public static class HasCapitalListsBean {
                    private String name;
                    /**
                     * The ratio text is stored as given and never decoded here. A caller that
                     * turns it into a displayable percentage or a number does that work itself,
                     * including handling null or malformed values.
                     */
                    private String shareholding_ratio;
                    /**
                     * offer_capital and real_capital are separate strings with no unit or number
                     * conversion, so comparing them needs parsing by the caller.
                     */
                    private String offer_capital;
                    private String real_capital;
                    /**
                     * The lsc and lid pair appears on every person and branch entry in this file.
                     * Both are stored untouched, and this bean never combines or checks them.
                     */
                    private String lsc;
                    private String lid;
                    /**
                     * A shareholder may carry several position tags. The list can be null, empty
                     * or populated, and its order is whatever order the stored List holds.
                     */
                    private List<PositionBean> position;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getShareholding_ratio() {
                        return shareholding_ratio;
                    }

                    public void setShareholding_ratio(String shareholding_ratio) {
                        this.shareholding_ratio = shareholding_ratio;
                    }

                    public String getOffer_capital() {
                        return offer_capital;
                    }

                    public void setOffer_capital(String offer_capital) {
                        this.offer_capital = offer_capital;
                    }

                    public String getReal_capital() {
                        return real_capital;
                    }

                    public void setReal_capital(String real_capital) {
                        this.real_capital = real_capital;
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

                    public List<PositionBean> getPosition() {
                        return position;
                    }

                    public void setPosition(List<PositionBean> position) {
                        this.position = position;
                    }

                    /**
                     * Has the same three fields as PositionBeanX below but is a distinct type, so
                     * a helper that renders tags must accept both types or take the fields
                     * separately.
                     */
                    public static class PositionBean {
                        private String text;
                        private String background_color;
                        private String bottom_color;

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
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

                /**
                 * Has no capital fields, only name, the lsc and lid pair and positions, so code
                 * that reads capital must branch on which list an entry came from.
                 */
                public static class NoCapitalListsBean {
                    private String name;
                    private String lsc;
                    private String lid;
                    private List<PositionBeanX> position;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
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

                    public List<PositionBeanX> getPosition() {
                        return position;
                    }

                    public void setPosition(List<PositionBeanX> position) {
                        this.position = position;
                    }

                    /**
                     * Matches PositionBean in shape, but a change to one tag type does not carry
                     * over to the other.
                     */
                    public static class PositionBeanX {
                        private String text;
                        private String background_color;
                        private String bottom_color;

                        public String getText() {
                            return text;
                        }

                        public void setText(String text) {
                            this.text = text;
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

        /**
         * Unlike ManagerShareholderBean, its lists field is the List itself, so branch entries sit
         * directly at getLists().
         */
        public static class BranchBean {
            private List<ListsBeanX> lists;

            public List<ListsBeanX> getLists() {
                return lists;
            }

            public void setLists(List<ListsBeanX> lists) {
                this.lists = lists;
            }

            /**
             * A branch entry holds a name, a legal name and a found date as raw strings, plus the
             * same lsc and lid pair. It has no position tags.
             */
            public static class ListsBeanX {
                private String name;
                private String legal_name;
                private String found_date;
                private String lsc;
                private String lid;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLegal_name() {
                    return legal_name;
                }

                public void setLegal_name(String legal_name) {
                    this.legal_name = legal_name;
                }

                public String getFound_date() {
                    return found_date;
                }

                public void setFound_date(String found_date) {
                    this.found_date = found_date;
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
            }
        }
    }
}
