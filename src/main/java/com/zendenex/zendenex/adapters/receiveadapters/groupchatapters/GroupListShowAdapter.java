/*
 * Lists groups by name and rounded icon, and a tap opens that group's team chat screen through
 * NimUIKit. Each bind, and each accepted tap, asks the NIM message service for up to 100 messages
 * of the group's history before the current time. These requests use an empty team message as the
 * anchor. Every such request reports to one shared callback field, which prints each returned
 * message's content. Taps pass through ButtonUtils.isFastClick before doing anything.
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
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.hc;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.receivebeans.groupchatbeans.GroupListShowBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class GroupListShowAdapter extends RecyclerView.Adapter<GroupListShowAdapter.ViewHolder>  {

    // 1. 定义回调
    private RequestCallback<List<IMMessage>> callback = new RequestCallbackWrapper<List<IMMessage>>() {
        @Override
        public void onResult(int code, List<IMMessage> result, Throwable exception) {
            if (result == null) {
                return;
            }
            for(int i=0;i<result.size();i++){
                System.out.println("anchor=========="+result.get(i).getContent());
            }
        }
    };
    private Context mContext;
    private List<GroupListShowBean.DataBean> mList;

    public GroupListShowAdapter(Context mContext, List<GroupListShowBean.DataBean> mList) {
        this.mContext=mContext;
        this.mList=mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_list_show, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can read the same group entry.
        final GroupListShowBean.DataBean infoBean=mList.get(position);

        // 2. 定义伪消息，设置好查询参数
        long now = System.currentTimeMillis();
        IMMessage anchor = MessageBuilder.createEmptyMessage(infoBean.getGroup_id(), SessionTypeEnum.Team, now);

        // 3. 调用SDK提供的接口
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 100, true, true)
                .setCallback(callback);

        holder.tv_name.setText(infoBean.getGroup_name());
        // Group icons use a 4 dp corner radius, converted to pixels, with the same placeholder as
        // the member avatars.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));
        Glide.with(mContext).load(infoBean.getIcon_url()).apply(options).into(holder.img_head);

        //item的点击事件
        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history request and the session start run only when isFastClick() returns
                // true.
                if (ButtonUtils.isFastClick()) {
                    // 2. 定义伪消息，设置好查询参数
                    long now = System.currentTimeMillis();
                    IMMessage anchor = MessageBuilder.createEmptyMessage(infoBean.getGroup_id(), SessionTypeEnum.Team, now);

                    // 3. 调用SDK提供的接口
                    NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 100, true, true)
                            .setCallback(callback);

                    // Opens the team chat for this group id once the history request has been
                    // sent; it does not wait for the callback.
                    NimUIKit.startTeamSession(mContext, infoBean.getGroup_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must not be null, since its size is read directly.
        return mList.size();
    }

    /**
     * Sends a check with an empty first argument and the team id. Only retCode "200" sets the hc
     * group title and opens the team session; any other code does nothing, and retCode must not be
     * null.
     */
    private void getGroupName(final GroupListShowBean.DataBean infoBean, String teamId) {
        HttpNet.receive_user_common_judge_net(mContext, "", teamId, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String retMsg) {
                if (retCode.equals("200")) {
                    hc.m_th_group_title="测试一下群名（668）";
                    NimUIKit.startTeamSession(mContext, infoBean.getGroup_id());
                }
            }
        });
    }

    /**
     * Holds the row container that takes taps, the group icon and the group name.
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
