/*
 * Shows cooperation entries as rows built from item_cooperation_invitation. Each row shows a name,
 * a creator tag and a type label, and Glide loads an avatar with rounded corners. The type label
 * and the arrow icon are tinted only when the entry's auth list has items: yellow when the adapter
 * was given "文档类型", blue for any other type string. Rows without auth get back the label colors
 * the view holder saved from the layout, and the arrow tint is cleared. The row count follows the
 * size of the list passed in.
 */
package com.zendenex.zendenex.adapters.newdoneadapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean;
import com.zendenex.zendenex.interfaces.IsSelectListsListener;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class CooperationInvitationAdapter extends RecyclerView.Adapter<CooperationInvitationAdapter.ViewHolder> {
    private List<NewDoneCooperationInvitationBean.DataBean.CooperationBean> mList;
    private Context mContext;
    /**
     * Replaced by the constructor argument, which must not be null, because binding calls equals
     * on it whenever an entry has auth.
     */
    private String mTypeStr = "清单类型";
    private IsSelectListsListener mIsSelectListsListener;

    public CooperationInvitationAdapter(Context mContext, List<NewDoneCooperationInvitationBean.DataBean.CooperationBean> mList, String mTypeStr, IsSelectListsListener isSelectListsListener) {
        this.mContext = mContext;
        // The caller's list is kept, not copied, so changes the caller makes show up once it
        // notifies the adapter.
        this.mList = mList;
        this.mTypeStr = mTypeStr;
        this.mIsSelectListsListener = isSelectListsListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cooperation_invitation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int position) {
        final NewDoneCooperationInvitationBean.DataBean.CooperationBean bean = mList.get(position);
        holder.tv_text.setText(bean.getName());
        // Only the value 1 shows the tag. Any other value clears the text and hides it with GONE,
        // so a recycled row never keeps the tag from an earlier entry.
        if(bean.getIs_create() == 1){
            holder.tv_text2.setText("创建者");
            holder.tv_text2.setVisibility(View.VISIBLE);
        }else {
            holder.tv_text2.setText("");
            holder.tv_text2.setVisibility(View.GONE);
        }
        holder.tv_text3.setText(bean.getType_name());

        List auth = bean.getAuth();
        if(auth != null){
            for (int i = 0;i < auth.size(); i++){
                System.out.println("auth="+auth.get(i).toString());
            }
        }
        // A null auth list and an empty one are treated the same and both fall through to the
        // default colors.
        if(auth != null && auth.size() > 0 ){
            //如果是文档类型的话
            if(mTypeStr.equals("文档类型")){
                holder.tv_text3.setTextColor(mContext.getResources().getColor(R.color.colorYellowff6b00));
                holder.img_go.setColorFilter(mContext.getResources().getColor(R.color.colorYellowff6b00));
                //非文档类型的话
            }else {
                holder.tv_text3.setTextColor(mContext.getResources().getColor(R.color.colorBlue186fff));
                holder.img_go.setColorFilter(mContext.getResources().getColor(R.color.colorBlue186fff));
            }
        }else {
            // Holders are recycled, so this reset is needed. Without it, a row with no auth would
            // keep the tint from whatever entry the holder showed before.
            holder.tv_text3.setTextColor(holder.defaultTypeColors);
            holder.img_go.clearColorFilter();
        }

        // The 4dp corner radius is turned into pixels for the current screen density before Glide
        // applies it.
        RequestOptions options = new RequestOptions().transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
        Glide.with(mContext).load(bean.getPic()).apply(options).into(holder.img_head);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout allLayout;//整体布局
        private ImageView img_head;//头像
        private TextView tv_text;//名称
        private TextView tv_text2;//创建者
        private TextView tv_text3;//类型
        private ImageView img_go;//箭头
        /**
         * Read in the constructor, before any bind has tinted the label, so it holds the colors
         * from the XML layout that the no-auth branch puts back.
         */
        private ColorStateList defaultTypeColors;

        public ViewHolder(View view){
            super(view);
            allLayout = view.findViewById(R.id.allLayout);
            img_head = view.findViewById(R.id.img_head);
            tv_text = view.findViewById(R.id.tv_text);
            tv_text2 = view.findViewById(R.id.tv_text2);
            tv_text3 = view.findViewById(R.id.tv_text3);
            img_go = view.findViewById(R.id.img_go);
            defaultTypeColors = tv_text3.getTextColors();
        }
    }
}
