/*
 * Holds a user's card: code, msg and a DataBean with the int user id, the accid account string,
 * names, three head image URL fields, ql_code, location, desc and the is_friend relation. All
 * fields are plain storage with no fallback logic. Choosing between headimgurl, qq_headimgurl and
 * wx_headimgurl, or between remark and nickname, is left to callers. id reads 0 until set, while
 * every String field reads null.
 */
package com.zendenex.zendenex.beans.receivebeans;

/**
 * 用户名片信息（/receive/user/card/info）
 * is_friend："0" 不是好友，"1" 好友，"2" 自己
 */
public class ReceiveUserCardInfoBean {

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
        private int id;
        private String accid;
        private String nickname;
        /**
         * remark sits beside nickname with no link between them. The bean neither defaults one to
         * the other nor trims either.
         */
        private String remark;
        private String headimgurl;
        private String qq_headimgurl;
        private String wx_headimgurl;
        /**
         * ql_code is stored as given. This class never parses or formats it.
         */
        private String ql_code;
        private String province;
        private String city;
        private String desc;
        /**
         * is_friend is a String, so the three states are tested with "0".equals, "1".equals and
         * "2".equals. An unset value is null and matches none of them. Using == on these strings
         * would compare references, not text.
         */
        private String is_friend;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getQq_headimgurl() {
            return qq_headimgurl;
        }

        public void setQq_headimgurl(String qq_headimgurl) {
            this.qq_headimgurl = qq_headimgurl;
        }

        public String getWx_headimgurl() {
            return wx_headimgurl;
        }

        public void setWx_headimgurl(String wx_headimgurl) {
            this.wx_headimgurl = wx_headimgurl;
        }

        public String getQl_code() {
            return ql_code;
        }

        public void setQl_code(String ql_code) {
            this.ql_code = ql_code;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIs_friend() {
            return is_friend;
        }

        public void setIs_friend(String is_friend) {
            this.is_friend = is_friend;
        }
    }
}
