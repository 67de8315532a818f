/*
 * Shows the names of the user's own tools (MyBean items) in rows of item_tools_horizontal and
 * switches each row between a star icon and a drag handle by a type flag. The adapter passes the
 * SwipeRecyclerView to every holder when it creates it. When the type is 2, the handle is visible,
 * and pressing it enables long-press drag and starts a drag of that row. No image is loaded;
 * binding sets only the title and the visibility of the icons.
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

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.toolbeans.ToolsBean;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class ToolsHorizontalMyToolAdapter extends BaseAdapter<ToolsHorizontalMyToolAdapter.ViewHolder> {
    private List<ToolsBean.DataBean.MyBean> mDataList;
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * 2 selects the mode with the drag handle; any other value shows the star instead.
     */
    private int mTypeInt;

    public ToolsHorizontalMyToolAdapter(Context context, List<ToolsBean.DataBean.MyBean> toolsBeanList, SwipeRecyclerView menuRecyclerView, int typeInt) {
        super(context);
        mDataList = toolsBeanList;
        mMenuRecyclerView = menuRecyclerView;
        mTypeInt = typeInt;
    }

    /**
     * The argument is ignored; rows are re-read from the list held by reference.
     */
    @Override
    public void notifyDataSetChanged(List<String> dataListNews) {
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so binding never indexes into it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_tools_horizontal, parent, false));
        // Handed over here so that onTouch can call startDrag on the list that owns this row.
        viewHolder.mMenuRecyclerView = mMenuRecyclerView;
        return viewHolder;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // Only the bean's name is shown; the position is passed along with it.
        holder.setData(mDataList.get(position).getName(), position, mTypeInt);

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
            img_move.setOnTouchListener(this);
        }

        @SuppressLint("NewApi")
        public void setData(String name, int position, int typeInt) {
            tv_tile.setText(name);

            int i = position % 2;


            // With type 2, the star is hidden and the handle is shown. With any other type, the
            // star is shown and the handle keeps the visibility the layout or an earlier bind left
            // it with.
            if (typeInt == 2) {

                img_star.setVisibility(View.GONE);
                img_move.setVisibility(View.VISIBLE);

            } else {

                img_star.setVisibility(View.VISIBLE);

            }


        }


        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mMenuRecyclerView != null) {
                // Any touch on a visible handle switches on long-press drag for the list as a
                // whole.
                mMenuRecyclerView.setLongPressDragEnabled(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN starts the drag, and returning false lets the rest of the
                    // gesture reach other handlers.
                    mMenuRecyclerView.startDrag(this);
                }

            }

            return false;
        }
    }


}
