/*
 * Shows one row for each entry in mList, with the entries at the same index in mDateList and
 * mCountList. The other two lists must therefore be at least as long as mList. tv1 and tv2 always
 * receive their text, while tv3 appears only when the count string is non-empty.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;

import java.util.List;

public class ToolsBrandPondInfoListItemAdapter extends RecyclerView.Adapter<ToolsBrandPondInfoListItemAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * Read at the same index as mList, like mCountList.
     */
    private List<String> mDateList;
    private List<String> mCountList;


    public ToolsBrandPondInfoListItemAdapter(Context context, List<String> datas, List<String> dateList, List<String> countList) {
        this.mContext = context;
        this.mList = datas;
        this.mDateList = dateList;
        this.mCountList = countList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tools_brandpond_info_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.tv1.setText(mList.get(position));
        holder.tv2.setText(mDateList.get(position));
        // An empty count hides tv3 with GONE so it takes no space. A non-empty count sets the text
        // and makes tv3 visible again, which restores it on a recycled row that was hidden before.
        if (!mCountList.get(position).equals("")) {
            holder.tv3.setText(mCountList.get(position));
            holder.tv3.setVisibility(View.VISIBLE);
        } else {
            holder.tv3.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from mList alone; the lengths of the date and count lists are not
        // checked against it.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv2 = (TextView) itemView.findViewById(R.id.tv2);
            tv3 = (TextView) itemView.findViewById(R.id.tv3);
        }
    }

}
