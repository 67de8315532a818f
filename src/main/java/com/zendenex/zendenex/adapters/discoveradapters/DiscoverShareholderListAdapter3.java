/*
 * Binds brand entries into item_discover_shareholder rows and routes a row tap by how many matches
 * the entry has. Each row shows a name and a description whose keywords are coloured through
 * PartColorTextView. Rows exist only when th_fragmentTypeInt is 0, because getItemCount returns 0
 * otherwise. The go arrow is hidden on every row. A tap with a count of exactly one opens
 * DiscoverSearchListInfoActivity for the entry's lid. A count above one opens
 * TwoBrandListActivity2 with the lid and the lsc and lid strings given at construction.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListInfoActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoBrandListActivity2;
import com.zendenex.zendenex.beans.discoverbeans.UnitInfoBean;
import com.zendenex.zendenex.customs.PartColorTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverShareholderListAdapter3 extends RecyclerView.Adapter<DiscoverShareholderListAdapter3.ViewHolder> {
    /**
     * This holds the caller's list by reference, and the list must be non-null when the type is 0.
     */
    private List<UnitInfoBean.DataBeanXXX.ResourceBean.TmBrandBean.DataBeanXX> th_mlist_manager_shareholder = new ArrayList<>();
    public int th_fragmentTypeInt = 0;
    /**
     * Forwarded unchanged as the "lsc" extra when a tapped entry has more than one match.
     * th_lidInfoStr is forwarded the same way as "lid".
     */
    public String th_lscInfoStr = "";
    public String th_lidInfoStr = "";
    private Context mContext;
    public ListItemSelectLinstener th_listItemSelectLinstener = null;

    public DiscoverShareholderListAdapter3(Context context, List<UnitInfoBean.DataBeanXXX.ResourceBean.TmBrandBean.DataBeanXX> shareholder, int fragmentTypeInt, String lscInfoStr, String lidInfoStr, ListItemSelectLinstener listItemSelectLinstener) {
        mContext = context;
        th_mlist_manager_shareholder = shareholder;
        th_fragmentTypeInt = fragmentTypeInt;
        th_lscInfoStr = lscInfoStr;
        th_lidInfoStr = lidInfoStr;
        th_listItemSelectLinstener = listItemSelectLinstener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_shareholder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The entry is fetched outside the type check so the click listener set below can capture
        // it.
        UnitInfoBean.DataBeanXXX.ResourceBean.TmBrandBean.DataBeanXX infoBean = th_mlist_manager_shareholder.get(position);
        if (th_fragmentTypeInt == 0) {
            if (infoBean != null) {
                holder.tv1.setText(infoBean.getName());
                // tv2 receives the description with keyword colours when at least one keyword
                // exists, and plain otherwise. A repeated keyword keeps the last colour, and a
                // malformed colour string throws from Color.parseColor.
                if(infoBean.getKeyword()!=null && infoBean.getKeyword().size()>0){
                    HashMap<String, Integer> textColorMap = new HashMap<>();
                    for(int i=0;i<infoBean.getKeyword().size();i++){
                        textColorMap.put(infoBean.getKeyword().get(i).getText(), Color.parseColor(infoBean.getKeyword().get(i).getBackground_color()));
                    }
                    System.out.println("getDesc"+infoBean.getDesc());
                    holder.tv2.setPartText(infoBean.getDesc(), textColorMap, Color.BLACK);
                } else {
                    // Calling setPartText with an empty map still rewrites tv2 on a reused row,
                    // showing the whole description in black.
                    holder.tv2.setPartText(infoBean.getDesc(), new HashMap<String, Integer>(), Color.BLACK);
                }
            }
        }
        // Hidden for every row, whatever the entry holds.
        holder.img_go.setVisibility(View.GONE);
        // The listener is attached even when infoBean is null. Both branches inside test for null,
        // so a tap on such a row starts nothing.
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastClick()) {
                    // The two tests are mutually exclusive. For example, a count of 1 opens the
                    // single record with lid as "id", a count of 3 skips to the next branch, and a
                    // count of 0 or less starts nothing.
                    if (infoBean != null && infoBean.getCount() == 1) {
                        Intent intent = new Intent(mContext, DiscoverSearchListInfoActivity.class);
                        intent.putExtra("id", infoBean.getLid());
                        mContext.startActivity(intent);
                    }
                    if (infoBean != null && infoBean.getCount() > 1) {
                        // For several matches, the list screen gets the lid as "brand_id" along
                        // with this adapter's lsc and lid strings.
                        Intent intent=new Intent(mContext, TwoBrandListActivity2.class);
                        intent.putExtra("brand_id",infoBean.getLid());
                        intent.putExtra("lsc",th_lscInfoStr);
                        intent.putExtra("lid",th_lidInfoStr);
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A type other than 0 gives zero rows, so the binding above never runs for it.
        if (th_fragmentTypeInt == 0)
            return th_mlist_manager_shareholder.size();
        return 0;
    }

    /**
     * The layout must contain allLayout, tv1, tv2 and img_go. img_go is looked up only so
     * onBindViewHolder can hide it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1;
        private PartColorTextView tv2;
        private LinearLayout allLayout;
        private ImageView img_go;

        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.allLayout);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            img_go = itemView.findViewById(R.id.img_go);
        }
    }
}
