/*
 * Binds a list of to-do item beans to rows of a SwipeRecyclerView and sends check-box changes to
 * the server. The adapter hands each ViewHolder the shared listener and recycler when the holder
 * is created, then on each bind passes the page name, the whole list and a position to setData.
 * setData fills the title, time, status icon, invite name, star, sharing icons and deadline
 * markers, and attaches click handlers. Ticking a box plays a clip and vibrates, then
 * setDataUpdate posts the new state through HttpNet. Success is reported to IsSelectListener, and
 * a failed call puts both boxes back.
 */
package com.zendenex.zendenex.adapters.doneadapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.adapters.toolsadapters.BaseAdapter;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.ButtonUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

public class NewDoneListsFinishAdapter_icon8 extends BaseAdapter<NewDoneListsFinishAdapter_icon8.ViewHolder> {


    /**
     * Holds the application context; each ViewHolder uses the context of its own item view.
     */
    private static Context mContext;//上下文
    /**
     * Held by reference and indexed by adapter position; the adapter never replaces it, so callers
     * change its contents in place and then refresh.
     */
    private List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList;//数据结构
    private IsSelectListener mIsSelectListener;//监听
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * Stays "" with the first constructor; setData compares it with the cooperation page title to
     * choose which time to show and whether to set the sharing icons.
     */
    private String mActivityNameStr = "";

    /**
     * Leaves the page name as "", which setData treats as a page other than the cooperation page,
     * so the sharing icons are updated on every bind.
     */
    public NewDoneListsFinishAdapter_icon8(Context context, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, SwipeRecyclerView menuRecyclerView,
                                           int type, IsSelectListener isSelectListener) {
        super(context);
        // The field is static, so every adapter instance shares it and each construction
        // overwrites it.
        mContext = context.getApplicationContext();
        mList = list;
        mIsSelectListener = isSelectListener;
        mMenuRecyclerView = menuRecyclerView;

    }


    /**
     * Same as the first constructor, but also records the page name that setData compares against.
     */
    public NewDoneListsFinishAdapter_icon8(Context context, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, SwipeRecyclerView menuRecyclerView,
                                           int type, String activityName, IsSelectListener isSelectListener) {
        super(context);
        mContext = context.getApplicationContext();
        mList = list;
        mIsSelectListener = isSelectListener;
        mMenuRecyclerView = menuRecyclerView;
        mActivityNameStr = activityName;
    }


