/*
 * Shows either a list of event groups or a list of events in a RecyclerView, chosen by a mode
 * string that the constructor receives along with both lists, the search text, the hosting
 * screen's name and a listener. getItemCount sizes the list from the mode. onBindViewHolder hands
 * every value to ViewHolder.setData, which fills the row and wires its handlers for the current
 * position. A long press opens a bottom popup for the group or event, and ticking an event's
 * checkbox plays a sound and sends the new status through HttpNet. The popups and a successful
 * update report back by calling the shared IsSelectListener with true, so the host can reload.
 */
package com.zendenex.zendenex.adapters.newdonedocadapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.Gravity;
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
import com.zendenex.zendenex.beans.newdonebeans.NewDoneMyDetailedListBean;
import com.zendenex.zendenex.customs.ColorFontTextView;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsSelect;
import com.zendenex.zendenex.customs.dones.PopWinDoneSelect;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DoneDocGroupAdapter extends BaseAdapter<DoneDocGroupAdapter.ViewHolder> {
    /**
     * Search text passed to each row's title styling on every bind.
     */
    private String mSearchETStr;
    /**
     * The adapter's Context; each ViewHolder takes its own Context from its item view.
     */
    private Context mContext;
    /**
     * Mode: "dataGroupStr" counts mEventGroupList, "dataStr" counts mEventList, and any other
     * value, null or empty gives zero rows.
     */
    private String mDataGroupStr = "";
    private List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> mEventGroupList = new ArrayList<>();
    private List<NewDoneMyDetailedListBean.DataBean.EventBean> mEventList = new ArrayList<>();
    /**
     * Name of the hosting screen; rows compare it to "NewDoneSearchActivity" to swap the checkbox
     * for status icons.
     */
    private String mThActivityStr = "";
    /**
     * Handed to every ViewHolder at creation; called with true when a popup reports an action or
     * an update returns code "200".
     */
    private IsSelectListener mIsSelectListener;

    @Override
    public void notifyDataSetChanged(List<String> mStringsLists) {
        super.notifyDataSetChanged();
    }

    public DoneDocGroupAdapter(Context context, String searchETStr, String dataGroupStr, List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> eventGroupList, List<NewDoneMyDetailedListBean.DataBean.EventBean> eventList, String thActivityStr, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mSearchETStr = searchETStr;
        this.mDataGroupStr = dataGroupStr;
        this.mEventGroupList = eventGroupList;
        this.mEventList = eventList;
        this.mThActivityStr = thActivityStr;
        this.mIsSelectListener = isSelectListener;
    }

    @Override
    public int getItemCount() {
        // For example, mode "dataStr" with 5 events returns 5, and a null list in the selected
        // mode returns 0 instead of throwing.
        if (mDataGroupStr == null || mDataGroupStr.equals(""))
            return 0;
        if (mDataGroupStr.equals("dataGroupStr"))
            return mEventGroupList != null ? mEventGroupList.size() : 0;
        else if (mDataGroupStr.equals("dataStr"))
            return mEventList != null ? mEventList.size() : 0;
        else
            return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_done_lists whatever the viewType.
        ViewHolder holder = new ViewHolder(getInflater().inflate(R.layout.item_done_lists, parent, false));
        // Copied here because the static ViewHolder cannot read the adapter's field.
        holder.mIsSelectListener = mIsSelectListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // All adapter state is passed on each bind, so the holder keeps no list of its own between
        // binds.
        holder.setData(mSearchETStr, mThActivityStr, mDataGroupStr, mEventGroupList, mEventList, position);
    }

    /**
     * Static nested class, so it reaches adapter state only through the mIsSelectListener copied
     * in onCreateViewHolder; its Context comes from its item view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        ImageView img_past_img1, img_past_img2;
        LinearLayout allLayout;
        ImageView img_file, img_file2, img_file3, img_move;
        CheckBox check1, check2;
        TextView tv_check_no;
        ImageView img_star, img_cooperation_img1, img_cooperation_img2;
        ColorFontTextView tv_tile;
        TextView tv_info;
        LinearLayout layout_bottom;
        /**
         * Drag target for onTouch; while it is null, touching img_move does nothing.
         */
        SwipeRecyclerView mMenuRecyclerView;
        /**
         * Set once in onCreateViewHolder and may be null, which each caller checks before use.
         */
        IsSelectListener mIsSelectListener;
        Context mContext;

        /**
         * Takes mContext from the item view, then builds three SoundPools and loads three sounds
         * before looking up its views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            // Must come before the initSoundPool calls, which load their sounds through mContext.
            mContext = itemView.getContext();
            initSoundPool();
            initSoundPool2();
            initSoundPool3();
            img_past_img1 = (ImageView) itemView.findViewById(R.id.img_past_img1);
            img_past_img2 = (ImageView) itemView.findViewById(R.id.img_past_img2);
            allLayout = itemView.findViewById(R.id.allLayout);
            img_file = (ImageView) itemView.findViewById(R.id.img_file);
            img_file2 = (ImageView) itemView.findViewById(R.id.img_file2);
            img_file3 = (ImageView) itemView.findViewById(R.id.img_file3);
            img_move = (ImageView) itemView.findViewById(R.id.img_move);
            check1 = (CheckBox) itemView.findViewById(R.id.check1);
            check2 = (CheckBox) itemView.findViewById(R.id.check2);
            tv_check_no = (TextView) itemView.findViewById(R.id.tv_check_no);
            img_star = (ImageView) itemView.findViewById(R.id.img_star);
            img_cooperation_img1 = (ImageView) itemView.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = (ImageView) itemView.findViewById(R.id.img_cooperation_img2);
            tv_tile = (ColorFontTextView) itemView.findViewById(R.id.tv_tile);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            layout_bottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            // Only img_move gets the touch listener, so drags start from that handle.
            img_move.setOnTouchListener(this);
        }

        /**
         * Fills the row for position and replaces its listeners. The group branch runs whenever
         * eventGroupList is non-null, and the event branch runs only when it is null. position
         * must be a valid index into the list that the chosen branch reads.
         */
        public void setData(String searchETStr, String thActivityStr, String dataGroupStr,
                            List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> eventGroupList,
                            List<NewDoneMyDetailedListBean.DataBean.EventBean> eventList, int position) {

            if (eventGroupList != null) {
                img_file.setVisibility(View.VISIBLE);
                check1.setVisibility(View.GONE);

                // The name and the search text go to the styled title along with the colour
                // "#186FFF", and the create date fills the info line.
                tv_tile.setTextStyle(eventGroupList.get(position).getName(), searchETStr, "null")
                        .setTextStyle("#186FFF").setTextStyle("null");
                tv_info.setText(eventGroupList.get(position).getCreate_date());

                // The listener captures position at bind time; returning false leaves the long
                // press unconsumed.
                allLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // A 60 ms vibration marks the long press before the group popup opens.
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(60);
                        showDoneSelectPop(eventGroupList.get(position).getId(), eventGroupList.get(position).getName());
                        return false;
                    }
                });
            } else if (eventList != null) {
                img_file.setVisibility(View.GONE);
                check1.setVisibility(View.VISIBLE);

                tv_tile.setTextStyle(eventList.get(position).getName(), searchETStr, "null")
                        .setTextStyle("#186FFF").setTextStyle("null");
                tv_info.setText(eventList.get(position).getUpdate_time_date());
                // Index_important "1" shows the filled star; any other value hides it.
                if (eventList.get(position).getIndex_important().equals("1")) {
                    img_star.setImageResource(R.drawable.star_true);
                    img_star.setVisibility(View.VISIBLE);
                } else {
                    img_star.setVisibility(View.GONE);
                }

                // The two cooperation icons follow the invite and owner flags independently, so
                // both can show at once.
                if (eventList.get(position).getInvite_crc()) {
                    img_cooperation_img1.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img1.setVisibility(View.GONE);
                }
                if (eventList.get(position).getOwner_crc()) {
                    img_cooperation_img2.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img2.setVisibility(View.GONE);
                }

                // Status "2" is the ticked state, matching the "2" that setDataUpdate sends when
                // the box is ticked.
                if (eventList.get(position).getStatus().equals("2")) {
                    check1.setChecked(true);
                } else {
                    check1.setChecked(false);
                }
                // The click listener runs after the CheckBox has toggled, so isChecked already
                // holds the new state. Ticking plays the done sound, unticking is silent, and both
                // send an update.
                check1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (check1.isChecked()) {
                            playSound3(1, 0);
                        }
                        setDataUpdate(eventList, position);
                    }
                });
                // Worker type "1" or "5" keeps the checkbox, and other types show tv_check_no
                // instead; this overrides the visibility set at the top of the branch.
                if (eventList.get(position).getWorker_type().equals("1") || eventList.get(position).getWorker_type().equals("5")) {
                    check1.setVisibility(View.VISIBLE);
                    tv_check_no.setVisibility(View.GONE);
                } else {
                    check1.setVisibility(View.GONE);
                    tv_check_no.setVisibility(View.VISIBLE);
                }

                // On the search screen, status decides the leading icon: "1" shows only img_file2,
                // "2" shows only img_file3, and other statuses keep what the earlier steps chose.
                if (thActivityStr != null && thActivityStr.equals("NewDoneSearchActivity")) {
                    if (eventList.get(position).getStatus().equals("1")) {
                        img_file.setVisibility(View.GONE);
                        img_file3.setVisibility(View.GONE);
                        check1.setVisibility(View.GONE);
                        tv_check_no.setVisibility(View.GONE);
                        img_file2.setVisibility(View.VISIBLE);
                    }
                    if (eventList.get(position).getStatus().equals("2")) {
                        img_file.setVisibility(View.GONE);
                        img_file2.setVisibility(View.GONE);
                        check1.setVisibility(View.GONE);
                        tv_check_no.setVisibility(View.GONE);
                        img_file3.setVisibility(View.VISIBLE);
                    }
                }

                // Dead_line_status 1 shows the first past-date icon, 2 shows the second, and any
                // other number hides both.
                if (eventList.get(position).getDead_line_status() == 1) {
                    img_past_img1.setVisibility(View.VISIBLE);
                    img_past_img2.setVisibility(View.GONE);
                } else if (eventList.get(position).getDead_line_status() == 2) {
                    img_past_img1.setVisibility(View.GONE);
                    img_past_img2.setVisibility(View.VISIBLE);
                } else {
                    img_past_img1.setVisibility(View.GONE);
                    img_past_img2.setVisibility(View.GONE);
                }

                allLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(60);
                        // Passes the event's fields with an empty remark; Index_important goes
                        // over as the string and is turned into a boolean in
                        // showDoneListsSelectPop.
                        showDoneListsSelectPop(eventList.get(position).getWorker_type(),
                                eventList.get(position).isCrc(), eventList.get(position).getId(),
                                eventList.get(position).getName(), "", eventList.get(position).getIndex_important());
                        return false;
                    }
                });
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (mMenuRecyclerView != null) {
                mMenuRecyclerView.setLongPressDragEnabled(true); // 开启拖拽。
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mMenuRecyclerView.startDrag(this);
                }
            }
            return false;
        }

        private void showDoneSelectPop(String Id, String dataName) {
            // The popup's boolean is not passed on; any callback from it becomes getBoolType(true)
            // on the adapter's listener.
            PopWinDoneSelect mPopWinDoneSelect = new PopWinDoneSelect(mContext, Id, dataName, new IsSelectListener() {
                @Override
                public void getBoolType(boolean isbool) {
                    if (mIsSelectListener != null)
                        mIsSelectListener.getBoolType(true);
                }
            });
            // Tapping outside closes the popup, and the popup anchors to the bottom of the screen.
            mPopWinDoneSelect.setOutSideDismiss(true);
            mPopWinDoneSelect.setPopupGravity(Gravity.BOTTOM);
            mPopWinDoneSelect.showPopupWindow();
        }

        private void showDoneListsSelectPop(String workerType, Boolean isCrc, String id, String name, String remark, String indexImportant) {
            // Only "1" becomes true; every other string becomes false.
            boolean Index_important = indexImportant.equals("1") ? true : false;
            // Same callback mapping as the group popup: any result from it is forwarded as true.
            PopWinDoneListsSelect mPopWinSelect = new PopWinDoneListsSelect(mContext, workerType, isCrc, id, name, remark, Index_important, new IsSelectListener() {
                @Override
                public void getBoolType(boolean isbool) {
                    if (mIsSelectListener != null)
                        mIsSelectListener.getBoolType(true);
                }
            });
            mPopWinSelect.setOutSideDismiss(true);
            mPopWinSelect.setPopupGravity(Gravity.BOTTOM);
            mPopWinSelect.showPopupWindow();
        }

        // 设置网络请求(完成)
        public void setDataUpdate(List<NewDoneMyDetailedListBean.DataBean.EventBean> eventList, int position) {

            // Captures the state being sent, so a failed reply restores the opposite of it even if
            // the box is toggled again meanwhile. The request sends the event id, check2 as "1" or
            // "0", and status "2" when ticked or "1" when not, with the remaining fields blank or
            // null.
            final boolean sentChecked = check1.isChecked();
            HttpNet.work_event_update_net(mContext, "" + eventList.get(position).getId(), "",
                    check2.isChecked() ? "1" : "0",
                    "", check1.isChecked() ? "2" : "1", "",
                    "", null, new NetListener() {
                        @Override
                        public void getRetCodeString(String msg, String retInfoObg) {
                            // Only code "200" refreshes through the listener; any other reply puts
                            // the checkbox back if the holder still shows that item. A null msg
                            // would throw here.
                            if (msg.equals("200")) {
                                if (mIsSelectListener != null)
                                    mIsSelectListener.getBoolType(true);
                            } else if (getAdapterPosition() == position) {
                                // For example, ticking row 3 sends "2"; a reply of "500" while the
                                // holder is still at 3 sets the box back to unticked.
                                check1.setChecked(!sentChecked);
                            }
                        }
                    });
        }

        /**
         * Each of the three pools plays at most one stream at a time and holds one sound under key
         * 1.
         */
        SoundPool soundPool;
        /**
         * Maps the caller's key to the id returned by SoundPool.load; only key 1 is filled, so
         * play must be called with sound 1.
         */
        HashMap<Integer, Integer> soundIdMap;
        int currentStreamId;

        /**
         * SoundPool.load works asynchronously, so a play issued before loading finishes may
         * produce no sound.
         */
        private void initSoundPool() {
            //低版本创建soundPool
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            //初始化其他音频
            soundIdMap = new HashMap<>();
            soundIdMap.put(1, soundPool.load(mContext, R.raw.today, 1));//获取音频ID
        }

        private void playSound(int sound, int loop) {
            // Volume is the current music-stream level over its maximum, so 6 of 15 gives 0.4 for
            // both channels. loop 0 plays the sound once.
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获取当前音量
            float stramVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获取系统最大音量
            float stramMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //计算音量比
            float volume = stramVolume / stramMaxVolume;
            //播放音频,其中Volume为音量比
            currentStreamId = soundPool.play(soundIdMap.get(sound), volume, volume, 1, loop, 1.0f);
            // A 100 ms vibration follows the sound.
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }

        /**
         * Second pool, loaded with the sign sound.
         */
        SoundPool soundPool2;
        HashMap<Integer, Integer> soundIdMap2;
        int currentStreamId2;

        private void initSoundPool2() {
            soundPool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            soundIdMap2 = new HashMap<>();
            soundIdMap2.put(1, soundPool2.load(mContext, R.raw.sign, 1));//获取音频ID
        }

        /**
         * Uses the same volume ratio as playSound, but does not vibrate.
         */
        private void playSound2(int sound, int loop) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获取当前音量
            float stramVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获取系统最大音量
            float stramMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //计算音量比
            float volume = stramVolume / stramMaxVolume;
            //播放音频,其中Volume为音量比
            currentStreamId2 = soundPool2.play(soundIdMap2.get(sound), volume, volume, 1, loop, 1.0f);
        }

        /**
         * Third pool, loaded with the done sound that the checkbox plays.
         */
        SoundPool soundPool3;
        HashMap<Integer, Integer> soundIdMap3;
        int currentStreamId3;

        private void initSoundPool3() {
            //低版本创建soundPool
            soundPool3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            //初始化其他音频
            soundIdMap3 = new HashMap<>();
            soundIdMap3.put(1, soundPool3.load(mContext, R.raw.done, 1));//获取音频ID
        }

        /**
         * Called with key 1 and loop 0 when the checkbox is ticked: plays the done sound once at
         * the music-stream ratio, then vibrates for 100 ms.
         */
        private void playSound3(int sound, int loop) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获取当前音量
            float stramVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获取系统最大音量
            float stramMaxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            //计算音量比
            float volume = stramVolume / stramMaxVolume;
            //播放音频,其中Volume为音量比
            currentStreamId3 = soundPool3.play(soundIdMap3.get(sound), volume, volume, 1, loop, 1.0f);
            //震动
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
    }
}
