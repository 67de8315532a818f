/*
 * Lists branch entries in item_branch_list_item rows showing name, legal name and found date. An
 * entry whose lid is the string "0" shows no go arrow and cannot be tapped. Any other entry,
 * including one with a null lid, shows the arrow. A tap on such an entry that passes
 * ButtonUtils.isFastClick() opens DiscoverSearchListUnitInfoActivity2 with the entry's lsc and
 * lid.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.beans.discoverbeans.TwoShareholderListBean;
import com.zendenex.zendenex.interfaces.PopSelectCancelListener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.List;

public class TwoBranchItemAdapter extends RecyclerView.Adapter<TwoBranchItemAdapter.ViewHolder> {
    /**
     * This holds the caller's list by reference, and the list must be non-null because
     * getItemCount calls size() without a check.
     */
    private List<TwoShareholderListBean.DataBean.BranchBean.ListsBeanX> th_mList;
    private Context mContext;
    private PopSelectCancelListener th_popSelectCancelListener;

    public TwoBranchItemAdapter(Context context, List<TwoShareholderListBean.DataBean.BranchBean.ListsBeanX> duplicate, PopSelectCancelListener listener) {
        mContext = context;
        th_mList = duplicate;
        th_popSelectCancelListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TwoShareholderListBean.DataBean.BranchBean.ListsBeanX infoBean = th_mList.get(position);
        holder.tv_name.setText(infoBean.getName());
        holder.tv1.setText(infoBean.getLegal_name());
        holder.tv2.setText(infoBean.getFound_date());
        // The lid is compared as a string, and "0" marks a row with nothing to open. A null lid
        // fails this test and goes to the clickable branch.
        if(infoBean.getLid()!=null && infoBean.getLid().equals("0")){
            // Clearing the listener matters because rows are reused. Without it, a reused row
            // would keep the listener of the entry bound to it before.
            holder.layout_all.setOnClickListener(null);
            holder.img_go.setVisibility(View.GONE);
        }else{
            // The arrow and the listener are both set here, so a reused row that was hidden before
            // becomes visible and tappable again.
            holder.img_go.setVisibility(View.VISIBLE);
            holder.layout_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen opens only when ButtonUtils.isFastClick() returns true.
                    if (ButtonUtils.isFastClick()) {
                        Intent intent = new Intent(mContext, DiscoverSearchListUnitInfoActivity2.class);
                        // The lsc and lid extras are taken from the tapped entry, which the
                        // listener captured at bind time.
                        intent.putExtra("lsc",infoBean.getLsc());
                        intent.putExtra("id", infoBean.getLid());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is no type gate here, so every entry in the list becomes a row.
        return th_mList.size();
    }

    /**
     * Caches the row's views once per inflated view. The layout must contain layout_all, tv_name,
     * img_go, tv1 and tv2.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv1;
        private TextView tv2;
        private LinearLayout layout_all;
        private ImageView img_go;

        public ViewHolder(View itemView) {
            super(itemView);
            layout_all = (LinearLayout) itemView.findViewById(R.id.layout_all);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_go = (ImageView) itemView.findViewById(R.id.img_go);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
        }
    }
}
