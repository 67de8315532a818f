/*
 * Models the detail page of one business in five sections under data. base_info holds identity
 * fields, labels and extra icon rows, and contact_way holds phone, email, site and address.
 * structure, media and resource each pair a cread_crumb list with one or two preview sections.
 * Every preview section is an is_more string plus a data list, so the same read pattern serves
 * shareholders, branches, websites and trademarks. These types are separate from the same-named
 * ones in the Two* beans, so imports must name the right outer class.
 */
package com.zendenex.zendenex.beans.discoverbeans;

import java.util.List;

/**
 * 单位详情 POST /qu_cha/discover/company/info
 */
public class UnitInfoBean {
    /**
     * The status is kept as text, so success tests compare strings.
     */
    private String code;
    private String msg;
    private DataBeanXXX data;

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

    public DataBeanXXX getData() {
        return data;
    }

    public void setData(DataBeanXXX data) {
        this.data = data;
    }

    /**
     * This type is distinct from the DataBean, DataBeanX and DataBeanXX types nested below. Each
     * of its five sections may be null on its own, so read each one behind its own check.
     */
    public static class DataBeanXXX {
        private BaseInfoBean base_info;
        private ContactWayBean contact_way;
        private StructureBean structure;
        private MediaBean media;
        /**
         * resource holds the trademark and brand preview and uses the XX-suffixed types
         * throughout.
         */
        private ResourceBean resource;

        public BaseInfoBean getBase_info() {
            return base_info;
        }

        public void setBase_info(BaseInfoBean base_info) {
            this.base_info = base_info;
        }

        public ContactWayBean getContact_way() {
            return contact_way;
        }

        public void setContact_way(ContactWayBean contact_way) {
            this.contact_way = contact_way;
        }

        public StructureBean getStructure() {
            return structure;
        }

        public void setStructure(StructureBean structure) {
            this.structure = structure;
        }

        public MediaBean getMedia() {
            return media;
        }

        public void setMedia(MediaBean media) {
            this.media = media;
        }

        public ResourceBean getResource() {
            return resource;
        }

        public void setResource(ResourceBean resource) {
            this.resource = resource;
        }

        /**
         * is_concern 大于 0 为已关注
         */
        public static class BaseInfoBean {
            private String name;
            /**
             * updateTime, creditCode, legalName and foundDate are camelCase while head_image and
             * is_concern are snake_case. Keep each name exactly, because renaming a field or
             * accessor changes the property name the bean exposes.
             */
            private String updateTime;
            /**
             * The image reference is a raw string; nothing here checks or loads it.
             */
            private String head_image;
            private String creditCode;
            private String legalName;
            /**
             * Capital and the found date are raw strings, so any numeric or date use needs parsing
             * by the caller, which must allow for null.
             */
            private String capital;
            private String foundDate;
            private String desc;
            /**
             * This is a primitive int, so an unset value reads back as 0, which the rule above
             * treats as not followed. A caller cannot tell an absent value from an explicit 0.
             */
            private int is_concern;
            /**
             * Each label carries text plus two colour strings, while each ext entry carries an
             * icon and text. Either list may be null or empty.
             */
            private List<LabelBean> label;
            private List<ExtBean> ext;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getCreditCode() {
                return creditCode;
            }

            public void setCreditCode(String creditCode) {
                this.creditCode = creditCode;
            }

