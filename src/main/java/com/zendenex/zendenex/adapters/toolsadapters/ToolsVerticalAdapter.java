/*
 * Fills item_tools_vertical cells with a tool's name and logo, taken from one of two lists chosen
 * by typeInt: 1 uses the used tools (UsedBean) and 2 the user's own tools (MyBean). The row count
 * is fixed once in the constructor from the chosen list and is not recomputed afterwards. Each
 * cell loads its logo through Glide with a placeholder and rounded corners. In mode 1 the cell at
 * position 3 gets a highlighted background and a visible title icon.
 */
package com.zendenex.zendenex.adapters.toolsadapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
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
import com.zendenex.zendenex.beans.toolbeans.ToolsBean;
import com.zendenex.zendenex.utils.DensityUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ToolsVerticalAdapter extends BaseAdapter<ToolsVerticalAdapter.ViewHolder> {
    /**
     * Own tools, read when typeInt is not 1.
     */
    private List<ToolsBean.DataBean.MyBean> mDataList;
    /**
     * Used tools, read when typeInt is 1.
     */
    private List<ToolsBean.DataBean.UsedBean> mDataList2;
    private Context mContext;
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * The initial 2 is always overwritten by the constructor argument.
     */
    public int mTypeInt = 2;
    /**
     * Cached row count returned by getItemCount; it stays 0 unless typeInt is 1 or 2.
     */
    private int myListSize = 0;

    public ToolsVerticalAdapter(Context context, List<ToolsBean.DataBean.MyBean> toolsBeans, List<ToolsBean.DataBean.UsedBean> toolsBeans1, SwipeRecyclerView menuRecyclerView, int typeInt) {
        super(context);
        mContext = context;
        mDataList = toolsBeans;
        mDataList2 = toolsBeans1;
        mMenuRecyclerView = menuRecyclerView;
        mTypeInt = typeInt;
        // The list that matches typeInt must be non-null here, because its size is read without a
        // check. With typeInt 3, neither branch runs and the adapter shows no rows.
        if (mTypeInt == 1) {
            myListSize = mDataList2.size();
        }
        if (mTypeInt == 2) {
            myListSize = mDataList.size();
        }
    }

    /**
     * The argument is unused, and because the count is cached, a change in list size does not
     * change the number of rows.
     */
    @Override
    public void notifyDataSetChanged(List<String> dataListNews) {
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return myListSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_tools_vertical, parent, false));
        // Stored so the holder's onTouch can call startDrag on the owning list.
        viewHolder.mMenuRecyclerView = mMenuRecyclerView;
        return viewHolder;
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // typeInt 1 reads the used list and every other value reads the own list. The size check
        // skips binding when the chosen list is empty or null.
        if (mTypeInt == 1) {
            if (mDataList2 != null && mDataList2.size() > 0) {
                holder.setData(mDataList2.get(position).getName(), mDataList2.get(position).getLogo(), position, mTypeInt, mContext);
            }
        } else {
            if (mDataList != null && mDataList.size() > 0) {
                holder.setData(mDataList.get(position).getName(), mDataList.get(position).getLogo(), position, mTypeInt, mContext);
            }

        }


    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        TextView tv_tile;
        ImageView img_url, img_title;

        LinearLayout layout_img_bg;
        SwipeRecyclerView mMenuRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            img_url = (ImageView) itemView.findViewById(R.id.img_url);
            layout_img_bg = (LinearLayout) itemView.findViewById(R.id.layout_img_bg);
            img_title = (ImageView) itemView.findViewById(R.id.img_title);
        }

        @SuppressLint("NewApi")
        public void setData(String name, String logo, int position, int typeInt, Context mContext) {
            tv_tile.setText(name);

            // The placeholder is shown while the logo loads, and the 8dp corner radius is
            // converted to pixels for the device density.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg)
                    .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 8)));
            //加载图片
            Glide.with(mContext).load(logo).apply(options).into(img_url);


            // the fourth item of the used-tools list gets the highlighted background
            if (position == 3 && typeInt == 1) {
                // For example, with typeInt 1 and five used tools, only the cell at position 3
                // gets this background and the title icon. Other positions are left as the view
                // already is, because this method sets nothing for them.
                layout_img_bg.setBackgroundResource(R.drawable.bg_solid_all_black_e3e8ee_8dp);
                img_title.setVisibility(View.VISIBLE);
            }


        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN starts the drag, and returning false leaves the event for other
            // handlers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mMenuRecyclerView.startDrag(this);
            }
            return false;
        }
    }


}
