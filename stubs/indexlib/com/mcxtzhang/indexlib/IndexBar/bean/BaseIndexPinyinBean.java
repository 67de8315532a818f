/*
 * Stand-in for SuspensionIndexBar (com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean), which
 * no registry serves. Written from the app's FriendBean, which overrides getTarget,
 * isNeedToPinyin and isShowSuspension. IndexBar.setmSourceDatas fills the index tag of each row.
 *
 * No pinyin library is served, so there is no pinyin here: a row's tag is the first letter of its
 * target when that is an ASCII letter (upper-cased), and "#" for anything else (Chinese included).
 */
package com.mcxtzhang.indexlib.IndexBar.bean;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

public abstract class BaseIndexPinyinBean implements ISuspensionInterface {

    private String baseIndexTag;

    /** The text the row is indexed and sorted by. */
    public abstract String getTarget();

    /** false for rows kept on top with their target as the tag. */
    public boolean isNeedToPinyin() {
        return true;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return baseIndexTag;
    }

    public String getBaseIndexTag() {
        return baseIndexTag;
    }

    public void setBaseIndexTag(String baseIndexTag) {
        this.baseIndexTag = baseIndexTag;
    }
}