    /**
     * The items argument is ignored; the call only triggers a full refresh from mList as it now
     * stands.
     */
    @Override
    public void notifyDataSetChanged(List<String> items) {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never asked for a position in it.
        return mList == null ? 0 : mList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // The inflated row is not attached here; the RecyclerView attaches it itself.
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_new_done_lists_icon8, viewGroup, false));
        // These references are copied once per holder at creation, so each holder keeps what the
        // adapter held at that moment.
        viewHolder.mIsSelectListener = mIsSelectListener;
        viewHolder.mMenuRecyclerView = mMenuRecyclerView;
        // Each holder builds its own two SoundPools. SoundPool.load works asynchronously, so a
        // clip played before loading finishes gives no sound.
        viewHolder.initSoundPool();
        viewHolder.initSoundPool3();
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // The id is turned into a string by concatenation, and the name becomes the row title;
        // setData also reads the bean again through mList and i.
        viewHolder.setData(mActivityNameStr, mList, "" + mList.get(i).getId(),
                mList.get(i).getName(), i);
    }

    /**
     * Also acts as the touch listener for its drag handle, so it can start a drag of itself.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {


        ImageView img_past_img1;
        ImageView img_past_img2;
        TextView tv_invite_name;
        ImageView img_move;
        ImageView img_up;
        CheckBox check1;
        CheckBox check2;
        ImageView img_star;
        ImageView img_cooperation_img1; //我的共享
        ImageView img_cooperation_img2;//共享给我
        TextView tv_tile;
        LinearLayout layout_bottom;
        TextView tv_info;


        /**
         * Both fields are set by onCreateViewHolder after the constructor returns, so they are
         * still null while the constructor runs.
         */
        IsSelectListener mIsSelectListener;//监听
        SwipeRecyclerView mMenuRecyclerView;
        /**
         * The item view's context, used for colours, the audio and vibrator services, sound
         * loading and the network calls.
         */
        private final Context mContext;//上下文


        public ViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();


            img_past_img1 = (ImageView) itemView.findViewById(R.id.img_past_img1);
            img_past_img2 = (ImageView) itemView.findViewById(R.id.img_past_img2);
            tv_invite_name = (TextView) itemView.findViewById(R.id.tv_invite_name);
            img_move = itemView.findViewById(R.id.img_move);
            img_up = (ImageView) itemView.findViewById(R.id.img_up);
            check1 = (CheckBox) itemView.findViewById(R.id.check1);
            check2 = (CheckBox) itemView.findViewById(R.id.check2);
            img_star = (ImageView) itemView.findViewById(R.id.img_star);
            img_cooperation_img1 = (ImageView) itemView.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = (ImageView) itemView.findViewById(R.id.img_cooperation_img2);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            layout_bottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            // Only the img_move handle starts a drag; touches elsewhere on the row do not.
            img_move.setOnTouchListener(this);
        }


        /**
         * Every visible attribute is set from mList.get(position). Most branches set both states
         * because a recycled holder would otherwise keep the last row's look.
         */
        public void setData(String name, final List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, String id, String name1, final int position) {
            tv_tile.setText(name1);
            // The update time is the default text; on the cooperation page it may be replaced just
            // below.
            tv_info.setText(mList.get(position).getUpdate_time_date());


            //待办图标
            showIcon(img_up, mList.get(position).getReal_status().getIcon());

            //如果有邀请人
            if (mList.get(position).getInvite_info() != null //如果有邀请人
                    && mList.get(position).getInvite_info().getName() != null
                    && !mList.get(position).getInvite_info().getName().equals("")
                    && mList.get(position).getInvite_info().getName().length() > 0) {
                // Reached only when invite_info exists and its name is non-null and non-empty. For
                // example, a name of "" takes the else branch and hides the view.
                tv_invite_name.setText(mList.get(position).getInvite_info().getName());
                // The time is replaced only on the cooperation page for rows with invite_crc true;
                // every other row keeps the update time set above.
                if (mList.get(position).getInvite_crc() && name != null && name.equals("清单协作页面")) {//待办共享关系,待办协作邀请字段，true或false

                    tv_info.setText(mList.get(position).getInvite_info().getInvite_time());

                }
                tv_invite_name.setVisibility(View.VISIBLE);
            } else {
                tv_invite_name.setVisibility(View.GONE);
            }


            //紧急-非紧急
            if (mList.get(position).getIndex_urge() == 1) {//紧急
                // Only index_urge 1 counts as urgent; any other value, such as 0 or 2, leaves
                // check2 cleared.
                check2.setChecked(true);
            } else {//非紧急
                check2.setChecked(false);
            }


            //未完成-已完成
            if (mList.get(position).getIs_check() == 1) {//已完成
                // is_check 1 shows check1 checked; any other value shows it unchecked.
                check1.setChecked(true);
            } else {
                check1.setChecked(false);
            }


            //重要
            if (mList.get(position).getIndex_important() == 1) {//重要
                // The image is set again on every bind so the star always shows the true state
                // even after the holder is recycled.
                img_star.setImageResource(R.drawable.star_true);
                img_star.setVisibility(View.VISIBLE);

            } else {//不重要
                img_star.setVisibility(View.GONE);
            }


            // With a null name, or on the cooperation page, both sharing icons are left untouched
            // and keep whatever state they had before.
            if (name != null && !name.equals("清单协作页面")) {//不是清单协作页面

                //我共享给别人的
                if (mList.get(position).getOwner_crc()) {//wo共享给别人的事件  //待办共享关系,待办协作邀请字段(true或false)
                    // owner_crc alone decides the first sharing icon.
                    img_cooperation_img1.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img1.setVisibility(View.GONE);
                }


                //别人给我共享的
                if (mList.get(position).getInvite_crc()) {//别人给我的我未拒绝的共享别人的事件 待办协作邀请字段(true或false)
                    // invite_crc alone decides the second sharing icon.
                    img_cooperation_img2.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img2.setVisibility(View.GONE);
                }

            }


            // A new listener is attached on every bind. It captures this bind's mList and
            // position, so the click acts on the row that was bound then.
            check1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // When onClick runs, the box has already toggled. If isFastClick() returns
                    // true the change goes ahead; otherwise the toggle is undone.
                    if (ButtonUtils.isFastClick()) {

                        if (check1.isChecked()) {
                            // The done clip plays only when the click ticks the box; unticking
                            // sends the update without sound.
                            playSound3(1, 0);
                        }
                        // The new box states are read inside setDataUpdate, so it sends the state
                        // the click produced.
                        setDataUpdate(mList, position);

                    } else {
                        // Undoing the toggle makes the box match the bound data again, and nothing
                        // is sent.
                        check1.setChecked(!check1.isChecked());
                    }

                }
            });


            check2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonUtils.isFastClick()) {

                        if (check2.isChecked()) {
                            // The urgent clip plays only when the click marks the row urgent.
                            playSound(1, 0);

                        }

                        setDataUpdate(mList, position);

                    } else {
                        check2.setChecked(!check2.isChecked());
                    }

                }
            });


            if (check1.isChecked()) {
                // The colour follows the state at bind time and is not changed by a click; it
                // changes only on the next bind.
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
            } else {
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack262626));
            }

            // A row is locked only when both conditions hold, for example status 2 with crc true.
            // Status 2 with crc false stays clickable.
            if (mList.get(position).getStatus() == 2 && mList.get(position).getCrc()) {
                check1.setClickable(false);
            } else {
                check1.setClickable(true);
            }


            // dead_line_status 1 shows the first marker and 2 shows the second; any other value,
            // such as 0 or 3, hides both.
            if (mList.get(position).getDead_line_status() == 1) {//已过期
                img_past_img1.setVisibility(View.VISIBLE);
                img_past_img2.setVisibility(View.GONE);
            } else if (mList.get(position).getDead_line_status() == 2) {//即将到期
                img_past_img2.setVisibility(View.VISIBLE);
                img_past_img1.setVisibility(View.GONE);

            } else {
                img_past_img1.setVisibility(View.GONE);
                img_past_img2.setVisibility(View.GONE);
            }

        }


        /**
         * Values 1 to 8 pick icon1 to icon8. Any other value changes nothing, so the view keeps
         * its earlier image, which may come from the row this holder showed before.
         */
        private void showIcon(ImageView img_item_bianji, int icon) {

            switch (icon) {
                case 1:
                    img_item_bianji.setImageResource(R.drawable.icon1);
                    break;
                case 2:
                    img_item_bianji.setImageResource(R.drawable.icon2);
                    break;
                case 3:
                    img_item_bianji.setImageResource(R.drawable.icon3);
                    break;
                case 4:
                    img_item_bianji.setImageResource(R.drawable.icon4);
                    break;
                case 5:
                    img_item_bianji.setImageResource(R.drawable.icon5);
                    break;
                case 6:
                    img_item_bianji.setImageResource(R.drawable.icon6);
                    break;
                case 7:
                    img_item_bianji.setImageResource(R.drawable.icon7);
                    break;
                case 8:
                    img_item_bianji.setImageResource(R.drawable.icon8);
                    break;
            }

        }

        // 只需要在拖拽手柄View的ACTION_DOWN时开启即可。
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // With no recycler set, a touch does nothing here. Long-press drag is turned on with
            // every touch on the handle.
            if (mMenuRecyclerView != null) {
                //允许拖拽
                mMenuRecyclerView.setLongPressDragEnabled(true);

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The drag starts on the first finger-down.
                    mMenuRecyclerView.startDrag(this);
                }
            }

            // Returning false leaves the event unconsumed, so other handling of the touch still
            // runs.
            return false;

        }

        /**
         * Rows with crc set go through the cooperation endpoint, other rows through the general
         * update endpoint; both send the completion status ("2" when check1 is checked, else "1")
         * and urgency ("1" when check2 is checked, else "0"), and leave the deadline alone. Only retcode
         * "200" reaches the listener, and always with true; any other code restores both check
         * boxes from the bound data.
         */
        public void setDataUpdate(final List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, final int posttion) {
            //修改状态
            if (mList.get(posttion).getCrc()) {

                // The bound bean is not changed here; a later bind shows the server's data only if
                // the list is reloaded after the listener is called.
                HttpNet.work_event_cooperation_edit_sign_net(mContext, "" + mList.get(posttion).getId(), check2.isChecked() ? "1" : "0", "", check1.isChecked() ? "2" : "1", new NetListener() {
                    @Override
                    public void getRetCodeString(String retcode, String retdesc) {
                        if (retcode.equals("200")) {//网络请求成功

                            if (mIsSelectListener != null) {//修改成功

                                mIsSelectListener.getBoolType(true);
                            }
                        } else if (getAdapterPosition() == posttion) {
                            // The boxes are restored only if this holder still shows the same
                            // position, because a recycled holder may by now be bound to another
                            // row.
                            check1.setChecked(mList.get(posttion).getIs_check() == 1);
                            check2.setChecked(mList.get(posttion).getIndex_urge() == 1);
                        }
                    }
                });
            } else {

                // Uses the same status and urgency encoding as the cooperation call, with the
                // extra arguments fixed as shown.
                HttpNet.work_event_update_net(mContext, "" + mList.get(posttion).getId(), "null", check2.isChecked() ?
                        "1" : "0", "", check1.isChecked() ? "2" : "1", "", "", null, new NetListener() {
                    @Override
                    public void getRetCodeString(String retcode, String retdesc) {
                        if (retcode.equals("200")) {//网络请求成功

                            if (mIsSelectListener != null) {//修改成功

                                mIsSelectListener.getBoolType(true);
                            }
                        } else if (getAdapterPosition() == posttion) {
                            // Uses the same position check as the cooperation branch before
                            // restoring the boxes.
                            check1.setChecked(mList.get(posttion).getIs_check() == 1);
                            check2.setChecked(mList.get(posttion).getIndex_urge() == 1);
                        }
                    }
                });

            }
        }




        /******************************************************提示音******************************************************/
        int currStaeamId;
        /**
         * Holds the urgent clip. sp and hm are filled by initSoundPool and read by playSound.
         */
        SoundPool sp;//声明一个SoundPool
        HashMap<Integer, Integer> hm;


        private void initSoundPool() {
            // The pool plays at most one stream at a time on the music stream.
            sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            hm = new HashMap<Integer, Integer>();
            // Only key 1 is filled, mapping to the sound ID returned by load; both calls to
            // playSound pass 1.
            hm.put(1, sp.load(mContext, R.raw.today, 1));//待办事件
        }

        //播放声音
        private void playSound(int soudid, int loops) {
            // Both sides play at the current music volume divided by the maximum. For example, 6
            // of 15 gives 0.4.
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获得当前音量
            float audioMaxVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获得最大音量
            float volumnCurrent = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //计算到0-1之间
            float volumnRatio = audioMaxVolumn / volumnCurrent;
            //播放（）
            currStaeamId = sp.play(
                    hm.get(soudid),
                    volumnRatio,//左耳道音量【0~1】
                    volumnRatio,//右耳道音量【0~1】
                    1,//播放优先级【0表示最低优先级】
                    loops,//循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                    1//播放速度【1是正常，范围从0~2】
            );
            // 第一个参数是播放的声音
            // AudioManager.STREAM_VOICE_CALL 听筒
            // AudioManager.STREAM_MUSIC  扬声器
            // 第二个参数是左声道的音量
            // 第三个参数是右声道的音量
            // 第四个参数是优先级
            // 第五个参数是循环播放 -1 为无限循环，0 为不循环,1  为重复两次
            // 第六个参数是回放速度，1.0是正常速度，0.5是正常速度的二分之一，1.5是速度的1.5倍
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // A 100 ms vibration goes with the clip on every play.
            vibrator.vibrate(100);
        }



        //待办事件已完成的提示音
        SoundPool sp3;//声明一个SoundPool
        /**
         * Holds the stream ID returned by the last playSound3 call.
         */
        int currStaeamId3;
        HashMap<Integer, Integer> hm3;
        private void initSoundPool3() {
            // A separate single-stream pool for the done clip, so it is kept apart from the urgent
            // clip's pool.
            sp3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            hm3 = new HashMap<Integer, Integer>();
            // As in hm, only key 1 exists, and playSound3 is called with 1.
            hm3.put(1, sp3.load(mContext, R.raw.done, 1));//待办事件

        }

        //播放声音
        private void playSound3(int soudid, int loops) {
            // The same volume ratio as playSound, for example 9 of 15 gives 0.6.
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获得当前音量
            float audioMaxVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获得最大音量
            float volumnCurrent = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //计算到0-1之间
            float volumnRatio = audioMaxVolumn / volumnCurrent;
            //播放（）
            currStaeamId3 = sp3.play(
                    hm3.get(soudid),
                    volumnRatio,//左耳道音量【0~1】
                    volumnRatio,//右耳道音量【0~1】
                    1,//播放优先级【0表示最低优先级】
                    loops,//循环模式【0表示循环一次，-1表示一直循环，其他表示数字+1表示当前数字对应的循环次数】
                    1//播放速度【1是正常，范围从0~2】
            );
            // 第一个参数是播放的声音
            // AudioManager.STREAM_VOICE_CALL 听筒
            // AudioManager.STREAM_MUSIC  扬声器
            // 第二个参数是左声道的音量
            // 第三个参数是右声道的音量
            // 第四个参数是优先级
            // 第五个参数是循环播放 -1 为无限循环，0 为不循环,1  为重复两次
            // 第六个参数是回放速度，1.0是正常速度，0.5是正常速度的二分之一，1.5是速度的1.5倍
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // The done clip also comes with a 100 ms vibration.
            vibrator.vibrate(100);
        }

        /******************************************************提示音******************************************************/


    }


}
