package com.zendenex.zendenex.customs.discover;

import android.view.View;

/**
 * 吸顶更新监听接口
 * 
 */
public interface IDockingHeaderUpdateListener {

    /**
     * 更新时调用
     * @param headerView 吸顶view
     * @param itemPosition 吸顶view对应的item索引
     * @param dockingState 吸顶view的状态
     */
    public void onUpdate(View headerView, int itemPosition, boolean dockingState);

}
