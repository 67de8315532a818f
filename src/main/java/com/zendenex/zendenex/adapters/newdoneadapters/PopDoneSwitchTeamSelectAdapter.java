/*
 * Fills the rows of the switch-team popup with team names and marks the current team with a check
 * icon. Rows are bound only when the type code is "1". The current team is found by comparing each
 * team's name with mTvSwitchoverStr, not by an id.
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
import com.zendenex.zendenex.beans.newdonebeans.NewDoneCooperationInvitationBean2;
import com.zendenex.zendenex.interfaces.IsSelectObjectListener;

import java.util.List;

/**
 * 切换团队弹窗
 */
public class PopDoneSwitchTeamSelectAdapter extends RecyclerView.Adapter<PopDoneSwitchTeamSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean> mList;
    private String mTypeStr;
    private IsSelectObjectListener mIsSelectObjectListener;
    /**
     * Name of the team in use, matched by text against each row's name.
     */
    private String mTvSwitchoverStr;

    public PopDoneSwitchTeamSelectAdapter(Context mContext, String mTypeStr, List<NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean> mList,String mTvSwitchoverStr,IsSelectObjectListener mIsSelectObjectListener) {
        this.mContext = mContext;
        this.mTypeStr = mTypeStr;
        this.mList = mList;
        this.mTvSwitchoverStr = mTvSwitchoverStr;
        this.mIsSelectObjectListener = mIsSelectObjectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_done_switch_team_select_pop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // 切换团队
        if (mTypeStr.equals("1")) {
            // Only reached for type code "1"; with any other code the row is left unbound and
            // shows whatever its reused view held.
            NewDoneCooperationInvitationBean2.DataBeanXX.HeadListsBean.ListBean listBean = mList.get(position);
            holder.tv_name.setText(listBean.getName());
            // mTvSwitchoverStr must not be null. Two teams with the same name would both show the
            // icon, since the match is by name. INVISIBLE keeps the icon's space, so the names
            // stay aligned.
            if (mTvSwitchoverStr.equals(listBean.getName())) {
                holder.img_select.setVisibility(View.VISIBLE);
            }else {
                holder.img_select.setVisibility(View.INVISIBLE);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null; its size is the row count.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private TextView tv_name;
        private ImageView img_select;
        public ViewHolder(View itemView) {
            super(itemView);
            allLayout = (LinearLayout) itemView.findViewById(R.id.allLayout);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
        }
    }
}
