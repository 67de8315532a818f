/*
 * Shows one row per search result, each a ColorFontTextView given the result's name, the entered
 * search string and the colour "#186FFF" through chained setTextStyle calls. Tapping a row reports
 * that row's position, as a decimal string, to th_listItemSelectLinstener, but only while
 * ButtonUtils.isFastClick() returns true.
 */
package com.zendenex.zendenex.adapters.doneadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.List;

public class DoneListsSearchAdapter extends RecyclerView.Adapter<DoneListsSearchAdapter.ViewHolder> {

    private Context mContext;//上下文
    /**
     * Rows are read from this list by index and the reference is kept as passed, so callers must
     * notify the adapter after changing it; a null list makes getItemCount throw.
     */
    private List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList;
    private ListItemSelectLinstener th_listItemSelectLinstener;//选择监听器
    /**
     * Passed to every row's setTextStyle call; no member here changes it after construction.
     */
    private String mSearchStr;//输入的搜索字段

    public DoneListsSearchAdapter(Context mContext, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, String mSearchStr, ListItemSelectLinstener th_listItemSelectLinstener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mSearchStr = mSearchStr;
        this.th_listItemSelectLinstener = th_listItemSelectLinstener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pop_search_city_one, viewGroup, false);
        ViewHolder bh = new ViewHolder(view);

        return bh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position is final and captured by the click handler, so the handler reports the index
        // this row had when it was bound.
        final DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean bean = mList.get(position);
        System.out.println("搞定搜索输入框输入匹配颜色" + bean.getName());

        holder.tv_search_city.setTextStyle(bean.getName(), mSearchStr, "null")
                .setTextStyle("#186FFF")
                .setTextStyle("null");

        //把当前点击的位置传递回父页面
        holder.tv_search_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ButtonUtils.isFastClick()) {
                    if (th_listItemSelectLinstener != null) {
                        // The index is sent as text, e.g. the fourth row sends "3"; nothing is
                        // sent when the listener is null.
                        th_listItemSelectLinstener.getSelectStr(position + "");
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ColorFontTextView tv_search_city;//选项

        public ViewHolder(View itemView) {
            super(itemView);
            tv_search_city = (ColorFontTextView) itemView.findViewById(R.id.tv_search_city);
        }
    }

}
