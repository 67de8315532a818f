/*
 * Builds a vertical list of trademark classes, one row per string in mList. Each row is titled
 * with its class followed by 类 and holds a nested RecyclerView of that class's group entries.
 * mList and mTmGroupListBeanList run in parallel: the row at position n reads its groups from
 * mTmGroupListBeanList.get(n). On every bind, getData builds three index-aligned lists with a
 * header entry first, hands them to ToolsBrandPondInfoGroupListItemAdapter2, then scrolls the
 * row's ScrollView back to the top.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.discoverbeans.TrademarkInfoBean2;

import java.util.ArrayList;
import java.util.List;

public class ToolsBrandPondInfoGroupListItemAdapter extends RecyclerView.Adapter<ToolsBrandPondInfoGroupListItemAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mList;
    /**
     * Indexed by the same position as mList; each inner list holds the groups of that row's class.
     */
    private List<List<TrademarkInfoBean2.DataBean.TmInfoBean.TmGroupListBean>> mTmGroupListBeanList;


    public ToolsBrandPondInfoGroupListItemAdapter(Context context, List<String> datas,
                                                  List<List<TrademarkInfoBean2.DataBean.TmInfoBean.TmGroupListBean>> tmGroupListBeanList) {
        this.mContext = context;
        this.mList = datas;
        this.mTmGroupListBeanList = tmGroupListBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_brandpond_info_group_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String s = mList.get(position);
        // The title must be set before getData, because getData reads it back as the nested list's
        // header text.
        holder.tv_title.setText(s+"类");
        getData(holder.scrollviewTop, holder.rv_main_group, s, holder.tv_title, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ScrollView scrollviewTop;
        private TextView tv_title;
        private RecyclerView rv_main_group;


        public ViewHolder(View itemView) {
            super(itemView);
            scrollviewTop = (ScrollView) itemView.findViewById(R.id.scrollviewTop);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            rv_main_group = (RecyclerView) itemView.findViewById(R.id.rv_main_group);

        }
    }

    /**
     * Each bind installs a fresh layout manager and a fresh nested adapter on the row's
     * RecyclerView, replacing whatever a recycled row held. list1 is the row position used to pick
     * the groups.
     */
    private void getData(ScrollView scrollView, RecyclerView recyclerView, String list2, TextView textView, int list1) {
        // Each row gets its own lists, since the nested adapter keeps them.
        List<String> mlist = new ArrayList<>();
        List<String> mlistValue = new ArrayList<>();
        List<String> mlistItemStatus = new ArrayList<>();
        // A vertical grid with one column lays out as a plain vertical list; setOrientation
        // repeats the orientation already passed to the constructor.
        GridLayoutManager gridManager = new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        gridManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridManager);
        // Index 0 is the header, the trimmed title text such as "25类". It gets a null value and a
        // null status so the three lists keep the same length and stay index-aligned.
        mlist.add(textView.getText().toString().trim());
        mlistValue.add(null);
        mlistItemStatus.add(null);

        // Appends the item name, tmgroup value and item status of each group in source order. A
        // class with 3 groups gives a nested list of 4 rows.
        for (int i = 0; i < mTmGroupListBeanList.get(list1).size(); i++) {
            mlist.add(mTmGroupListBeanList.get(list1).get(i).getItemName());
            mlistValue.add(mTmGroupListBeanList.get(list1).get(i).getTmgroup());
            mlistItemStatus.add(mTmGroupListBeanList.get(list1).get(i).getItemStatus());
        }
        ToolsBrandPondInfoGroupListItemAdapter2 adapter = new ToolsBrandPondInfoGroupListItemAdapter2(mContext, mlist, mlistValue, mlistItemStatus);
        recyclerView.setAdapter(adapter);

        // Returns the row's ScrollView to the top after its nested content has been replaced.
        scrollView.smoothScrollTo(0, 0);
    }
}
