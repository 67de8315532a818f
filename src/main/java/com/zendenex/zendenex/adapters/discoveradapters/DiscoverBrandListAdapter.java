/*
 * Binds a list of trademark history entries into rows of item_discover_brand, each showing an
 * entry's name and time. RecyclerView calls onCreateViewHolder to inflate a row and cache its
 * child views in a ViewHolder, then onBindViewHolder to fill that row from th_mlist at the given
 * position. When an entry carries keywords, the name is drawn again through
 * PartColorTextView.setPartText with a map from each keyword's text to its parsed background
 * color. Connector lines are hidden above the first row and below the last one.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.discoverbeans.TrademarkInfoBean2;
import com.zendenex.zendenex.customs.PartColorTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：品牌商标类
 */

public class DiscoverBrandListAdapter extends RecyclerView.Adapter<DiscoverBrandListAdapter.ViewHolder> {
    private Context mContext;

    /**
     * The initializer's empty list is replaced by whatever the constructor receives, which may be
     * null; getItemCount then reports zero rows.
     */
    private List<TrademarkInfoBean2.DataBean.TmHistoryBean> th_mlist = new ArrayList<>();
    public ListItemSelectLinstener th_listItemSelectLinstener = null;


    public DiscoverBrandListAdapter(Context mContext, List<TrademarkInfoBean2.DataBean.TmHistoryBean> th_mlist, ListItemSelectLinstener th_listItemSelectLinstener) {
        this.mContext = mContext;
        this.th_mlist = th_mlist;
        this.th_listItemSelectLinstener = th_listItemSelectLinstener;
    }


    //创建新View，被LayoutManager所调用
    @Override
    public DiscoverBrandListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_discover_brand, viewGroup, false);
        DiscoverBrandListAdapter.ViewHolder vh = new DiscoverBrandListAdapter.ViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(DiscoverBrandListAdapter.ViewHolder viewHolder, final int position) {
        // With three entries, row 0 hides view_line1 and row 2 hides view_line2, so the connecting
        // line stops at both ends of the list.
        if (position == 0) {
            viewHolder.view_line1.setVisibility(View.INVISIBLE);
        }
        if (position == th_mlist.size() - 1) {
            viewHolder.view_line2.setVisibility(View.INVISIBLE);
        }

        TrademarkInfoBean2.DataBean.TmHistoryBean tmHistoryBean = th_mlist.get(position);
        if (tmHistoryBean != null) {
            // The plain name is set first so the row still shows text when there are no keywords;
            // setPartText below redraws it when there are.
            viewHolder.tv1.setText(tmHistoryBean.getName());

            if (tmHistoryBean.getKeyword() != null && tmHistoryBean.getKeyword().size() > 0) {
                // Keyed by keyword text, so two keywords with the same text keep the color of the
                // later one.
                HashMap<String, Integer> map = new HashMap<>();

                for (int i = 0; i < tmHistoryBean.getKeyword().size(); i++) {
                    // Color.parseColor throws IllegalArgumentException on a color string it cannot
                    // parse, for example a value without the leading '#'.
                    map.put(tmHistoryBean.getKeyword().get(i).getText(), Color.parseColor(tmHistoryBean.getKeyword().get(i).getBackground_color()));
                }

                viewHolder.tv1.setPartText(tmHistoryBean.getName(), map, mContext.getResources().getColor(R.color.colorBlack262626));
            }
            viewHolder.tv2.setText(tmHistoryBean.getTime());

        }

        viewHolder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonUtils.isFastClick();
            }
        });

    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        if (th_mlist == null) {
            return 0;
        }
        return th_mlist.size();
    }


    /**
     * Looks up each row's views once per inflated layout so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private PartColorTextView tv1;
        private TextView tv2;

        private View view_line1, view_line2;

        public ViewHolder(View view) {
            super(view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
            tv1 = (PartColorTextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);

            view_line1 = view.findViewById(R.id.view_line1);
            view_line2 = view.findViewById(R.id.view_line2);
        }
    }
}
