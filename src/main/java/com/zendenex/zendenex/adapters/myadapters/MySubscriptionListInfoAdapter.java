/*
 * Shows a subscription's purchasable plans as rows with a price, description, monthly rate and
 * checkbox, and allows at most one plan to be checked at a time. The selection is held in two
 * fields: the position selectInt and the checked CheckBox view selectCheckBox. It is copied into
 * each bean's selectBool on bind and on click. Each change reports the selected position, or -1
 * when cleared, to the PopSelectListener.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.mybeans.subscriptionBeans.MySubscriptionInfoBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.interfaces.PopSelectListener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MySubscriptionListInfoAdapter extends RecyclerView.Adapter<MySubscriptionListInfoAdapter.ViewHolder> {
    private Context mContext;
    private List<MySubscriptionInfoBean.DataBean.ServiceSourceBean.ProductItemModelBean> mList;
    private PopSelectListener mPopSelectListener;
    /**
     * The CheckBox of the currently checked row, unchecked directly when another row is picked.
     */
    private CheckBox selectCheckBox = null;
    /**
     * Position of the selected plan, or -1 when none is selected.
     */
    private int selectInt = -1;


    public MySubscriptionListInfoAdapter(Context mContext, List<MySubscriptionInfoBean.DataBean.ServiceSourceBean.ProductItemModelBean> mList,  PopSelectListener mPopSelectListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.mPopSelectListener = mPopSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_subscription_info, parent, false);
        return  new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        MySubscriptionInfoBean.DataBean.ServiceSourceBean.ProductItemModelBean b = mList.get(position);
        // getPrice() must parse as a number; "99.5" shows as "¥99.50".
        String  price = "¥"+new DecimalFormat("0.00").format(Double.valueOf(b.getPrice()));
        holder.tv_all_prce.setText(price);
        holder.tv_all_prce.setTextStyle(price,
                "¥||.00", "16|30|10").setTextStyle("bold|bold|bold");
        holder.tv_title.setText(b.getInfo());
        holder.tv_low.setText("低至"+b.getAvg_month_price()+"元/月");

        // Recycled holders take their checkbox state from selectInt, not from the view, and the
        // bean flags are rewritten to match.
        if(selectInt==position){
            holder.checkBox.setChecked(true);
            mList.get(selectInt).setSelectBool(true);
        }else{
            holder.checkBox.setChecked(false);
            mList.get(position).setSelectBool(false);
        }

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ButtonUtils.isFastClick()){
                    // isChecked already reflects the tap, so true means the row was just checked:
                    // the previous box is cleared and this row becomes the selection.
                    if(holder.checkBox.isChecked()){
                        if(selectCheckBox!=null){
                            selectCheckBox.setChecked(false);
                        }
                        selectCheckBox = holder.checkBox;
                        mList.get(position).setSelectBool(true);
                        selectInt= position;
                    }else{
                        selectCheckBox = null;
                        mList.get(position).setSelectBool(false);
                        selectInt= -1;
                    }
                    // The listener receives the new position as text, or "-1" after unchecking.
                    if(mPopSelectListener!=null){
                        mPopSelectListener.getSelectInfo(selectInt+"");
                    }
                }else{
                    // When the tap is not accepted, the checkbox's automatic toggle is undone so
                    // the view and the stored selection stay in step.
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout allLayout;
        private TextView tv_title;
        private ColorFontTextView tv_all_prce;
        private CheckBox checkBox;
        private TextView tv_low;

        public ViewHolder(View view){
            super(view);
            tv_title=(TextView)view.findViewById(R.id.tv_title);
            tv_all_prce=(ColorFontTextView) view.findViewById(R.id.tv_all_prce);
            checkBox=(CheckBox)view.findViewById(R.id.checkBox);
            tv_low=(TextView)view.findViewById(R.id.tv_low);
        }
    }
}
