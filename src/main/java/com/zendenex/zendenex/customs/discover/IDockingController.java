package com.zendenex.zendenex.customs.discover;

/**
 * 吸顶控制器接口
 * 
 */
public interface IDockingController {
    /**
     * 隐藏
     */
    int DOCKING_HEADER_HIDDEN=1;
    /**
     * 滑动
     */
    int DOCKING_HEADER_DOCKING=2;
    /**
     * 固定
     */
    int DOCKING_HEADER_DOCKED=3;

    /**
     * 获取吸顶header的状态
     *
     * @param firstVisibleItem 第一个可见的item索引
     * @param headerOffset     吸顶view和其下一个view之间的偏移量
     */
    public int getDockingState(int firstVisibleItem, int headerOffset);

}
