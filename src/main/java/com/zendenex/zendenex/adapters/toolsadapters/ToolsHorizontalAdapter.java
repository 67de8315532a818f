/*
 * Binds tool names, with an optional parallel list of image URLs, into rows of
 * item_tools_horizontal, and lets a row be dragged by its move handle. The adapter gives the
 * shared SwipeRecyclerView to each holder when it creates it. The holder's onTouch then enables
 * long-press drag on that view and starts a drag of its own row when the handle is pressed. Both
 * lists are read at the same position, so a non-null image list must be at least as long as the
 * name list.
 */
package com.zendenex.zendenex.adapters.toolsadapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.utils.DensityUtil;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ToolsHorizontalAdapter extends BaseAdapter<ToolsHorizontalAdapter.ViewHolder> {
    /**
     * Drives the row count and supplies each row's title text.
     */
    private List<String> mDataList;
    /**
     * Image URLs read at the same index as the names; when this is null, no image load is issued.
     */
    private List<String> mDataList2;
    public Context mContext;
    private SwipeRecyclerView mMenuRecyclerView;
    private int mTypeInt;

    public ToolsHorizontalAdapter(Context context, List<String> toolsBeanList, List<String> toolsBeanList2, SwipeRecyclerView menuRecyclerView, int typeInt) {
        super(context);
        mContext = context;
        mDataList = toolsBeanList;
        mDataList2 = toolsBeanList2;
        mMenuRecyclerView = menuRecyclerView;
        mTypeInt = typeInt;
    }

    /**
     * The passed list is not stored, and rows are re-read from the lists held by reference, so
     * callers change those lists before calling this.
     */
    @Override
    public void notifyDataSetChanged(List<String> dataListNews) {
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null name list yields zero rows, so onBindViewHolder is never reached with it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_tools_horizontal, parent, false));
        // The holder needs the list view to start drags from its touch handler, and its
        // constructor has no access to the adapter's fields.
        viewHolder.mMenuRecyclerView = mMenuRecyclerView;
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // One position indexes both lists; for example, position 2 shows mDataList.get(2) and
        // loads mDataList2.get(2).
        holder.setData(mContext, mDataList, mDataList2, mDataList.get(position), position, mTypeInt);

    }


    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        TextView tv_tile;
        SwipeRecyclerView mMenuRecyclerView;
        ImageView img_title, img_star, img_move;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            img_title = (ImageView) itemView.findViewById(R.id.img_title);
            img_star = (ImageView) itemView.findViewById(R.id.img_star);
            img_move = (ImageView) itemView.findViewById(R.id.img_move);
            // Only the handle listens, so touching the rest of the row does not start a drag from
            // here.
            img_move.setOnTouchListener(this);
        }

        @SuppressLint("NewApi")
        public void setData(Context mContext, List<String> mDataList, List<String> mDataList2, String name, int position, int typeInt) {
            tv_tile.setText(name);
            if (mDataList2 != null) {
                // The 8dp corner radius is turned into pixels for the current screen density
                // before Glide applies it.
                RequestOptions options = new RequestOptions()
                        .transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 8)));
                //加载图片
                Glide.with(mContext).load(mDataList2.get(position)).apply(options).into(img_title);
            }


        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mMenuRecyclerView != null) {
                // Every touch on a handle turns on long-press drag for the whole list, and nothing
                // in this method turns it back off.
                mMenuRecyclerView.setLongPressDragEnabled(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only the first event of a gesture starts the drag, so later move events in
                    // the same gesture do not start it again.
                    mMenuRecyclerView.startDrag(this);
                }

            }

            // Returning false leaves the event unconsumed, so other touch handling still sees it.
            return false;
        }
    }


}
