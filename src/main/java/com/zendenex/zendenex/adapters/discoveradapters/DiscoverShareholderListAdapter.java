/*
 * Drives the list on one company's structure tab: shareholders when th_fragmentTypeInt is 0 and
 * branch offices when it is 1. getItemCount and onBindViewHolder both read only the list that
 * matches this value. Any other value gives zero rows. Each row shows a name and a description.
 * Shareholder rows can also show a holding marker and keyword colouring. A tap opens either the
 * full list screen for the company given by th_lscInfo and th_lidInfo, or the company page of the
 * row's own lid when that lid is set and not "0".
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
import com.zendenex.zendenex.activitys.discoveractivitys.DiscoverSearchListUnitInfoActivity2;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoBranchListActivity;
import com.zendenex.zendenex.activitys.discoveractivitys.TwoShareholderListActivity;
import com.zendenex.zendenex.beans.discoverbeans.UnitInfoBean;
import com.zendenex.zendenex.customs.PartColorTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiscoverShareholderListAdapter extends RecyclerView.Adapter<DiscoverShareholderListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * These empty defaults are replaced by the constructor's arguments, so the caller's lists are
     * the ones used.
     */
    private List<UnitInfoBean.DataBeanXXX.StructureBean.ManagerShareholderBean.DataBean> th_mlist_manager_shareholder = new ArrayList<>();
    private List<UnitInfoBean.DataBeanXXX.StructureBean.BranchOfficeBean.DataBean> th_mlist_branch_office = new ArrayList<>();
    public int th_fragmentTypeInt = 0;//0为股东信息0，1为分支机构
    public String th_lidInfo = "";//对方lid
    public String th_lscInfo = "";//对方lsc
    public ListItemSelectLinstener th_listItemSelectLinstener = null;

    public DiscoverShareholderListAdapter(
            Context mContext,
            List<UnitInfoBean.DataBeanXXX.StructureBean.ManagerShareholderBean.DataBean> th_mlist_manager_shareholder,
            List<UnitInfoBean.DataBeanXXX.StructureBean.BranchOfficeBean.DataBean> th_mlist_branch_office,
            int fragmentTypeInt,
            String th_lscInfo,
            String th_lidInfo,
            ListItemSelectLinstener listItemSelectLinstener) {
        this.mContext = mContext;
        this.th_mlist_manager_shareholder = th_mlist_manager_shareholder;
        this.th_mlist_branch_office = th_mlist_branch_office;
        // Fixed for this adapter's lifetime. It must match which of the two lists actually holds
        // data.
        this.th_fragmentTypeInt = fragmentTypeInt;
        this.th_listItemSelectLinstener = listItemSelectLinstener;
        this.th_lscInfo = th_lscInfo;
        this.th_lidInfo = th_lidInfo;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_shareholder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set first, so a row with its own company page replaces it below. Any other row of tab 0
        // opens TwoShareholderListActivity and of tab 1 TwoBranchListActivity, both for
        // th_lscInfo and th_lidInfo.
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastClick()) {
                    if (th_fragmentTypeInt == 0) {
                        Intent intent = new Intent(mContext, TwoShareholderListActivity.class);
                        intent.putExtra("lsc", th_lscInfo);
                        intent.putExtra("lid", th_lidInfo);
                        mContext.startActivity(intent);
                    }
                    if (th_fragmentTypeInt == 1) {
                        Intent intent = new Intent(mContext, TwoBranchListActivity.class);
                        intent.putExtra("lsc", th_lscInfo);
                        intent.putExtra("lid", th_lidInfo);
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        if (th_fragmentTypeInt == 0) {
            UnitInfoBean.DataBeanXXX.StructureBean.ManagerShareholderBean.DataBean th_infoBean = th_mlist_manager_shareholder.get(position);
            if (th_infoBean != null) {
                // An is_holding of "1" gives the highlighted background and shows img_2. Any other
                // value, including null, gives the plain background and makes img_2 INVISIBLE,
                // which keeps its space in the layout.
                if (th_infoBean.getIs_holding() != null && th_infoBean.getIs_holding().equals("1")) {
                    //有对外控股
                    holder.allLayout.setBackgroundResource(R.drawable.bg_solid_all_gray_e1ecff_4dp);
                    holder.img_2.setVisibility(View.VISIBLE);
                } else {
                    holder.allLayout.setBackgroundResource(R.drawable.bg_solid_all_gray_f4f7fa_4dp);
                    holder.img_2.setVisibility(View.INVISIBLE);
                }

                holder.tv1.setText(th_infoBean.getName());
                holder.tv2.setText(th_infoBean.getDesc());

                // Builds a map from keyword text to colour for PartColorTextView. "%25" is turned
                // back into "%" in both the keywords and the description so that they match.
                // Example: keyword "51.2%25" with "#FF0000" maps "51.2%" to red, and a description
                // containing "51.2%25" is shown with "51.2%". Color.parseColor throws
                // IllegalArgumentException on a colour string it cannot parse. A keyword text that
                // appears twice keeps the colour of its last occurrence.
                if (th_infoBean.getKeyword() != null && th_infoBean.getKeyword().size() > 0) {
                    HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
                    for (int i = 0; i < th_infoBean.getKeyword().size(); i++) {
                        if (th_infoBean.getKeyword().get(i).getText().contains("%25")) {
                            hashMap.put(th_infoBean.getKeyword().get(i).getText().replaceAll("%25", "%"), Color.parseColor(th_infoBean.getKeyword().get(i).getBackground_color()));
                        } else {
                            hashMap.put(th_infoBean.getKeyword().get(i).getText(), Color.parseColor(th_infoBean.getKeyword().get(i).getBackground_color()));
                        }
                    }
                    // This call replaces the plain text set just above with the decoded
                    // description, coloured through the map and given Color.BLACK.
                    if (th_infoBean.getDesc().contains("%25")) {
                        holder.tv2.setPartText(th_infoBean.getDesc().replaceAll("%25", "%"), hashMap, Color.BLACK);
                    } else {
                        holder.tv2.setPartText(th_infoBean.getDesc(), hashMap, Color.BLACK);
                    }
                }
                // Lid "0" means there is no linked company, so the arrow is hidden and the tap keeps
                // opening the full list. A null lid leaves the arrow as it was.
                if (th_infoBean.getLid() != null && th_infoBean.getLid().equals("0")) {
                    holder.img_go.setVisibility(View.GONE);
                }
                if (th_infoBean.getLid() != null && !th_infoBean.getLid().equals("0")) {
                    holder.img_go.setVisibility(View.VISIBLE);
                    holder.allLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastClick()) {
                                Intent intent = new Intent(mContext, DiscoverSearchListUnitInfoActivity2.class);
                                intent.putExtra("lsc", th_infoBean.getLsc());
                                intent.putExtra("id", th_infoBean.getLid());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            }
        } else if (th_fragmentTypeInt == 1) {
            // Branch rows have no holding flag or keywords, so the background and img_2 come from
            // the layout.
            UnitInfoBean.DataBeanXXX.StructureBean.BranchOfficeBean.DataBean th_infoBean = th_mlist_branch_office.get(position);

            if (th_infoBean != null) {
                holder.tv1.setText(th_infoBean.getName());
                System.out.println("getDesc===" + th_infoBean.getDesc());
                holder.tv2.setText(th_infoBean.getDesc());

                // Branch rows follow the same lid rule as shareholder rows: "0" hides the arrow,
                // and any other non-null lid links the row to that company's page with its own
                // lsc.
                if (th_infoBean.getLid() != null && th_infoBean.getLid().equals("0")) {
                    holder.img_go.setVisibility(View.GONE);
                }
                if (th_infoBean.getLid() != null && !th_infoBean.getLid().equals("0")) {
                    holder.img_go.setVisibility(View.VISIBLE);
                    holder.allLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ButtonUtils.isFastClick()) {
                                Intent intent = new Intent(mContext, DiscoverSearchListUnitInfoActivity2.class);
                                intent.putExtra("lsc", th_infoBean.getLsc());
                                intent.putExtra("id", th_infoBean.getLid());
                                mContext.startActivity(intent);
                            }
                        }
                    });
                }
            }

        }

    }


    @Override
    public int getItemCount() {
        // Must choose the list the same way onBindViewHolder does. Otherwise a position could
        // point past the end of the list being read.
        if (th_fragmentTypeInt == 0) {
            return th_mlist_manager_shareholder.size();
        } else if (th_fragmentTypeInt == 1) {
            return th_mlist_branch_office.size();
        }
        return 0;
    }

    /**
     * tv2 is a PartColorTextView, so that parts of a shareholder's description can be coloured.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private ImageView img_2;
        private TextView tv1;
        private PartColorTextView tv2;
        private ImageView img_go;


        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.allLayout);
            img_2 = itemView.findViewById(R.id.img_2);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            img_go = itemView.findViewById(R.id.img_go);
        }
    }

}
