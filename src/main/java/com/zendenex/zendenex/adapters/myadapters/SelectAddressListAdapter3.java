/*
 * Shows the test string of each AddressBean as a read-only list, using the same row layout as the
 * region picker. The arrow stays hidden and no click handler is set, so a row cannot be tapped
 * through to another screen.
 */
package com.zendenex.zendenex.adapters.myadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.mybeans.AddressBean;

import java.util.List;

public class SelectAddressListAdapter3 extends RecyclerView.Adapter<SelectAddressListAdapter3.ViewHolder> {

    private Context mContext;
    /**
     * Rows in display order; they are read again on each bind, so the owner must make a notify
     * call after changing the list.
     */
    private List<AddressBean> mList;

    public SelectAddressListAdapter3(Context mContext, List<AddressBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account_select_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AddressBean infoBean = mList.get(position);

        holder.tv_text.setText(infoBean.getTestStr());
        // GONE rather than INVISIBLE, so the arrow's space collapses; the drill-down adapter shows
        // this same arrow in the shared layout.
        holder.img_go.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private TextView tv_text;
        private ImageView img_go;

        public ViewHolder(View view) {
            super(view);
            allLayout = (LinearLayout) view.findViewById(R.id.allLayout);
            tv_text = (TextView) view.findViewById(R.id.tv_text);
            img_go = (ImageView) view.findViewById(R.id.img_go);
        }
    }
}
