/*
 * Lists search suggestions from a list of strings, each shown in a ColorFontTextView with the
 * search string marked, and hands the tapped row's position as text to a ListItemSelectLinstener.
 * The data, search term and listener all come from the constructor. Each bind styles the name and
 * sets the click listener on the whole-row LinearLayout, so a tap anywhere in the row counts.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;

import java.util.List;

/**
 * 搜索联想列表：关键字高亮显示，点击条目时把位置（十进制字符串）回调出去
 */
public class ToolsBrandPondSearchRecordAdapter extends RecyclerView.Adapter<ToolsBrandPondSearchRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private String mSearchStr;
    /**
     * May be null; taps are then ignored.
     */
    private ListItemSelectLinstener th_listItemSelectLinstener;

    public ToolsBrandPondSearchRecordAdapter(Context context, List<String> datas, String searchStr, ListItemSelectLinstener listItemSelectLinstener) {
        this.mContext = context;
        this.mList = datas;
        this.mSearchStr = searchStr;
        this.th_listItemSelectLinstener = listItemSelectLinstener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_search_record, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //关键字变蓝
        holder.tv_name.setTextStyle(mList.get(position), mSearchStr, "null")
                .setTextStyle("#186FFF")
                .setTextStyle("null");
        holder.layout_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (th_listItemSelectLinstener != null) {
                    // Unlike the order-search adapter there is no ButtonUtils check, so every tap
                    // fires; row 0 is sent as "0".
                    th_listItemSelectLinstener.getSelectStr(position + "");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_all;
        private ColorFontTextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_all = itemView.findViewById(R.id.layout_all);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
