/*
 * Holds one contact row for a list indexed by the IndexBar library: string fields with getters and
 * setters carry the contact's data, and three overrides tell the BaseIndexPinyinBean base what to
 * index. getTarget supplies showname as the text to index. setTop(true) takes an entry out of
 * pinyin conversion and the suspension header. Only setNickname and setTop return this, so only
 * they can be chained.
 */
package com.zendenex.zendenex.beans.receivebeans.groupchatbeans;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class FriendBean extends BaseIndexPinyinBean {

    /**
     * user :
     * accid :
     * headimgurl :
     * nickname :
     * remark : 中华人民共和国
     */

    private String user;
    private String headimgurl;
    private String nickname;
    private String remark;
    private String accid;
    /**
     * selected (a String) and isSelectBool (a boolean) are stored separately; setting one never
     * changes the other.
     */
    private String selected;
    private boolean isSelectBool;
    /*
     * 临时保存数据,用于传递给sidebar
     * 是否置顶
     * */
    private boolean isTop;
    public FriendBean() {
    }

    public FriendBean(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public FriendBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public boolean isTop() {
        return isTop;
    }

    public FriendBean setTop(boolean top) {

        isTop = top;
        return this;
    }

    //索引字号
    @Override
    public String getTarget() {
        // Neither constructor sets showname, so this returns null until setShowname is called;
        // nickname plays no part here.
        return showname;
    }

    @Override
    public boolean isNeedToPinyin() {
        //如果是置顶的$,就不需要去转拼音了
        return !isTop;
    }

    @Override
    public boolean isShowSuspension() {
        return !isTop;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public boolean getIsSelectBool() {
        return isSelectBool;
    }

    public void setIsSelectBool(boolean isSelectBool) {
        this.isSelectBool = isSelectBool;
    }

    /**
     * Declared after the methods but still read by getTarget; a field's position does not matter
     * to instance methods.
     */
    private String showname;
}
