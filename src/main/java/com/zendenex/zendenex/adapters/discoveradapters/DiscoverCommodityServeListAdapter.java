/*
 * Renders trademark info entries as rows of item_vommodity_serve, each pairing the normal goods
 * and group number with the rejected goods and group number, the latter struck through. Besides
 * the list, the constructor takes th_result, a JSON string that is parsed as TrademarkInfoBean on
 * every bind and gates the row's heading. The heading is built from an icon-font glyph, looked up
 * by the entry's icon_check name in IconFortBean.iconFortJsonStr and drawn with iconfont1.ttf from
 * assets, followed by the entry name. Divider lines appear only between rows.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.IconFortBean;
import com.zendenex.zendenex.beans.discoverbeans.TrademarkInfoBean;
import com.zendenex.zendenex.beans.discoverbeans.TrademarkInfoBean2;
import com.zendenex.zendenex.customs.PartColorTextView;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：品牌商标类
 */

public class DiscoverCommodityServeListAdapter extends RecyclerView.Adapter<DiscoverCommodityServeListAdapter.ViewHolder> {
    private Context mContext;

    private List<TrademarkInfoBean2.DataBean.TmInfoBean> th_mlist = new ArrayList<>();
    public ListItemSelectLinstener th_listItemSelectLinstener = null;


    /**
     * th_result must parse to a TrademarkInfoBean with non-null data, or the heading line in
     * tv_classX1 is left untouched for that row.
     */
    private String th_result, th_tmcodeStr;

    public DiscoverCommodityServeListAdapter(Context mContext, List<TrademarkInfoBean2.DataBean.TmInfoBean> th_mlist, String tmcodeStr, String result, ListItemSelectLinstener th_listItemSelectLinstener) {
        this.mContext = mContext;
        this.th_mlist = th_mlist;
        this.th_tmcodeStr = tmcodeStr;
        this.th_result = result;
        this.th_listItemSelectLinstener = th_listItemSelectLinstener;
    }


