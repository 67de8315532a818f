/*
 * Fills pop-up rows of item_share_receive_pop with avatar images, loading each URL from mListImgs
 * with Glide and a 4 dp rounded-corner transform. The image list alone decides the item count, and
 * getDatas and setDatas act only on that list.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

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
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class ShareReceiveFriendPopAdapter extends RecyclerView.Adapter<ShareReceiveFriendPopAdapter.ViewHolder> {

    protected Context mContext;
    protected List<String> mListIds;
    protected List<String> mListImgs;
    protected List<String> mListTexts;
    protected LayoutInflater mInflater;

    /**
     * All three lists are kept by reference, not copied.
     */
    public ShareReceiveFriendPopAdapter(Context context, List<String> ids, List<String> imgs, List<String> texts){
        mContext=context;
        mListIds=ids;
        mListImgs=imgs;
        mListTexts=texts;
        mInflater= LayoutInflater.from(context);
    }
    public List<String> getDatas() {
        return mListImgs;
    }

    /**
     * This replaces only the image list, which also changes the count. Callers must notify the
     * RecyclerView and keep mListTexts at least as long.
     */
    public ShareReceiveFriendPopAdapter setDatas(List<String> imgs) {
        this.mListImgs = imgs;
        return this;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_share_receive_pop,viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both lists are indexed by the same position, so a text list shorter than the image list
        // throws IndexOutOfBoundsException here.
        String imagUrl=mListImgs.get(position);
        String tvStr=mListTexts.get(position);

        // img_bg shows until the image loads. The corner radius is 4 dp converted to pixels for
        // this context.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
        Glide.with(mContext).load(imagUrl).apply(requestOptions).into(holder.img_head);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        ImageView img_head;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            img_head=itemView.findViewById(R.id.img_head);
            content=itemView.findViewById(R.id.content);
        }
    }


    @Override
    public int getItemCount() {
        // A null image list gives zero rows.
        if(mListImgs!=null){
            return mListImgs.size();
        }
        return 0;
    }
}
