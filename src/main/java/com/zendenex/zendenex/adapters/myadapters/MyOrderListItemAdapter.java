/*
 * Binds one product row inside an order card: source, product name, an optional class label, a
 * rounded logo and the unit price. MyOrderListAdapter creates one of these for each order, passing
 * that order's product list. The rows have no click handling and no shared state.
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
import com.zendenex.zendenex.beans.mybeans.orderbeans.LogoUrlBean;
import com.zendenex.zendenex.beans.mybeans.orderbeans.OrderListBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class MyOrderListItemAdapter extends RecyclerView.Adapter<MyOrderListItemAdapter.ViewHolder> {
    private Context mContext;

    private List<OrderListBean.DataBeanXX.DataBeanX.TradeProductInfosBean> mList;

    public MyOrderListItemAdapter(Context mContext, List<OrderListBean.DataBeanXX.DataBeanX.TradeProductInfosBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_item, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        OrderListBean.DataBeanXX.DataBeanX.TradeProductInfosBean b =  mList.get(position);
        holder.tv_name.setText(b.getSource());
        holder.tv_product_name.setText(b.getProduct_name());

        // When product_class is empty the class text is cleared. equals is called on the
        // value, so it must not be null.
        if(!b.getProduct_class().equals("")){
            // A class value such as "9" shows as "第9类".
            holder.tv_classX.setText("第"+b.getProduct_class()+"类");
        }else{
            holder.tv_classX.setText("");
        }

        // Every logo gets the same placeholder and 4dp rounded corners, converted to pixels for
        // the current screen density.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_bg)
                .transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));

        // logo_url is serialised back to JSON so that, when object_lsc reads as "2392", it can be
        // parsed as a LogoUrlBean and its self_logo_url loaded. String.valueOf lets the comparison
        // work whatever type object_lsc has.
        Gson gson = new Gson();
        String jsonString = gson.toJson(b.getLogo_url());
        if(String.valueOf(b.getObject_lsc()).equals("2392")){//此类型的logo_url是对象
            LogoUrlBean logobean = gson.fromJson(jsonString,LogoUrlBean.class);
            // If parsing yields null, no load is started and the image view keeps what it had.
            if(logobean!=null) {
                Glide.with(mContext).load(logobean.getSelf_logo_url()).apply(options).into(holder.img_head);
            }
        }else{
            // For any other object_lsc, logo_url is passed to Glide unchanged.
            Glide.with(mContext).load(b.getLogo_url()).apply(options).into(holder.img_head);
        }

        // The unit price is shown as received, without reformatting, and styled with the same
        // three-part pattern as the order total.
        holder.tv_prce.setText("¥"+b.getTatol_fee());
        holder.tv_prce.setTextStyle("¥"+b.getTatol_fee(),
                "¥||.00", "10|17|10").setTextStyle("bold|bold|bold");
    }

    @Override
    public int getItemCount() {
        // The product list taken from the order must be non-null, since its size is read here.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private RecyclerView rv_main_item;
        private ImageView img_head;
        private TextView tv_type1;
        private TextView tv_type2;
        private ColorFontTextView tv_prce;
        private TextView tv_name;
        private TextView tv_product_name;
        private TextView tv_classX;

        public ViewHolder(View view){
            super(view);
            rv_main_item =(RecyclerView) view.findViewById(R.id.rv_main_item);
            img_head=(ImageView)view.findViewById(R.id.img_head);
            tv_type1=(TextView) view.findViewById(R.id.tv_type1);
            tv_type2=(TextView) view.findViewById(R.id.tv_type2);
            tv_prce=(ColorFontTextView) view.findViewById(R.id.tv_prce);
            tv_name=(TextView) view.findViewById(R.id.tv_name);
            tv_product_name=(TextView) view.findViewById(R.id.tv_product_name);
            tv_classX= (TextView)view.findViewById(R.id.tv_classX);
        }
    }
}
