/*
 * Shows friend-request records as rows with an avatar, a nickname and an action button, and lets
 * the user open or delete each record. onBindViewHolder sets the button's look from the record
 * type (2, 3 or 4). It also attaches a tap handler to the row and a long-press handler that opens
 * a delete popup. Deletion goes popup, then network delete call, then removal from mList, so
 * binding and the delete callback share mList. Click handlers read records through
 * mList.get(position) at click time, using the position captured during binding.
 */
package com.zendenex.zendenex.adapters.receiveadapters;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveAddFriendInfoActivity;
import com.zendenex.zendenex.activitys.receiveactivitys.ReceiveNewFriendShowListActivity;
import com.zendenex.zendenex.beans.receivebeans.ReceiveUserNewFiendListBean;
import com.zendenex.zendenex.customs.receive.PopWinReceiveFrendDel;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.zendenex.zendenex.utils.DensityUtil;

import java.io.Serializable;
import java.util.List;

public class ReceiveNewFrendListAdapter extends RecyclerView.Adapter<ReceiveNewFrendListAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Held by reference, not copied, so the removal in showFrendDelPop also shrinks the list the
     * caller passed in.
     */
    private List<ReceiveUserNewFiendListBean.DataBean> mList;


    public ReceiveNewFrendListAdapter(Context mContext, List<ReceiveUserNewFiendListBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_new_friend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final ReceiveUserNewFiendListBean.DataBean infoBean=mList.get(position);

        holder.tv_name.setText(infoBean.getNickname());
        // The placeholder shows until the avatar loads; the corner radius is 4dp converted to
        // pixels for the current screen density.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_bg)//图片加载出来前的默认图片
                .transforms(new RoundedCorners(DensityUtil.dip2px(mContext,4)));//图片圆角为多少px
        Glide.with(mContext).load(infoBean.getHeadimgurl()).apply(options).into(holder.img_head);




        // Type 2 gets a blue clickable button that opens the same list-detail screen as a row tap;
        // types 3 and 4 get a grey button with its click listener cleared so it does nothing.
        if (infoBean.getType()==2){
            holder.tv_go.setText("查看");
            holder.tv_go.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            holder.tv_go.setBackgroundResource(R.drawable.bg_gradual_solid_all_blue_7dbdfc_4dp);
            holder.tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(mContext, ReceiveNewFriendShowListActivity.class);
                    // Intent extras are keyed, so the second "faccid" put below replaces this one
                    // and the screen receives the user value, not the accid.
                    intent.putExtra("account", "" + mList.get(position).getUserImRelBean().getAccid());
                    intent.putExtra("faccid","" + mList.get(position).getUserImRelBean().getAccid());
                    intent.putExtra("isShowCardInfo",true);

                    intent.putExtra("faccid","" + mList.get(position).getUserImRelBean().getUser());
                    // The record is passed whole as an extra; the cast throws ClassCastException
                    // if DataBean does not implement Serializable.
                    intent.putExtra("dataBean", (Serializable) mList.get(position));
                    intent.putExtra("showType", "2");
                    mContext.startActivity(intent);
                }
            });
        }else if (infoBean.getType()==3){
            holder.tv_go.setText("已添加");
            holder.tv_go.setOnClickListener(null);
            holder.tv_go.setTextColor(mContext.getResources().getColor(R.color.colorBlack808695));
            holder.tv_go.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
        }else if (infoBean.getType()==4){
            holder.tv_go.setText("已拒绝");
            holder.tv_go.setOnClickListener(null);
            holder.tv_go.setTextColor(mContext.getResources().getColor(R.color.colorBlack808695));
            holder.tv_go.setBackgroundResource(R.drawable.bg_solid_all_gray_edf0f4_4dp);
        }




        holder.allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row handler runs only when ButtonUtils.isFastClick() returns true;
                // otherwise the tap is ignored.
                if (ButtonUtils.isFastClick()) {


                    // Types 2 and 4 open the list-detail screen with showType "2" or "4", type 3
                    // opens the add-friend info screen instead, and any other type does nothing.
                    if (infoBean.getType()==2){

                        final Intent intent = new Intent(mContext, ReceiveNewFriendShowListActivity.class);
                        intent.putExtra("account", "" + mList.get(position).getUserImRelBean().getAccid());
                        intent.putExtra("faccid","" + mList.get(position).getUserImRelBean().getUser());
                        intent.putExtra("isShowCardInfo",true);

                        intent.putExtra("dataBean", (Serializable) mList.get(position));
                        intent.putExtra("showType", "2");
                        mContext.startActivity(intent);
                    }
                    if (infoBean.getType()==3){

                        // For type 3, chat history is requested first: an empty peer-to-peer
                        // anchor message stamped with the current time asks the IM service for up
                        // to 100 messages before that time, with local persistence on. The call
                        // returns without waiting, so the info screen may open before the pull
                        // finishes.
                        long time = System.currentTimeMillis();
                        IMMessage anchor = MessageBuilder.createEmptyMessage("" + mList.get(position).getUserImRelBean().getAccid(), SessionTypeEnum.P2P, time);
                        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 100, true,true);

                        final Intent intent = new Intent(mContext, ReceiveAddFriendInfoActivity.class);
                        intent.putExtra("account", "" + mList.get(position).getUserImRelBean().getAccid());
                        intent.putExtra("faccid","" + mList.get(position).getUserImRelBean().getAccid());
                        intent.putExtra("isShowCardInfo",true);
                        intent.putExtra("showType", "3");

                        mContext.startActivity(intent);
                    }
                    if (infoBean.getType()==4){

                        final Intent intent = new Intent(mContext, ReceiveNewFriendShowListActivity.class);
                        intent.putExtra("account", "" + mList.get(position).getUserImRelBean().getAccid());
                        intent.putExtra("faccid","" + mList.get(position).getUserImRelBean().getAccid());
                        intent.putExtra("isShowCardInfo",true);
                        intent.putExtra("faccid","" + mList.get(position).getUserImRelBean().getUser());
                        intent.putExtra("dataBean", (Serializable) mList.get(position));
                        intent.putExtra("showType", "4");
                        mContext.startActivity(intent);
                    }
                }
            }
        });







        // A long press both opens the delete popup and vibrates for 60 ms; returning true consumes
        // the event, so the row's click handler does not also fire.
        holder.allLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                showFrendDelPop(""+mList.get(position).getId(),position);
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Service.VIBRATOR_SERVICE);
                vibrator.vibrate(60); // 震动60毫秒
                return true;
            }
        });


    }
    /**
     * Deletes the record with id idStr once the popup reports a choice; position is the index
     * captured when the row was bound and is the entry removed on success.
     */
    private void showFrendDelPop(final String idStr, final int position){
        PopWinReceiveFrendDel popWinReceiveFrendDel = new PopWinReceiveFrendDel(mContext, idStr, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isSelect) {
                HttpNet.receive_user_new_friend_record_del_net(mContext, idStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String retCode, String retMsg) {

                        // Only a "200" result removes the row; any other code leaves the list
                        // unchanged and shows nothing here.
                        if (retCode.equals("200")){
                            mList.remove(position);
                            // A full refresh rebinds every row, which also renews the positions
                            // the click handlers captured; after removing index 2 of 5, the old
                            // rows 3 and 4 are rebound as 2 and 3.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        // The popup closes on a tap outside it and is placed at the bottom of the screen.
        popWinReceiveFrendDel.setOutSideDismiss(true);
        popWinReceiveFrendDel.setPopupGravity(Gravity.BOTTOM);
        popWinReceiveFrendDel.showPopupWindow();
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout allLayout;
        private ImageView img_head;
        private TextView tv_name,tv_go;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            allLayout = itemView.findViewById(R.id.allLayout);
            img_head = itemView.findViewById(R.id.img_head);
            tv_name =   itemView.findViewById(R.id.tv_name);
            tv_go =   itemView.findViewById(R.id.tv_go);
        }
    }
}
