/*
 * Shows each liked-item group as a row with an icon, a select-all checkbox and a nested one-column
 * list of its items, which MyLikeDoteyListItem_infoAdapter draws. Selection state lives in the
 * beans' IsCheckBool flags. On every bind the group flag is pushed down to each child. Child ticks
 * are counted per row in the holder's selectNum to decide the group tick, and the group checkbox
 * sets all children at once. After a change, the number of fully ticked groups goes to
 * MyLikeDoteyActivity.selectNum and the whole list is handed to the supplied listener.
 */
package com.zendenex.zendenex.adapters.myadapters.likesadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.myactivitys.likes.MyLikeDoteyActivity;
import com.zendenex.zendenex.beans.mybeans.likebeans.LikeDoteyBean;
import com.zendenex.zendenex.interfaces.IsSelecReturnListener;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.utils.ButtonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyLikeDoteyListItemAdapter extends RecyclerView.Adapter<MyLikeDoteyListItemAdapter.ViewHolder> {

    private Context mContext;
    private List<LikeDoteyBean.DataBean.NormalListBean> mList;
    /**
     * Receives the full group list and the current group tick after every selection change, and on
     * every bind.
     */
    private IsSelecReturnListener mIsSelecReturnListener;

    public MyLikeDoteyListItemAdapter(Context cnontext, List<LikeDoteyBean.DataBean.NormalListBean> list, IsSelecReturnListener isSelecReturnListener) {
        this.mContext = cnontext;
        this.mList = list;
        this.mIsSelecReturnListener = isSelecReturnListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_like_dotey_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final LikeDoteyBean.DataBean.NormalListBean normalListBean = mList.get(position);
        Glide.with(mContext).load(normalListBean.getIcon()).into(viewHolder.img);
        // The group flag wins on each bind: every child is overwritten with it, so a partial child
        // selection in an unticked group is cleared whenever the row is rebound.
        viewHolder.checkbox_all_select.setChecked(normalListBean.getIsCheckBool());
        for (int i = 0; i < normalListBean.getInfo_list().size(); i++) {
            normalListBean.getInfo_list().get(i).setIsCheckBool(normalListBean.getIsCheckBool());
        }
        getData(viewHolder, normalListBean, position);
    }

    /**
     * Number of groups whose flag is set. It is shared by all rows and recounted from zero over
     * mList before each publish, so stale counts never carry over.
     */
    private int allNum = 0;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rv_main_info;
        private CheckBox checkbox_all_select;
        private int iii = 0;
        private ImageView img;
        /*选中数量*/
        private int selectNum = 0;

        public ViewHolder(View view) {
            super(view);
            rv_main_info = view.findViewById(R.id.rv_main_info);
            checkbox_all_select = view.findViewById(R.id.checkbox_all_select);
            img = view.findViewById(R.id.img);
        }
    }

    /**
     * Reassigned to the bound group's child list in getData. If the group or its list is null, it
     * keeps whatever list it last held.
     */
    private List<LikeDoteyBean.DataBean.NormalListBean.InfoListBean> infoList = new ArrayList<>();

    /**
     * Builds the nested list for one row and wires selection both ways: child ticks roll up into
     * the group tick, and the group checkbox pushes down to the children.
     */
    private void getData(final ViewHolder viewHolder, final LikeDoteyBean.DataBean.NormalListBean normalListBean, final int position) {

        // A span count of 1 makes the grid lay out as a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1, GridLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        viewHolder.rv_main_info.setLayoutManager(layoutManager);
        if (normalListBean != null && normalListBean.getInfo_list() != null) {
            infoList = normalListBean.getInfo_list();
        }
        viewHolder.rv_main_info.setAdapter(new MyLikeDoteyListItem_infoAdapter(mContext, infoList, new IsSelectListener() {
            @Override
            public void getBoolType(boolean b) {
                // Called by the child adapter once its list is empty after a delete. It removes
                // the group at the position captured when this row was bound, then redraws every
                // row.
                mList.remove(position);
                notifyDataSetChanged();
            }
        }, new IsSelecReturnListener() {
            @Override
            public <T> T getTInfo(T t, boolean type) {
                LikeDoteyBean.DataBean.NormalListBean.InfoListBean infoListBean = (LikeDoteyBean.DataBean.NormalListBean.InfoListBean) t;
                // Example: a group with 3 children and selectNum 2. A third tick makes 3, which
                // equals the size, so the group flag and checkbox turn on. Unticking one drops the
                // count to 2 and turns both off. The floor at 0 stops an untick from pushing the
                // count negative.
                if (type) {
                    viewHolder.selectNum++;
                } else {
                    viewHolder.selectNum--;
                    if (viewHolder.selectNum < 0) {
                        viewHolder.selectNum = 0;
                    }
                }
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~" + viewHolder.selectNum + "列表数量：" + infoList.size());
                if (viewHolder.selectNum == normalListBean.getInfo_list().size()) {
                    normalListBean.setIsCheckBool(true);
                    viewHolder.checkbox_all_select.setChecked(true);
                } else {
                    normalListBean.setIsCheckBool(false);
                    viewHolder.checkbox_all_select.setChecked(false);
                }
                allNum = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getIsCheckBool()) {
                        allNum++;
                    }
                }
                MyLikeDoteyActivity.selectNum = allNum;
                mIsSelecReturnListener.getTInfo(mList, viewHolder.checkbox_all_select.isChecked());
                return null;
            }
        }));
        // Seeds selectNum from the group flag so later child ticks count from the right base: the
        // child count for a ticked group, 0 otherwise. Both branches notify the listener, so the
        // screen gets the state on every bind.
        viewHolder.checkbox_all_select.setChecked(mList.get(position).getIsCheckBool());
        if (mList.get(position).getIsCheckBool()) {
            viewHolder.selectNum = normalListBean.getInfo_list().size();
            mIsSelecReturnListener.getTInfo(mList, viewHolder.checkbox_all_select.isChecked());
        } else {
            viewHolder.selectNum = 0;
            mIsSelecReturnListener.getTInfo(mList, viewHolder.checkbox_all_select.isChecked());
        }
        viewHolder.checkbox_all_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick is false, the click is undone by flipping the box back, because
                // a CheckBox has already toggled itself before onClick runs.
                if (ButtonUtils.isFastClick()) {
                    if (viewHolder.checkbox_all_select.isChecked()) {
                        // The counter jumps to all children or none, to match the group tick just
                        // applied.
                        viewHolder.selectNum = normalListBean.getInfo_list().size();
                    } else {
                        viewHolder.selectNum = 0;
                    }
                    System.out.println("复选框打印" + viewHolder.checkbox_all_select.isChecked());
                    normalListBean.setIsCheckBool(viewHolder.checkbox_all_select.isChecked());
                    for (int i = 0; i < normalListBean.getInfo_list().size(); i++) {
                        normalListBean.getInfo_list().get(i).setIsCheckBool(viewHolder.checkbox_all_select.isChecked());
                        System.out.println("复选框打印111111" + normalListBean.getInfo_list().get(i).getIsCheckBool());
                    }
                    // Rebinding this row lets its nested list redraw with the new child flags
                    // before the groups are recounted. Other rows keep their single ticks.
                    notifyItemChanged(position);
                    // Recounts fully ticked groups after the rebind request, then publishes the
                    // count and the list.
                    allNum = 0;
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getIsCheckBool()) {
                            allNum++;
                        }
                    }
                    MyLikeDoteyActivity.selectNum = allNum;
                    mIsSelecReturnListener.getTInfo(mList, viewHolder.checkbox_all_select.isChecked());
                } else {
                    viewHolder.checkbox_all_select.setChecked(!viewHolder.checkbox_all_select.isChecked());
                }
            }
        });
    }
}
