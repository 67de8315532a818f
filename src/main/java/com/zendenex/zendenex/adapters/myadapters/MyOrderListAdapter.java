/*
 * Binds each order into a card with the shop header, a nested list of its products, a computed
 * total and a pay button. Taps on the card open the order detail screen, and taps on the pay
 * button open a payment popup. onBindViewHolder builds a new MyOrderListItemAdapter for each
 * order's products and sums them for the total. It then picks the pay button's label, visibility
 * and payment target from the order's pay instalments, or from the order itself when there are
 * none. th_fragmentTypeInt decides whether the checkbox shows (1) or the pay button is kept hidden
 * (2); checkbox state lives in each order bean and is reported through the supplied listener.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.orders.MyOrderInfoActivity;
import com.zendenex.zendenex.beans.mybeans.orderbeans.OrderListBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.NoTouchRecyclerView;
import com.zendenex.zendenex.customs.tools.PopWinPay;
import com.zendenex.zendenex.interfaces.ListItemSelectLinstener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyOrderListAdapter extends RecyclerView.Adapter<MyOrderListAdapter.ViewHolder> {
    private Context mContext;
    public int th_fragmentTypeInt = 0;//fragment类型 1显示选择框 2隐藏支付按钮
    private List<OrderListBean.DataBeanXX.DataBeanX> mList;
    /**
     * Called with the tapped position as a string on every checkbox click, so it must be non-null
     * whenever checkboxes can be tapped.
     */
    public ListItemSelectLinstener th_listItemSelectLinstener = null;
    public MyOrderListAdapter(Context mContext, List<OrderListBean.DataBeanXX.DataBeanX> mList, int th_fragmentTypeInt, ListItemSelectLinstener th_listItemSelectLinstener) {
        this.mContext = mContext;
        this.mList = mList;
        this.th_fragmentTypeInt = th_fragmentTypeInt;
        this.th_listItemSelectLinstener = th_listItemSelectLinstener;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        List<Object> orderInfoBeans = new ArrayList<>();
        List<OrderListBean.DataBeanXX.DataBeanX.TradePayBean.DataBean> payList = new ArrayList<>();
        final OrderListBean.DataBeanXX.DataBeanX infoBean = mList.get(position);

        //嵌套商品列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        holder.rv_main_item.setLayoutManager(linearLayoutManager);
        // This local mList shadows the field: inside this method it is the order's product list,
        // which is why the click handler below reaches the orders through
        // MyOrderListAdapter.this.mList.
        List<OrderListBean.DataBeanXX.DataBeanX.TradeProductInfosBean> mList = infoBean.getTrade_product_infos();
        MyOrderListItemAdapter myAdapter = new MyOrderListItemAdapter(mContext,mList);
        holder.rv_main_item.setAdapter(myAdapter);

        holder.tv_title.setText(infoBean.getSource_name());
        holder.ty_type.setText(infoBean.getStatus_name());

        holder.ty_type.setText(infoBean.getStatus_name());

        Glide.with(mContext).load(infoBean.getSource_icon()).into(holder.img);


        //计算总价
        double fee = 0;
        int num = 0;
        // The total is the sum of quantity times unit price over all products, and getTatol_fee
        // must parse as a number. For products (2 × "10.5") and (1 × "3"), fee is 24.0 and num is
        // 3, giving "共2种3件" and "¥24.00".
        for(int i=0;i<mList.size();i++){
            fee+=mList.get(i).getNum()*Double.valueOf(mList.get(i).getTatol_fee());
            num=num+mList.get(i).getNum();
        }
        //显示全部价格
        holder.tv_all_num.setText("共"+mList.size()+"种"+num+"件");
        final String price = "¥"+new DecimalFormat("0.00").format(fee);
        holder.tv_all_prce.setText(price);
        // Styles the price in three segments using the given pattern, sizes and weights;
        // MyOrderListItemAdapter uses the same pattern for item prices.
        holder.tv_all_prce.setTextStyle(price,
                "¥||.00", "10|17|10").setTextStyle("bold|bold|bold");

        holder.allLayout.setOnClickListener(new View.OnClickListener() {//跳转
            @Override
            public void onClick(View view) {
                if(ButtonUtils.isFastClick()){
                    Intent i = new Intent(mContext, MyOrderInfoActivity.class);
                    // The id is sent as a string extra. The detail screen is started for a result
                    // with request code 1, which requires mContext to be an Activity.
                    i.putExtra("id","" + MyOrderListAdapter.this.mList.get(position).getId());
                    i.putExtra("statusName",MyOrderListAdapter.this.mList.get(position).getStatus_name());
                    ((Activity) mContext).startActivityForResult(i, 1);
                }

            }
        });


        // Holders are recycled, so the button's text and visibility are reset before the mode and
        // payment state decide them again.
        holder.tv_pay.setText("");
        holder.tv_pay.setVisibility(View.VISIBLE);
        if(th_fragmentTypeInt==1){//显示选择框
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(infoBean.isCheckBool());
        }if(th_fragmentTypeInt==2){//隐藏支付按钮
            holder.tv_pay.setText("再次购买");
            holder.tv_pay.setVisibility(View.GONE);
        }

        //checkBox点击事件
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checked state is stored in the bean so that a rebind in mode 1 restores it,
                // and then the listener is told which position changed.
                infoBean.setCheckBool(holder.checkBox.isChecked());
                th_listItemSelectLinstener.getSelectStr(position+"");
            }
        });

        // getTrade_pay() must be non-null; only its data list may be null, and a null list selects
        // the whole-order branch.
        List<OrderListBean.DataBeanXX.DataBeanX.TradePayBean.DataBean> beanList = infoBean.getTrade_pay().getData();
        String id = "";
        String pay = "";
        if(beanList!=null){
            // The first instalment with status 0 becomes the payment target, and only indexes 0 to
            // 2 get a label. For example, statuses [1,0,0] give "去付第二笔：¥" plus the second amount.
            // A match at index 3 or later still sets id and pay but leaves the text empty, so the
            // button is hidden below.
            for(int i=0;i<beanList.size();i++){
                if(beanList.get(i).getStatus()==0){
                    if(i==0){
                        holder.tv_pay.setText("去付第一笔：¥"+beanList.get(i).getPay_amount());
                    }
                    if(i==1){
                        holder.tv_pay.setText("去付第二笔：¥"+beanList.get(i).getPay_amount());
                    }
                    if(i==2){
                        holder.tv_pay.setText("去付第三笔：¥"+beanList.get(i).getPay_amount());
                    }
                    id = beanList.get(i).getPay_id()+"";
                    pay = "¥"+beanList.get(i).getPay_amount();
                    break;
                }
            }
        }else{
            // Without instalments the order itself is paid, using its id and total_fee; the "去付款"
            // label is shown only for status 0 or 1.
            id = infoBean.getId()+"";
            pay = "¥"+infoBean.getTotal_fee();
            if(infoBean.getStatus()==0||infoBean.getStatus()==1){//待付款
                holder.tv_pay.setText("去付款");
            }else{//再次购买显示
                holder.tv_pay.setText("再次购买");
                holder.tv_pay.setVisibility(View.GONE);
            }
        }
        // This also covers an instalment list with no status-0 entry, where the text stays empty
        // from the reset above.
        if(holder.tv_pay.getText().toString().equals("")){//按钮无文字时隐藏
            holder.tv_pay.setVisibility(View.GONE);
        }

        // Copied into finals so the anonymous listener captures the values chosen for this
        // position.
        final String finalId = id;
        final String finalPay = pay;
        //支付按钮点击
        holder.tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ButtonUtils.isFastClick()){
                    showPayPop(finalId, finalPay);
                }
            }
        });
    }

    /**
     * 显示支付弹窗
     */
    private void showPayPop(String id,String price){
        // Opens the payment popup at the bottom of the screen with the fixed value 1, the payment
        // id and the displayed amount; tapping outside does not close it.
        PopWinPay popWinPay = new PopWinPay(mContext,1,id,price);
        popWinPay.setOutSideDismiss(false);
        popWinPay.setPopupGravity(Gravity.BOTTOM);
        popWinPay.showPopupWindow();
    }

    @Override
    public int getItemCount() {
        // Counts orders from the field list, not the product list shadowed in onBindViewHolder.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout allLayout;
        private ImageView img;
        private NoTouchRecyclerView rv_main_item;
        private ColorFontTextView tv_all_prce;
        private CheckBox checkBox;
        private TextView tv_title;
        private TextView ty_type;
        private TextView tv_all_num;
        private TextView tv_pay;

        public ViewHolder(View view){
            super(view);
            allLayout = (LinearLayout)view.findViewById(R.id.allLayout);
            img = (ImageView)view.findViewById(R.id.img);
            rv_main_item = (NoTouchRecyclerView)view.findViewById(R.id.rv_main_item);
            tv_all_prce=(ColorFontTextView) view.findViewById(R.id.tv_all_prce);
            checkBox=(CheckBox)view.findViewById(R.id.checkBox);
            tv_title=(TextView)view.findViewById(R.id.tv_title);
            ty_type=(TextView)view.findViewById(R.id.ty_type);
            tv_all_num=(TextView)view.findViewById(R.id.tv_all_num);
            tv_pay=(TextView)view.findViewById(R.id.tv_pay);
            tv_all_prce = (ColorFontTextView) view.findViewById(R.id.tv_all_prce);
        }
    }
}
