/*
 * Lists friend search results, each showing a highlighted name and an avatar, and opens a
 * one-to-one chat with a friend when their row is tapped. A tap stores the friend's account id in
 * th_faccid and asks the NIM message service to pull up to 100 history messages for that session.
 * The shared callback then starts the P2P session for whatever account th_faccid holds at that
 * moment. The chat therefore opens only after the history request completes.
 */
package com.zendenex.zendenex.adapters.discoveradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.beans.discoverbeans.DiscoverSearchMoveFriendListBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.util.List;

public class DiscoverSearchMoveListItemAdapter extends RecyclerView.Adapter<DiscoverSearchMoveListItemAdapter.ViewHolder> {
    private Context mContext;
    private List<DiscoverSearchMoveFriendListBean.DataBean> mList;
    private String etSearchStr = "";
    private String moduleType ="";
    public DiscoverSearchMoveListItemAdapter(Context mContext, List<DiscoverSearchMoveFriendListBean.DataBean> list,String type,String et_search_str) {
        this.mContext = mContext;
        this.mList = list;
        this.moduleType = type;
        this.etSearchStr = et_search_str;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View th_View = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_select_child_view_item, parent, false);

        // The view type is ignored, so one adapter instance uses a single layout for all of its
        // rows: the _hy layout when moduleType is "friend" and the default layout otherwise.
        if (moduleType.equals("friend")){
            th_View = LayoutInflater.from(parent.getContext()).inflate(R.layout.discover_select_child_view_item_hy, parent, false);
        }

        return new ViewHolder(th_View);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DiscoverSearchMoveFriendListBean.DataBean infoDataBean = mList.get(position);

        holder.child_view_title.setTextStyle(infoDataBean.getShowname(), etSearchStr, "null")
                .setTextStyle("#186FFF").setTextStyle("null");
        // img_bg shows while the avatar loads. Corners are rounded to 4dp, converted to pixels.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.img_bg).transforms(new RoundedCorners(DensityUtil.dip2px(mContext, 4)));
        Glide.with(mContext).load(infoDataBean.getHeadimgurl()).apply(requestOptions).into(holder.img_head);


        holder.layout_text_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtils.isFastClick()) {
                    // Reads the account from the list at tap time through the bound position. The
                    // row's click listener is replaced each time the row is rebound.
                    seadMessage(mList.get(position).getAccid());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout_text_item;
        private ColorFontTextView child_view_title;
        private ImageView img_head;


        public ViewHolder(View itemView) {
            super(itemView);
            layout_text_item = itemView.findViewById(R.id.layout_text_item);
            child_view_title = itemView.findViewById(R.id.child_view_title);
            img_head= itemView.findViewById(R.id.img_head);
        }
    }





    //云信跳转
    String th_faccid ="";
    /**
     * Stores the account before the request starts, because the shared callback reads th_faccid
     * and not a value of its own.
     */
    private void seadMessage( String faccid){
        this.th_faccid = faccid;

        getfAccidMessage( faccid);
    }

    private void getfAccidMessage(String th_faccid){
        // 以单聊类型为例
        long time = System.currentTimeMillis(); // 当前时间的毫秒数
        // An empty P2P message stamped with the current time serves as the anchor from which
        // history is pulled.
        IMMessage anchor = MessageBuilder.createEmptyMessage(th_faccid, SessionTypeEnum.P2P, time);

        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 100, true ,true)
                .setCallback(callback);

    }

    /**
     * RequestCallbackWrapper sends success, failure and exception all to onResult, so the chat
     * opens whatever the code and exception are. It opens for the most recently tapped account.
     */
    private RequestCallback<List<IMMessage>> callback =
            new RequestCallbackWrapper<List<IMMessage>>() {
                @Override
                public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                    NimUIKit.startP2PSession(mContext, th_faccid);
                }
            };

}
