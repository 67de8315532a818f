/*
 * Binds each ProductDataBean of an order-confirmation list into a row inflated from
 * item_confirm_order_item. Each row shows a name, a description with the first trademark class
 * appended, a logo with rounded corners loaded through Glide, and a price with sized text. The
 * adapter keeps the caller's list by reference, so getItemCount and onBindViewHolder see whatever
 * that list holds when RecyclerView asks for it. Changes to the list still need the usual
 * RecyclerView notify calls.
 */
package com.zendenex.zendenex.adapters.toolsadapters.brandadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.toolbeans.brandbeans.ConfirmOrderBean;
import com.zendenex.zendenex.customs.AmountView;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class ConfirmOrderListItemAdapter extends RecyclerView.Adapter<ConfirmOrderListItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; each adapter position indexes straight into it.
     */
    private List<ConfirmOrderBean.DataBean.ProductDataBean> mList;

    public ConfirmOrderListItemAdapter(Context context, List<ConfirmOrderBean.DataBean.ProductDataBean> datas) {
        this.mContext = context;
        this.mList = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConfirmOrderBean.DataBean.ProductDataBean dataBean = mList.get(position);
        holder.tv_name.setText(dataBean.getObject_name());
        // tv_info starts as the product name. When tm_info has at least one entry, two spaces, the
        // first entry's class and 类 are appended, so name A with class 25 gives "A  25类". Entries
        // after the first are ignored.
        holder.tv_info.setText(dataBean.getName());
        if (dataBean.getTm_info() != null && dataBean.getTm_info().size() > 0) {
            holder.tv_info.setText(holder.tv_info.getText().toString() + "  " + dataBean.getTm_info().get(0).getClassX() + "类");
        }
        // Passes false to the AmountView on every bind, so recycled rows always get the same
        // setting.
        holder.amount_view.setClick(false);
        // The placeholder shows until the image arrives. The corner radius is 4 dp, converted to
        // pixels for the device through DensityUtil.dip2px.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
        Glide.with(mContext).load(dataBean.getSelf_logo_url()).apply(options).into(holder.img_head);

        // Plain text is set first, and the setTextStyle calls below restyle the same string. A
        // null price becomes the text "¥null" through string concatenation and takes the else
        // branch.
        holder.tv_prce.setText("¥" + dataBean.getPrice());
        // Prices ending in ".00", such as "¥12.00", are styled with a three-part pattern and sizes
        // 10|17|10. Others, such as "¥12.50", use a two-part pattern with sizes 10|17. Every part
        // is bold.
        if (dataBean.getPrice() != null && dataBean.getPrice().endsWith(".00")) {
            holder.tv_prce.setTextStyle("¥" + dataBean.getPrice(), "¥||.00", "10|17|10").setTextStyle("bold|bold|bold");
        } else {
            holder.tv_prce.setTextStyle("¥" + dataBean.getPrice(), "¥||", "10|17").setTextStyle("bold|bold");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's child views once per inflated view, so rebinding a recycled row does no
     * further findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_main_item;
        private ImageView img_head;
        private TextView tv_type1;
        private TextView tv_type2;
        private TextView tv_info;
        private ColorFontTextView tv_prce;
        private AmountView amount_view;
        private TextView tv_name;


        public ViewHolder(View itemView) {
            super(itemView);
            rv_main_item = (RecyclerView) itemView.findViewById(R.id.rv_main_item);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_type1 = (TextView) itemView.findViewById(R.id.tv_type1);
            tv_type2 = (TextView) itemView.findViewById(R.id.tv_type2);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_prce = (ColorFontTextView) itemView.findViewById(R.id.tv_prce);
            amount_view = (AmountView) itemView.findViewById(R.id.amount_view);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
