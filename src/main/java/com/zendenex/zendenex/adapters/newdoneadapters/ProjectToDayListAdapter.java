/*
 * Lets the user pick up to eight items for the day, shows each picked item's order number, and
 * marks unpicked rows once eight are picked. Selection is an ordered list of ids shared by
 * reference with the caller, so each add or remove here changes the caller's list too. Binding
 * rebuilds each bean's check_type from that list. A tap changes check_type and the list, then
 * hands both lists to the listener. The adapter never redraws rows itself, so the display updates
 * only if the listener triggers a refresh.
 */
package com.zendenex.zendenex.adapters.newdoneadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.newdonebeans.NewWorkEventComListsBean1;
import com.zendenex.zendenex.interfaces.IsSelectListsListener;
import com.zendenex.zendenex.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectToDayListAdapter extends RecyclerView.Adapter<ProjectToDayListAdapter.ViewHolder> {
    private List<NewWorkEventComListsBean1.DataBeanX.DataBean> mList;
    /**
     * Ordered ids of picked items; an id's index plus one is the number shown on its row.
     */
    private List<String> mSaveSelectList = new ArrayList<String>();
    private Context mContext;
    private IsSelectListsListener mIsSelectListsListener;
    private int selectSumInt = 0; // 选中个数
    public ProjectToDayListAdapter(Context mContext, List<String> mSaveSelectList, List<NewWorkEventComListsBean1.DataBeanX.DataBean> mList,IsSelectListsListener mIsSelectListsListener ) {
        this.mContext = mContext;
        this.mSaveSelectList = mSaveSelectList;
        this.mList = mList;
        this.mIsSelectListsListener = mIsSelectListsListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_today, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final NewWorkEventComListsBean1.DataBeanX.DataBean infoBean = mList.get(position);
        holder.tv_text.setText(infoBean.getName());
        holder.tv_date.setText(infoBean.getUpdate_time_date());

        // check_type is reset before matching so that the bean's state follows the current id list
        // and not an earlier tap or bind; -1 means not picked and 1 means picked.
        infoBean.setCheck_type(-1);
        holder.tv_check.setVisibility(View.GONE);
        holder.tv_check.setText("");
        holder.img_no_check.setVisibility(View.GONE);

        // Example: ids [a, b, c] make the row for b show "2"; a row whose id is absent stays -1
        // with the number hidden.
        for (int i = 0; i < mSaveSelectList.size(); i++) {
            if (infoBean.getId().equals(mSaveSelectList.get(i))) {
                infoBean.setCheck_type(1);
                holder.tv_check.setVisibility(View.VISIBLE);
                holder.tv_check.setText(i+1 + "");
            }
        }

        // The check does not depend on i. An empty id list leaves img_no_check hidden from the
        // reset above, while eight or more ids show it on every unpicked row.
        for (int i = 0; i < mSaveSelectList.size(); i++) {
            if (mSaveSelectList.size() >= 8) {
                if (infoBean.getCheck_type() == -1) {
                    holder.img_no_check.setVisibility(View.VISIBLE);
                } else {
                    holder.img_no_check.setVisibility(View.GONE);
                }
            }else {
                holder.img_no_check.setVisibility(View.GONE);
            }
        }

        //点击事件
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the cap of eight, a tap can only unpick. An unpicked row gets a toast and no
                // change, a picked row is removed and reported, and state 2 gets its own toast.
                if (mSaveSelectList != null && mSaveSelectList.size() >= 8) {
                    if (infoBean.getCheck_type() == -1) { // 未选中
                        ToastUtils.showLong("先搞定这8件事，再继续规划吧");
                        return;
                    }
                    if (infoBean.getCheck_type() == 1) {//取消选中
                        infoBean.setCheck_type(-1);
                        // remove takes the id as an object, so it deletes the first equal string;
                        // removing b from [a, b, c] makes c show "2" after a refresh.
                        mSaveSelectList.remove(infoBean.getId());
                        //选中后更新数据
                        mIsSelectListsListener.getSelectLists(mList,mSaveSelectList);
                        return;
                    }
                    if (infoBean.getCheck_type() == 2) {
                        ToastUtils.showLong("不可点击状态");
                        return;
                    }
                }
                // Below the cap a tap toggles between -1 and 1. A pick appends the id, so it takes
                // the next number; for example, the fourth pick shows "4".
                if (infoBean.getCheck_type() == -1) { // 第一次选定
                    infoBean.setCheck_type(1);
                    mSaveSelectList.add(infoBean.getId());
                } else if (infoBean.getCheck_type() == 1) {//取消选中
                    infoBean.setCheck_type(-1);
                    mSaveSelectList.remove(infoBean.getId());
                }
                //选中后更新数据
                mIsSelectListsListener.getSelectLists(mList,mSaveSelectList);
            }
        });

}

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private TextView tv_text;
        private ImageView img_check;
        private ImageView img_no_check;
        private TextView tv_check;
        private TextView tv_date;
        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            img_check = (ImageView) itemView.findViewById(R.id.img_check);
            tv_check = (TextView) itemView.findViewById(R.id.tv_check);
            img_no_check = (ImageView) itemView.findViewById(R.id.img_no_check);
        }
    }
}
