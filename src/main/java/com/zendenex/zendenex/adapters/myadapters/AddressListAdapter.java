/*
 * Binds saved delivery addresses to rows and routes taps. Each row shows the name, phone, address
 * text, default badge and type label. A row tap either returns the address to the calling screen
 * as the result (addressType 2) or opens the edit screen, while the edit label always opens it.
 * Editing starts for a result with MyAccountAddressListActivity.REQUEST_UPDATE_ADDRESS_NUMBER on
 * mContext, which is cast to Activity.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountAddressListActivity;
import com.zendenex.zendenex.activitys.myactivitys.MyAccountEditAddressActivity;
import com.zendenex.zendenex.beans.mybeans.AddressGoodsBean;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.List;

/**
 * 收货地址列表。addressType 1：点一行去编辑；2（从订单选地址）：点一行把该地址作为 "addressInfo"
 * 返回给打开列表的页面并关闭列表，"编辑" 仍去编辑（按钮为 "保存并使用"）。
 * mContext 必须是 MyAccountAddressListActivity，编辑页的结果回到它的 onActivityResult。
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {
    private Context mContext;
    private List<AddressGoodsBean.DataBean> mList;
    /**
     * Kept for the whole adapter and forwarded to the edit screen as "addressType".
     */
    private int addressType;

    public AddressListAdapter(Context mContext, List<AddressGoodsBean.DataBean> mList, int addressType) {
        this.mContext = mContext;
        this.mList = mList;
        this.addressType = addressType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AddressGoodsBean.DataBean infoBean = mList.get(position);
        holder.tv_name.setText(infoBean.getConsignee());
        holder.tv_phone.setText(infoBean.getConsignee_mobile());
        //complete 格式: 省,市,区,详细地址
        holder.tv_address.setText(infoBean.getComplete() == null ? infoBean.getDetail() : infoBean.getComplete().replace(",", " "));
        // Only is_tolerate 1 shows the default badge; any other value hides it.
        holder.tv_default.setVisibility(infoBean.getIs_tolerate() == 1 ? View.VISIBLE : View.GONE);
        String[] types = {"", "家", "公司", "学校"};
        // Types 1 to 3 show 家, 公司 or 学校; 0, negative values, or 4 and above hide the label, so the
        // empty first entry is never shown.
        if (infoBean.getAddress_type() > 0 && infoBean.getAddress_type() < types.length) {
            holder.tv_type.setText(types[infoBean.getAddress_type()]);
            holder.tv_type.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because holders are reused and could still show a previous row's
            // label.
            holder.tv_type.setVisibility(View.GONE);
        }

        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler does anything only when ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    if (addressType == 2) {
                        //选择地址并返回
                        Intent intent = new Intent();
                        // The whole bean goes back as the result extra.
                        intent.putExtra("addressInfo", infoBean);
                        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
                        ((Activity) mContext).finish();
                    } else {
                        // Any addressType other than 2 opens the editor on a row tap.
                        goEdit(infoBean);
                    }
                }
            }
        });
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastClick()) {
                    // Unlike a row tap, the edit label opens the editor in both modes.
                    goEdit(infoBean);
                }
            }
        });
    }

    private void goEdit(AddressGoodsBean.DataBean infoBean) {
        Intent intent = new Intent(mContext, MyAccountEditAddressActivity.class);
        intent.putExtra("addressGoodsBean", infoBean);
        // The edit screen receives the same mode value.
        intent.putExtra("addressType", addressType);
        ((Activity) mContext).startActivityForResult(intent, MyAccountAddressListActivity.REQUEST_UPDATE_ADDRESS_NUMBER);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private TextView tv_name, tv_phone, tv_default, tv_type, tv_address, tv_edit;

        public ViewHolder(View view) {
            super(view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_default = (TextView) view.findViewById(R.id.tv_default);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
        }
    }
}
