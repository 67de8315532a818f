/*
 * Shows up to four used tools (UsedBean) in item_tools_vertical cells, each with its name and a
 * logo loaded through Glide. In mode 1 the cell at position 3 is relabelled as a "more" entry with
 * a highlighted background. getItemCount recomputes the capped count from the current list on
 * every call. Each holder records the layout's original background and title-icon visibility when
 * it is created and restores them for every other cell. A reused view that once showed the "more"
 * entry therefore returns to the normal look.
 */
package com.zendenex.zendenex.adapters.toolsadapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class ToolsVerticalTopAdapter extends BaseAdapter<ToolsVerticalTopAdapter.ViewHolder> {
    /**
     * Held by reference, so edits to this list show up on the next count and bind.
     */
    private List<ToolsBean.DataBean.UsedBean> mDataList2;
    private Context mContext;
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * The initial 2 is replaced by the constructor argument; 1 turns on the "more" cell.
     */
    public int mTypeInt = 2;
    /**
     * Last computed count; when the list is null, getItemCount returns this previous value, which
     * starts at 0.
     */
    private int myListSize = 0;

    public ToolsVerticalTopAdapter(Context context, List<ToolsBean.DataBean.UsedBean> toolsBeans1, SwipeRecyclerView menuRecyclerView, int typeInt) {
        super(context);
        mContext = context;
        mDataList2 = toolsBeans1;
        mMenuRecyclerView = menuRecyclerView;
        mTypeInt = typeInt;
    }

    /**
     * The argument is ignored, and the new size is picked up because getItemCount recomputes it.
     */
    @Override
    public void notifyDataSetChanged(List<String> dataListNews) {
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // at most four items are shown
        if (mDataList2 != null) {
            if (mDataList2.size() < 4) {
                myListSize = mDataList2.size();
            } else {
                myListSize = 4;
            }
        }

        return myListSize;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_tools_vertical, parent, false));
        viewHolder.mMenuRecyclerView = mMenuRecyclerView;
        return viewHolder;
    }


    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Because of the cap in getItemCount, position is always below both 4 and the list size
        // here.
        holder.setData(mDataList2.get(position).getName(), mDataList2.get(position).getLogo(), position, mTypeInt, mContext);

    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        TextView tv_tile;
        ImageView img_url, img_title;

        LinearLayout layout_img_bg;
        SwipeRecyclerView mMenuRecyclerView;
        /**
         * The layout's own background, taken before any bind changes it, so it can be put back
         * later.
         */
        Drawable defaultImgBg;
        /**
         * The title icon's visibility as inflated, restored for every cell that is not the "more"
         * entry.
         */
        int defaultTitleVisibility;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            img_url = (ImageView) itemView.findViewById(R.id.img_url);
            layout_img_bg = (LinearLayout) itemView.findViewById(R.id.layout_img_bg);
            img_title = (ImageView) itemView.findViewById(R.id.img_title);
            // Read immediately after inflation, so it reflects the layout resource and not any
            // bound state.
            defaultImgBg = layout_img_bg.getBackground();
            defaultTitleVisibility = img_title.getVisibility();
        }

        @SuppressLint("NewApi")
        public void setData(String name, String logo, int position, int typeInt, Context mContext) {
            tv_tile.setText(name);

            RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg)
                    .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 8)));
            //加载图片
            Glide.with(mContext).load(logo).apply(options).into(img_url);


            // the fourth item becomes the "more" entry
            if (position == 3 && typeInt == 1) {
                // This overwrites the name set above, so the tool at position 3 is labelled as
                // "more" while its logo still loads into img_url.
                tv_tile.setText("更多");
                layout_img_bg.setBackgroundResource(R.drawable.bg_solid_all_black_e3e8ee_8dp);
                img_title.setVisibility(View.VISIBLE);
            } else {
                // RecyclerView reuses holders, so without this reset a holder that once showed
                // position 3 would keep the highlighted background and the visible icon at another
                // position.
                layout_img_bg.setBackground(defaultImgBg);
                img_title.setVisibility(defaultTitleVisibility);
            }


        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN starts the drag of this row, and returning false lets the event
            // continue to other handlers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mMenuRecyclerView.startDrag(this);
            }
            return false;
        }
    }


}
