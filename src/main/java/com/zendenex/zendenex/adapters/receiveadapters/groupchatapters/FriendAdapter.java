/*
 * Shows a list of friends, each row with a name, a rounded avatar and either a checkbox or a fixed
 * "selected" marker. The constructor's mode flags, together with each bean's selected value,
 * decide which of the two a row shows. Checkbox taps write the new checked state back into the
 * same FriendBean in the list and then pass that bean to the listener. The list therefore holds
 * the selection state that both later binds and the caller read.
 */
package com.zendenex.zendenex.adapters.receiveadapters.groupchatapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.FriendBean;
import com.zendenex.zendenex.interfaces.IsSelectObjectListener;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.ViewHolder> {

    protected Context mContext;
    protected List<FriendBean> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Mode flags set once by the constructor; in onBindViewHolder, mIsCreates or mIsAdd combined
     * with a selected value of "1" swaps the checkbox for the marker.
     */
    protected boolean mIsCreates=false;
    protected boolean mIsAdd=false;
    protected boolean mIsSubtract=false;
    protected IsSelectObjectListener mIsSelectObjectListener;

    public FriendAdapter(Context mContext,List<FriendBean> mDatas,boolean mIsCreates,boolean mIsAdd,boolean mIsSubtract,IsSelectObjectListener mIsSelectObjectListener) {
        this.mContext=mContext;
        this.mDatas=mDatas;
        this.mIsCreates=mIsCreates;
        this.mIsAdd=mIsAdd;
        this.mIsSubtract=mIsSubtract;
        this.mIsSelectObjectListener=mIsSelectObjectListener;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the adapter's own list reference, including any isSelectBool values the checkboxes
     * have written into it.
     */
    public List<FriendBean> getDatas() {
        return mDatas;
    }

    /**
     * Only replaces the list reference and returns this for chaining; RecyclerView redraws nothing
     * until the adapter is notified of the change.
     */
    public FriendAdapter setDatas(List<FriendBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FriendBean bean = mDatas.get(position);
        holder.tv_name.setText(bean.getShowname());
        // getSelected() must not be null here. For example, selected "1" with mIsAdd true shows
        // the marker and hides the checkbox, while selected "1" with both flags false falls to the
        // else branch and shows the checkbox.
        if (bean.getSelected().equals("1") && mIsCreates) {
            holder.img_select.setVisibility(View.VISIBLE);
            holder.check_btn.setVisibility(View.GONE);
        } else if (bean.getSelected().equals("1") && mIsAdd) {
            holder.img_select.setVisibility(View.VISIBLE);
            holder.check_btn.setVisibility(View.GONE);
        }else {
            holder.img_select.setVisibility(View.GONE);
            holder.check_btn.setVisibility(View.VISIBLE);
        }

        //拦截条目本身的点击，不做处理
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The placeholder shows while the avatar loads, and the 8 dp corner radius is converted to
        // pixels for the current screen density.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,8)));
        Glide.with(mContext).load(bean.getHeadimgurl()).apply(options).into(holder.img_head);

        // The checked state is restored from the bean on every bind, because a recycled holder's
        // CheckBox still holds the state of the row it showed before.
        if (mDatas.get(position).getIsSelectBool()) {
            holder.check_btn.setChecked(true);
        }else {
            holder.check_btn.setChecked(false);
        }

        holder.check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked() gives
                // the new state, and that state is stored before the listener sees the bean.
                mDatas.get(position).setIsSelectBool(holder.check_btn.isChecked());
                if (mIsSelectObjectListener != null) {
                    mIsSelectObjectListener.getObjectInfo(mDatas.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives.
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks each child view up once per inflated row so that binds reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_select;
        CheckBox check_btn;
        TextView tv_name;
        View content;
        ImageView img_head;

        public ViewHolder(View view) {
            super(view);
            this.img_select = (ImageView) view.findViewById(R.id.img_select);
            this.check_btn = (CheckBox) view.findViewById(R.id.check_btn);
            this.tv_name = (TextView) view.findViewById(R.id.tv_name);
            this.img_head=(ImageView) view.findViewById(R.id.img_head);
            this.content = view.findViewById(R.id.content);
        }
    }
}
