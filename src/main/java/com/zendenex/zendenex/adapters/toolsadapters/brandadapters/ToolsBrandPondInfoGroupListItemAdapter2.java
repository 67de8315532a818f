/*
 * Renders the nested rows built by ToolsBrandPondInfoGroupListItemAdapter from three index-aligned
 * lists: display text, a number and an item status. A first row whose text contains 类 is the
 * header and is shown in tv_name0 with a font loaded from assets; other rows use tv_name. Numeric
 * values lose ".0" before display. Rows whose status is "-1" get grey, struck-through name and
 * number text.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;

import java.util.List;

public class ToolsBrandPondInfoGroupListItemAdapter2 extends RecyclerView.Adapter<ToolsBrandPondInfoGroupListItemAdapter2.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    private List<String> mlistValue;
    private List<String> mlistItemStatus;


    public ToolsBrandPondInfoGroupListItemAdapter2(Context context, List<String> datas, List<String> values, List<String> itemStatus) {
        this.mContext = context;
        this.mList = datas;
        this.mlistValue = values;
        this.mlistItemStatus = itemStatus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_brandpond_info_group_item2, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String s = mList.get(position);
        // The header branch applies only at position 0 when the text contains 类. Stripping the
        // character turns "25类" into "25", drawn with the iconfont1.ttf typeface, which is loaded
        // from assets on each bind. Both branches set both visibilities, so a recycled row shows
        // only the matching view.
        if (position == 0 && s.contains("类")) {
            holder.tv_name0.setText(s.replace("类",""));
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "iconfont1.ttf");
            holder.tv_name0.setTypeface(typeface);
            holder.tv_name0.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.GONE);
        } else {
            holder.tv_name.setText(s);
            holder.tv_name0.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.VISIBLE);
        }
        // The header position, or a null mlistValue, skips this step and leaves tv_number
        // unchanged. Otherwise every ".0" is removed, so "3501.0" shows as "3501".
        if (mlistValue != null && mlistValue.get(position) != null) {
            String replace = String.valueOf(mlistValue.get(position)).replace(".0","");
            holder.tv_number.setText(replace);
        }
        // Status "-1" greys the name and number and ORs the strike-through flag into their
        // existing paint flags, so other paint flags are kept. A null status, as on the header,
        // skips this step.
        if (mlistItemStatus.get(position) != null && mlistItemStatus.get(position).equals("-1")) {
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
            holder.tv_number.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
            holder.tv_name.setPaintFlags(holder.tv_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_number.setPaintFlags(holder.tv_number.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name0;
        private TextView tv_name;
        private TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name0 = (TextView) itemView.findViewById(R.id.tv_name0);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }
}
