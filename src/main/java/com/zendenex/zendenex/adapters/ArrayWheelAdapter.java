/*
 * Wheel-picker adapter over a list supplied at construction; a null list reads as zero items.
 */
package com.zendenex.zendenex.adapters;

import android.content.Context;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * 滚轮选择器的数据适配器：按顺序显示列表里的每一项
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private Context mContext;
    private List<T> mList;

    public ArrayWheelAdapter(Context context, List<T> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemsCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int index) {
        // A negative or out-of-range index returns null instead of throwing.
        if (mList != null && index >= 0 && index < mList.size()) {
            return mList.get(index);
        }
        return null;
    }

    @Override
    public int indexOf(T o) {
        // Matches items with equals and gives -1 when the item is absent or there is no list.
        return mList == null ? -1 : mList.indexOf(o);
    }
}