    //创建新View，被LayoutManager所调用
    @Override
    public DiscoverCommodityServeListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_vommodity_serve, viewGroup, false);
        DiscoverCommodityServeListAdapter.ViewHolder vh = new DiscoverCommodityServeListAdapter.ViewHolder(view);
        return vh;
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(DiscoverCommodityServeListAdapter.ViewHolder viewHolder, final int position) {
        TrademarkInfoBean2.DataBean.TmInfoBean tmHistoryBean = th_mlist.get(position);
        if (tmHistoryBean != null) {
            viewHolder.commodity_class1.setText(tmHistoryBean.getNormal_goods());
            viewHolder.commodity_class_num1.setText(tmHistoryBean.getNormal_tm_group());

            // The rejected block is hidden only when both the rejected goods and the rejected
            // group are null or empty; either one being non-empty keeps it shown.
            if ((tmHistoryBean.getAbnormal_goods() == null || tmHistoryBean.getAbnormal_goods().equals("")) && (tmHistoryBean.getAbnormal_tm_group() == null || tmHistoryBean.getAbnormal_tm_group().equals(""))) {
                viewHolder.layout_2.setVisibility(View.GONE);
            }

            // Type "2" gives the partially rejected label; any other value, null included, gives
            // the fully rejected one.
            if (tmHistoryBean.getType() != null && tmHistoryBean.getType().equals("2")) {
                viewHolder.tv_classX2.setText("部分被驳回");
            } else {
                viewHolder.tv_classX2.setText("全部被驳回");
            }
            viewHolder.commodity_class2.setText(tmHistoryBean.getAbnormal_goods());
            // The strikethrough flag is added to the existing paint flag set.
            viewHolder.commodity_class2.getPaint().setFlags(viewHolder.commodity_class2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            viewHolder.commodity_class_num2.setText(tmHistoryBean.getAbnormal_tm_group());
            // The group number is struck through the same way as the goods text above.
            viewHolder.commodity_class_num2.getPaint().setFlags(viewHolder.commodity_class_num2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线


            // The group number view collapses when its text is blank after trimming, so a value of
            // "  " hides it just like an empty one; this visibility also decides v_line0 further
            // down.
            if (viewHolder.commodity_class_num1.getText().toString().trim().length() <= 0) {
                viewHolder.commodity_class_num1.setVisibility(View.GONE);
            } else {
                viewHolder.commodity_class_num1.setVisibility(View.VISIBLE);

            }


            // Parsing happens on every bind; malformed JSON in th_result makes Gson throw
            // JsonSyntaxException.
            Gson gson = new Gson();
            TrademarkInfoBean trademarkInfoBean = gson.fromJson(th_result, TrademarkInfoBean.class);
            if (trademarkInfoBean != null && trademarkInfoBean.getData() != null) {
                // Stays empty when no glyph name matches, in which case no icon text or typeface
                // is applied.
                String codeS = "";

                IconFortBean iconFortBean = gson.fromJson(IconFortBean.iconFortJsonStr, IconFortBean.class);
                if (iconFortBean != null) {
                    // Finds the glyph whose name equals icon_check and turns its hex code into an
                    // HTML character reference, for example "e6a1" becomes "&#xe6a1;", which
                    // Html.fromHtml renders as a single character.
                    for (int i = 0; i < iconFortBean.getGlyphs().size(); i++) {
                        if (tmHistoryBean.getIcon_check().equals(iconFortBean.getGlyphs().get(i).getName())) {
                            codeS = "&#x" + iconFortBean.getGlyphs().get(i).getUnicode() + ";";
                            break;
                        }
                    }

                }

                // The font is loaded from the app's assets on each bind.
                Typeface iconfont = Typeface.createFromAsset(mContext.getAssets(), "iconfont1.ttf");
                if (codeS != null && !codeS.equals("")) {
                    viewHolder.tv_classX1.setText(Html.fromHtml(codeS));
                    viewHolder.tv_classX1.setTypeface(iconfont);
                }

                // Builds on the current text of tv_classX1, which holds the rendered glyph when
                // one was found just above, then adds two spaces and the entry name.
                viewHolder.tv_classX1.setText(viewHolder.tv_classX1.getText().toString() + "  " + tmHistoryBean.getName());
            }


            // Both dividers are reset to GONE on every bind and shown again only for rows that are
            // not last in a list of two or more; with three rows, rows 0 and 1 get v_line and row
            // 2 gets none, while v_line0 is added only where the group number view is empty.
            viewHolder.v_line0.setVisibility(View.GONE);
            viewHolder.v_line.setVisibility(View.GONE);
            if (th_mlist.size() > 1) {
                if (position >= 0 && position < th_mlist.size() - 1) {
                    if (viewHolder.commodity_class_num1.getText().toString().trim().length() <= 0) {
                        viewHolder.v_line0.setVisibility(View.VISIBLE);
                    }
                    viewHolder.v_line.setVisibility(View.VISIBLE);
                }
            }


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
        return th_mlist.size();

    }


    /**
     * Caches every child view of a row once per inflated layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private TextView tv_code, tv_classX1, commodity_class1, commodity_class_num1;
        private TextView tv_classX2, commodity_class2, commodity_class_num2;
        private View v_h, v_line, v_line0;

        private PartColorTextView tv1;
        private TextView tv2;
        private LinearLayout layout_2;


        public ViewHolder(View view) {
            super(view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
            v_line0 = view.findViewById(R.id.v_line0);
            v_line = view.findViewById(R.id.v_line);

            tv1 = (PartColorTextView) view.findViewById(R.id.tv1);
            tv2 = (TextView) view.findViewById(R.id.tv2);

            tv_code = view.findViewById(R.id.tv_code);
            tv_classX1 = view.findViewById(R.id.tv_classX1);
            commodity_class1 = view.findViewById(R.id.commodity_class1);
            commodity_class_num1 = view.findViewById(R.id.commodity_class_num1);
            v_h = view.findViewById(R.id.v_h);
            tv_classX2 = view.findViewById(R.id.tv_classX2);
            commodity_class2 = view.findViewById(R.id.commodity_class2);
            commodity_class_num2 = view.findViewById(R.id.commodity_class_num2);
            layout_2 = view.findViewById(R.id.layout_2);
        }
    }
}
