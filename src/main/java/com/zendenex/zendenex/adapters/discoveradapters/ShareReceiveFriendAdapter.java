/*
 * Shows FriendBean rows with an avatar and a name, and reports taps to two callbacks. In both
 * modes, a tap on the row's content view that passes ButtonUtils.isFastClick() sends the friend at
 * that position to mIsSelectObjectListener2. When mIsSingleSelect is false, the check box and tv
 * are also shown. Ticking the box writes its checked state into the bean's isSelectBool and then
 * sends the bean to mIsSelectObjectListener. The bean list therefore carries the selection state
 * that each rebind reads back. setDatas swaps the list by reference and returns the adapter for
 * chaining, so callers must notify the RecyclerView themselves.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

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
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class ShareReceiveFriendAdapter extends RecyclerView.Adapter<ShareReceiveFriendAdapter.ViewHolder> {

    protected Context mContext;
    protected List<FriendBean> mDatas;
    protected IsSelectObjectListener mIsSelectObjectListener;
    protected IsSelectObjectListener mIsSelectObjectListener2;
    protected LayoutInflater mInflater;
    /**
     * When true, every bind hides the check box and tv. When false, every bind shows them.
     */
    protected boolean mIsSingleSelect;

    public ShareReceiveFriendAdapter(Context context, List<FriendBean> datas, boolean IsSingleSelect,
                                     IsSelectObjectListener IsSelectObjectListener, IsSelectObjectListener IsSelectObjectListener2){
        mContext=context;
        mDatas=datas;
        mIsSingleSelect=IsSingleSelect;
        mIsSelectObjectListener=IsSelectObjectListener;
        mIsSelectObjectListener2=IsSelectObjectListener2;
        // The inflater is built once from the constructor's context and reused for every row.
        mInflater= LayoutInflater.from(context);
    }
    public List<FriendBean> getDatas() {
        return mDatas;
    }

    public ShareReceiveFriendAdapter setDatas(List<FriendBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_share_receive,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The bean is read here for display. The click listeners instead look up
        // mDatas.get(position) at click time, using the position captured now.
        FriendBean bean=mDatas.get(position);
        holder.tv_name.setText(bean.getShowname());
        if(mIsSingleSelect){
            holder.check_btn.setVisibility(View.GONE);
            holder.tv.setVisibility(View.GONE);
        }else{
            holder.check_btn.setVisibility(View.VISIBLE);
            holder.tv.setVisibility(View.VISIBLE);
        }

        // This is not tied to the select mode, so content taps reach mIsSelectObjectListener2 in
        // multi-select mode too.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ButtonUtils.isFastClick()){
                    if(mIsSelectObjectListener2!=null){
                        mIsSelectObjectListener2.getObjectInfo(mDatas.get(position));
                    }
                }
            }
        });
        // img_bg shows until the avatar loads. The corner radius is 8 dp converted to pixels for
        // this context.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,8)));
        Glide.with(mContext).load(bean.getHeadimgurl()).apply(requestOptions).into(holder.img_head);

        // The check state is set from the bean on every bind, so a reused row shows this friend's
        // selection, not the previous one's.
        if(mDatas.get(position).getIsSelectBool()){
            holder.check_btn.setChecked(true);
        }else{
            holder.check_btn.setChecked(false);
        }
        // A click listener is used rather than a change listener, so the setChecked calls on bind
        // never fire it. By the time onClick runs the box has already toggled, so isChecked()
        // gives the new state.
        holder.check_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored before the callback runs, so the listener sees the bean
                // already updated.
                mDatas.get(position).setIsSelectBool(holder.check_btn.isChecked());
                if(mIsSelectObjectListener!=null){
                    mIsSelectObjectListener.getObjectInfo(mDatas.get(position));
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_select;
        TextView tv;
        CheckBox check_btn;
        TextView tv_name;
        ImageView img_head;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            img_select=itemView.findViewById(R.id.img_select);
            tv=itemView.findViewById(R.id.tv);
            check_btn=itemView.findViewById(R.id.check_btn);
            tv_name=itemView.findViewById(R.id.tv_name);
            img_head=itemView.findViewById(R.id.img_head);
            content=itemView.findViewById(R.id.content);
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        if(mDatas!=null){
            return mDatas.size();
        }
        return 0;
    }
}
