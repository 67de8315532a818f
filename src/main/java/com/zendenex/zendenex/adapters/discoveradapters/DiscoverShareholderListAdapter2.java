/*
 * Binds a list of website entries into item_discover_shareholder rows and opens MyWebViewActivity
 * with an entry's jump URL when its row is tapped. Each row shows the entry's name and
 * description. th_fragmentTypeInt controls everything: only the value 0 produces rows and binding.
 * When an entry has keywords, their texts and parsed colours go to PartColorTextView, so matching
 * parts of the description are coloured and the rest is drawn in black.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.MyWebViewActivity;
import com.zendenex.zendenex.beans.discoverbeans.UnitInfoBean;
import com.zendenex.zendenex.customs.PartColorTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverShareholderListAdapter2 extends RecyclerView.Adapter<DiscoverShareholderListAdapter2.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, not a copy. When the type
     * is 0, that list must be non-null because getItemCount calls size() on it.
     */
    private List<UnitInfoBean.DataBeanXXX.MediaBean.WebSiteBean.DataBeanX> th_mlist_manager_shareholder = new ArrayList<>();
    /**
     * Only 0 enables rows. Any other value makes getItemCount return 0.
     */
    public int th_fragmentTypeInt = 0;
    private Context mContext;
    public ListItemSelectLinstener th_listItemSelectLinstener = null;

    public DiscoverShareholderListAdapter2(Context context, List<UnitInfoBean.DataBeanXXX.MediaBean.WebSiteBean.DataBeanX> shareholder, int fragmentTypeInt,  ListItemSelectLinstener listItemSelectLinstener) {
        mContext = context;
        th_mlist_manager_shareholder = shareholder;
        th_fragmentTypeInt = fragmentTypeInt;
        th_listItemSelectLinstener = listItemSelectLinstener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_shareholder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // getItemCount already reports no rows for other types, so this branch is the only binding
        // path that runs.
        if (th_fragmentTypeInt == 0) {
            UnitInfoBean.DataBeanXXX.MediaBean.WebSiteBean.DataBeanX infoBean = th_mlist_manager_shareholder.get(position);
            // For a null entry nothing is rebound, so a reused row keeps whatever texts and
            // listener it had.
            if (infoBean != null) {
                holder.tv1.setText(infoBean.getName());
                // The plain description goes in first. If keywords exist, the block below replaces
                // it with the coloured version.
                holder.tv2.setText(infoBean.getDesc());
                if(infoBean.getKeyword()!=null && infoBean.getKeyword().size()>0){
                    HashMap<String, Integer> textColorMap = new HashMap<>();
                    // Each keyword text maps to its colour, and a repeated text keeps the last
                    // colour. Color.parseColor throws IllegalArgumentException on a colour string
                    // it cannot parse.
                    for(int i=0;i<infoBean.getKeyword().size();i++){
                        textColorMap.put(infoBean.getKeyword().get(i).getText(), Color.parseColor(infoBean.getKeyword().get(i).getBackground_color()));
                    }
                    System.out.println("getDesc"+infoBean.getDesc());
                    // Text outside the mapped keywords is drawn in Color.BLACK.
                    holder.tv2.setPartText(infoBean.getDesc(), textColorMap, Color.BLACK);
                }
                // The listener captures this row's infoBean, so a tap uses that entry's jump
                // value.
                holder.allLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The page opens only when ButtonUtils.isFastClick() returns true;
                        // otherwise the tap does nothing.
                        if (ButtonUtils.isFastClick()) {
                            Intent intent=new Intent(mContext, MyWebViewActivity.class);
                            // The title extra is a fixed literal. The URL extra is the entry's
                            // jump value, passed through as is.
                            intent.putExtra("titleStr","网站");
                            intent.putExtra("urlStr",infoBean.getJump());
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        // With zero rows for any type but 0, onBindViewHolder is never reached in that case.
        if (th_fragmentTypeInt == 0)
            return th_mlist_manager_shareholder.size();
        return 0;
    }

    /**
     * Looks up the row's views once per inflated view. tv2 must be a PartColorTextView in the
     * layout for setPartText to apply.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv1;
        private PartColorTextView tv2;
        private LinearLayout allLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.allLayout);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
        }
    }
}
