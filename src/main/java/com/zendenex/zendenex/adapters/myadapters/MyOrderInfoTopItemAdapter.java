/*
 * Binds each product of an order to a row: source, product name, class label, quantity, a rounded
 * image loaded with Glide, and the styled subtotal. The image address is read in one of two ways
 * depending on the item's object_lsc.
 */
package com.zendenex.zendenex.adapters.myadapters;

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
import com.google.gson.Gson;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.mybeans.orderbeans.OrderInfoBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

/**
 * 订单详情里的商品行，与订单列表卡片里的商品行同一布局：来源、商品名、类别、图片和小计。
 */
public class MyOrderInfoTopItemAdapter extends RecyclerView.Adapter<MyOrderInfoTopItemAdapter.ViewHolder> {
    private Context mContext;
    private List<OrderInfoBean.DataBeanXX.DataBeanX.TradeProductBean> mList;

    public MyOrderInfoTopItemAdapter(Context mContext, List<OrderInfoBean.DataBeanXX.DataBeanX.TradeProductBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OrderInfoBean.DataBeanXX.DataBeanX.TradeProductBean b = mList.get(position);
        holder.tv_name.setText(b.getSource());
        holder.tv_product_name.setText(b.getProduct_name());
        // A null or empty product_class clears the label, so class "25" shows 第25类 and a recycled
        // holder never keeps a previous row's text.
        if (b.getProduct_class() != null && !b.getProduct_class().equals("")) {
            holder.tv_classX.setText("第" + b.getProduct_class() + "类");
        } else {
            holder.tv_classX.setText("");
        }
        // Quantity is shown with an x prefix, for example x2.
        holder.tv_type1.setText("x" + b.getNum());

        // Shows a placeholder while loading and rounds corners by 4 dp, converted to pixels for
        // the device density.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
        //此类型的logo_url是对象
        if ("2392".equals(b.getObject_lsc())) {
            Gson gson = new Gson();
            // Reached only when object_lsc is "2392"; the logo field is turned back into JSON and
            // parsed as LogoUrlBean to reach self_logo_url.
            OrderInfoBean.DataBeanXX.DataBeanX.TradeProductBean.LogoUrlBean logo = gson.fromJson(gson.toJson(b.getLogo_url()), OrderInfoBean.DataBeanXX.DataBeanX.TradeProductBean.LogoUrlBean.class);
            // When parsing yields no object, no image load starts for this row.
            if (logo != null) {
                Glide.with(mContext).load(logo.getSelf_logo_url()).apply(options).into(holder.img_head);
            }
        } else {
            // Any other object_lsc, including null since the constant is compared first, passes
            // the field to Glide directly as the image source.
            Glide.with(mContext).load(b.getLogo_url()).apply(options).into(holder.img_head);
        }

        holder.tv_prce.setText("¥" + b.getTatol_fee());
        // Uses the same three-part styling as the payment rows, with a larger middle size of 17
        // instead of 14.
        holder.tv_prce.setTextStyle("¥" + b.getTatol_fee(), "¥||.00", "10|17|10").setTextStyle("bold|bold|bold");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_head;
        private TextView tv_name, tv_product_name, tv_classX, tv_type1;
        private ColorFontTextView tv_prce;

        public ViewHolder(View view) {
            super(view);
            img_head = (ImageView) view.findViewById(R.id.img_head);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_product_name = (TextView) view.findViewById(R.id.tv_product_name);
            tv_classX = (TextView) view.findViewById(R.id.tv_classX);
            tv_type1 = (TextView) view.findViewById(R.id.tv_type1);
            tv_prce = (ColorFontTextView) view.findViewById(R.id.tv_prce);
        }
    }
}
