/*
 * Lays out group members as avatar tiles with names below them. Nickname values "creates", "add"
 * and "subtract" mark action tiles that show a drawable and hide the name instead of showing a
 * member. Every bind first clears the background, any pending Glide load and the image, and makes
 * the name visible again. That way a recycled holder carries nothing from its earlier row into the
 * branch chosen for this one.
 */
package com.zendenex.zendenex.adapters.receiveadapters.groupchatapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.GroupChatSettingBean;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class GroupChatHeadAdapter  extends RecyclerView.Adapter<GroupChatHeadAdapter.ViewHolder>  {
    /**
     * Kept by reference, not copied; getItemCount reads its size directly, so it must not be null.
     */
    private List<GroupChatSettingBean.DataBean.MemberListBean> mList;
    private Context mContext;

    public GroupChatHeadAdapter(Context mContext, List<GroupChatSettingBean.DataBean.MemberListBean> mList) {
        this.mContext=mContext;
        this.mList=mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_chat_head, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GroupChatSettingBean.DataBean.MemberListBean bean =mList.get(position);
        // Clearing the background, cancelling the previous Glide request and dropping the drawable
        // in this order stops an earlier row's icon or late-arriving avatar from showing on this
        // row.
        holder.img_head.setBackgroundResource(0);
        Glide.with(mContext).clear(holder.img_head);
        holder.img_head.setImageDrawable(null);
        holder.tv_name.setVisibility(View.VISIBLE);
        // getNickname() must not be null here; "creates" gets the same add drawable and hidden
        // name as "add".
        if (bean.getNickname().equals("creates")) {
            holder.img_head.setBackgroundResource(R.drawable.group_chat_add);
            holder.tv_name.setVisibility(View.INVISIBLE);
        }
        if (bean.getNickname().equals("add")) {
            holder.img_head.setBackgroundResource(R.drawable.group_chat_add);
            holder.tv_name.setVisibility(View.INVISIBLE);
        }else if(bean.getNickname().equals("subtract")){
            holder.img_head.setBackgroundResource(R.drawable.group_chat_subtract);
            holder.tv_name.setVisibility(View.INVISIBLE);
        }else{
            // The avatar loads only when both user and URL are present; otherwise the image view
            // stays cleared.
            if (bean.getUser() != null && bean.getUser().getHeadimgurl() != null) {
                RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,8)));
                Glide.with(mContext).load(bean.getUser().getHeadimgurl()).apply(options).into(holder.img_head);
            }

            // The name is set only when user, remark and nickname are all non-null; otherwise the
            // text is left as it was.
            if (bean.getUser() != null && bean.getUser().getRemark() != null && bean.getUser().getNickname() != null) {
                // An empty remark falls back to the nickname, so remark "" with nickname "Ann"
                // shows "Ann", while a non-empty remark wins over any nickname.
                if (!bean.getUser().getRemark().equals("")) {
                    holder.tv_name.setText(bean.getUser().getRemark());
                }else {
                    holder.tv_name.setText(bean.getUser().getNickname());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    /**
     * Caches the tile's views found once per inflated item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private ImageView img_head;
        private TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            allLayout=(LinearLayout) view.findViewById(R.id.allLayout);
            img_head=(ImageView) view.findViewById(R.id.img_head);
            tv_name=(TextView) view.findViewById(R.id.tv_name);
        }
    }
}