            public String getLegalName() {
                return legalName;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public String getCapital() {
                return capital;
            }

            public void setCapital(String capital) {
                this.capital = capital;
            }

            public String getFoundDate() {
                return foundDate;
            }

            public void setFoundDate(String foundDate) {
                this.foundDate = foundDate;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getIs_concern() {
                return is_concern;
            }

            public void setIs_concern(int is_concern) {
                this.is_concern = is_concern;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public void setLabel(List<LabelBean> label) {
                this.label = label;
            }

            public List<ExtBean> getExt() {
                return ext;
            }

            public void setExt(List<ExtBean> ext) {
                this.ext = ext;
            }

            /**
             * Has bottom_color, unlike the Keyword types below, which carry only text and
             * background_color, so one renderer for both must handle that extra field.
             */
            public static class LabelBean {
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

            /**
             * Pairs an icon string with its text. Neither is checked, so an entry may have one
             * without the other.
             */
            public static class ExtBean {
                private String icon;
                private String text;

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }

        /**
         * Holds four independent strings, any of which can be null or empty, so each contact row
         * needs its own presence check.
         */
        public static class ContactWayBean {
            private String phone;
            private String email;
            private String web_site;
            private String address;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getWeb_site() {
                return web_site;
            }

            public void setWeb_site(String web_site) {
                this.web_site = web_site;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * 股东与分支机构，cread_crumb 为切换标签
         */
        public static class StructureBean {
            /**
             * Each tab holds a text label and a type string. The bean does not link a type to
             * manager_shareholder or branch_office, so that mapping lives with the caller.
             */
            private List<CreadCrumbBean> cread_crumb;
            private ManagerShareholderBean manager_shareholder;
            private BranchOfficeBean branch_office;

            public List<CreadCrumbBean> getCread_crumb() {
                return cread_crumb;
            }

            public void setCread_crumb(List<CreadCrumbBean> cread_crumb) {
                this.cread_crumb = cread_crumb;
            }

            public ManagerShareholderBean getManager_shareholder() {
                return manager_shareholder;
            }

            public void setManager_shareholder(ManagerShareholderBean manager_shareholder) {
                this.manager_shareholder = manager_shareholder;
            }

            public BranchOfficeBean getBranch_office() {
                return branch_office;
            }

            public void setBranch_office(BranchOfficeBean branch_office) {
                this.branch_office = branch_office;
            }

            /**
             * Identical in fields to CreadCrumbBeanX and CreadCrumbBeanXX but a separate type, so
             * tab code written for one does not accept the others.
             */
            public static class CreadCrumbBean {
                private String text;
                private String type;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            public static class ManagerShareholderBean {
                /**
                 * is_more is a String, not a boolean, so a test for more entries must compare
                 * against the exact text the reply uses.
                 */
                private String is_more;
                private List<DataBean> data;

                public String getIs_more() {
                    return is_more;
                }

                public void setIs_more(String is_more) {
                    this.is_more = is_more;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                /**
                 * lid 为 "0" 表示没有单位页（如自然人）
                 */
                public static class DataBean {
                    private String name;
                    private String desc;
                    /**
                     * is_holding is also text; no boolean conversion happens here.
                     */
                    private String is_holding;
                    private String lsc;
                    /**
                     * Because lid is a String, the no-page case is a string comparison with "0".
                     * Calling equals on lid itself throws NullPointerException when lid is null,
                     * so compare with "0".equals(lid).
                     */
                    private String lid;
                    /**
                     * These keyword tags carry only text and a background colour.
                     */
                    private List<KeywordBean> keyword;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public String getIs_holding() {
                        return is_holding;
                    }

                    public void setIs_holding(String is_holding) {
                        this.is_holding = is_holding;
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

                    public List<KeywordBean> getKeyword() {
                        return keyword;
                    }

                    public void setKeyword(List<KeywordBean> keyword) {
                        this.keyword = keyword;
                    }

                    public static class KeywordBean {
                        private String text;
                        private String background_color;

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
                    }
                }
            }

            /**
             * Has the same is_more plus data shape as the shareholder preview but its own
             * DataBean, whose entries lack is_holding and keyword, so the two lists cannot share
             * one element type.
             */
            public static class BranchOfficeBean {
                /**
                 * Like the other is_more fields this is text, so compare it as a string.
                 */
                private String is_more;
                private List<DataBean> data;

                public String getIs_more() {
                    return is_more;
                }

                public void setIs_more(String is_more) {
                    this.is_more = is_more;
                }

                public List<DataBean> getData() {
                    return data;
                }

                public void setData(List<DataBean> data) {
                    this.data = data;
                }

                public static class DataBean {
                    private String name;
                    private String desc;
                    /**
                     * Branch entries carry lsc and lid like shareholder entries, but the comment
                     * on the shareholder DataBean about lid does not cover this separate type.
                     */
                    private String lsc;
                    private String lid;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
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

        /**
         * The websites section: its own cread_crumb list of CreadCrumbBeanX plus one web_site
         * preview.
         */
        public static class MediaBean {
            private List<CreadCrumbBeanX> cread_crumb;
            private WebSiteBean web_site;

            public List<CreadCrumbBeanX> getCread_crumb() {
                return cread_crumb;
            }

            public void setCread_crumb(List<CreadCrumbBeanX> cread_crumb) {
                this.cread_crumb = cread_crumb;
            }

            public WebSiteBean getWeb_site() {
                return web_site;
            }

            public void setWeb_site(WebSiteBean web_site) {
                this.web_site = web_site;
            }

            public static class CreadCrumbBeanX {
                private String text;
                private String type;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * The website preview holds is_more as text and a list of DataBeanX entries. These
             * share only name and jump with TwoWebListBean's entries, having desc and keyword
             * where that bean has URL, licence and domain fields.
             */
            public static class WebSiteBean {
                private String is_more;
                private List<DataBeanX> data;

                public String getIs_more() {
                    return is_more;
                }

                public void setIs_more(String is_more) {
                    this.is_more = is_more;
                }

                public List<DataBeanX> getData() {
                    return data;
                }

                public void setData(List<DataBeanX> data) {
                    this.data = data;
                }

                /**
                 * This is a different type from the DataBean classes in the structure section even
                 * though some fields match, so each needs its own handling code.
                 */
                public static class DataBeanX {
                    private String name;
                    private String desc;
                    /**
                     * jump is passed through as raw text and this bean attaches nothing to it.
                     */
                    private String jump;
                    private List<KeywordBeanX> keyword;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public String getJump() {
                        return jump;
                    }

                    public void setJump(String jump) {
                        this.jump = jump;
                    }

                    public List<KeywordBeanX> getKeyword() {
                        return keyword;
                    }

                    public void setKeyword(List<KeywordBeanX> keyword) {
                        this.keyword = keyword;
                    }

                    /**
                     * Another two-field tag type; it is separate from KeywordBean and
                     * KeywordBeanXX despite having the same fields.
                     */
                    public static class KeywordBeanX {
                        private String text;
                        private String background_color;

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
                    }
                }
            }
        }

        /**
         * The trademark section: again a cread_crumb list, of type CreadCrumbBeanXX, paired with
         * one tm_brand preview.
         */
        public static class ResourceBean {
            private List<CreadCrumbBeanXX> cread_crumb;
            private TmBrandBean tm_brand;

            public List<CreadCrumbBeanXX> getCread_crumb() {
                return cread_crumb;
            }

            public void setCread_crumb(List<CreadCrumbBeanXX> cread_crumb) {
                this.cread_crumb = cread_crumb;
            }

            public TmBrandBean getTm_brand() {
                return tm_brand;
            }

            public void setTm_brand(TmBrandBean tm_brand) {
                this.tm_brand = tm_brand;
            }

            public static class CreadCrumbBeanXX {
                private String text;
                private String type;

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Holds is_more as text plus DataBeanXX entries; each entry stands for either a single
             * trademark or a brand, depending on count.
             */
            public static class TmBrandBean {
                /**
                 * Compare this is_more as a string, as with the other preview sections.
                 */
                private String is_more;
                private List<DataBeanXX> data;

                public String getIs_more() {
                    return is_more;
                }

                public void setIs_more(String is_more) {
                    this.is_more = is_more;
                }

                public List<DataBeanXX> getData() {
                    return data;
                }

                public void setData(List<DataBeanXX> data) {
                    this.data = data;
                }

                /**
                 * count 为 1 时 lid 是商标 id，大于 1 时是品牌 id
                 */
                public static class DataBeanXX {
                    private String name;
                    private String desc;
                    /**
                     * This is a primitive int, so an unset count reads 0, which fits neither case
                     * in the rule above. For example, a count of 1 sends lid to the trademark
                     * path, 3 to the brand path, and 0 to neither, so a caller choosing by count
                     * needs an explicit branch for 0 and for negatives.
                     */
                    private int count;
                    /**
                     * lid is read differently depending on count, so it must never be used without
                     * first checking count.
                     */
                    private String lid;
                    /**
                     * Keyword tags of type KeywordBeanXX, again carrying only text and a
                     * background colour.
                     */
                    private List<KeywordBeanXX> keyword;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public int getCount() {
                        return count;
                    }

                    public void setCount(int count) {
                        this.count = count;
                    }

                    public String getLid() {
                        return lid;
                    }

                    public void setLid(String lid) {
                        this.lid = lid;
                    }

                    public List<KeywordBeanXX> getKeyword() {
                        return keyword;
                    }

                    public void setKeyword(List<KeywordBeanXX> keyword) {
                        this.keyword = keyword;
                    }

                    public static class KeywordBeanXX {
                        private String text;
                        private String background_color;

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
                    }
                }
            }
        }
    }
}
