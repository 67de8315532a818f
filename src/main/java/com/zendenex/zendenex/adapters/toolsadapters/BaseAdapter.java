/*
 * Abstract RecyclerView adapter base that builds one LayoutInflater from the constructor's Context
 * for subclasses to inflate rows, and makes each subclass provide a notifyDataSetChanged overload
 * that takes a new list of strings.
 */
package com.zendenex.zendenex.adapters.toolsadapters;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 工具列表适配器的基类：保存 LayoutInflater 供子类创建条目。
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private LayoutInflater mInflater;

    public BaseAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public abstract void notifyDataSetChanged(List<String> dataList);
}
