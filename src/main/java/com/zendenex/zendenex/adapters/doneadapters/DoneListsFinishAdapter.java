/*
 * Shows work events in the same row layout as the unfinished list, but sets the done checkbox from
 * each bean's status and colours the title by it. Each checkbox tap goes through
 * ButtonUtils.isFastClick(). When that returns true, a sound and a vibration play, both checkbox
 * states are sent with HttpNet.work_event_update_net, and a "200" reply calls the
 * IsSelectListener; otherwise the tap is undone. Sounds and colours use a static application
 * context that each constructor overwrites, and onCreateViewHolder must set up the two sound pools
 * after building each holder. Pressing the move handle starts a drag.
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

public class DoneListsFinishAdapter extends BaseAdapter<DoneListsFinishAdapter.ViewHolder> {

    /**
     * Kept by reference; rows read it by index at bind time and again on each checkbox tap.
     */
    private List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList;
    /**
     * Copied onto each holder in onCreateViewHolder and called with getBoolType(true) after a
     * successful update.
     */
    private IsSelectListener mIsSelectListener;
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * Static and shared with the static ViewHolder; it holds the application context of the latest
     * adapter built.
     */
    private static Context mContext;

    /**
     * Stores the application context rather than the passed one, so the static field holds no
     * activity; the holders' colours, sounds and vibration all use it.
     */
    public DoneListsFinishAdapter(Context context, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, SwipeRecyclerView menuRecyclerView, int i, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context.getApplicationContext();
        this.mList = list;
        this.mIsSelectListener = isSelectListener;
        mMenuRecyclerView = menuRecyclerView;
    }

    @Override
    public void notifyDataSetChanged(List<String> list) {
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(getInflater().inflate(R.layout.item_new_done_lists_icon8, parent, false));
        holder.mIsSelectListener = this.mIsSelectListener;
        holder.mMenuRecyclerView = this.mMenuRecyclerView;
        // The holder constructor builds no sound pools, so these calls must follow it; they load
        // with the static context set by the adapter constructor.
        holder.initSoundPool();
        holder.initSoundPool3();
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The id becomes text by concatenation, e.g. id 42 gives "42".
        holder.setData(mList, mList.get(position).getId() + "", mList.get(position).getName(), position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        LinearLayout layout_bottom;
        ImageView img_move;
        CheckBox check1, check2;
        ImageView img_star, img_past_img1, img_past_img2, img_cooperation_img1, img_cooperation_img2;
        IsSelectListener mIsSelectListener;
        SwipeRecyclerView mMenuRecyclerView;
        TextView tv_tile, tv_info;
        /**
         * Each map holds only key 1, mapped to the sound id returned by its pool's load call.
         */
        HashMap<Integer, Integer> hm, hm3;
        SoundPool sp, sp3;
        int currStaeamId, currStaeamId3;

        /**
         * Nothing here touches sounds; onCreateViewHolder sets them up after this constructor
         * returns.
         */
        public ViewHolder(View view) {
            super(view);
            img_past_img1 = view.findViewById(R.id.img_past_img1);
            img_past_img2 = view.findViewById(R.id.img_past_img2);
            img_move = view.findViewById(R.id.img_move);
            check1 = view.findViewById(R.id.check1);
            check2 = view.findViewById(R.id.check2);
            img_star = view.findViewById(R.id.img_star);
            img_cooperation_img1 = view.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = view.findViewById(R.id.img_cooperation_img2);
            tv_tile = view.findViewById(R.id.tv_tile);
            tv_info = view.findViewById(R.id.tv_info);
            layout_bottom = view.findViewById(R.id.layout_bottom);
            img_move.setOnTouchListener(this);//设置图片触摸监控的listener
        }

        public void setData(List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, String idStr, String name, int position) {
            tv_tile.setText(name);
            tv_info.setText(list.get(position).getUpdate_time_date());
            if (list.get(position).getIndex_urge() == 1) {
                // setChecked fires no click listener, so binding a row sends nothing to the
                // server.
                check2.setChecked(true);
            } else {
                check2.setChecked(false);
            }
            // Status 2 ticks check1, and setDataUpdate sends "2" for a ticked check1, so when only
            // check2 changes on a done row, its status goes back as it was.
            if (list.get(position).getStatus() == 2) {// 完成
                check1.setChecked(true);
            } else {
                check1.setChecked(false);
            }
            if (list.get(position).getIndex_important() == 1) {
                img_star.setImageResource(R.drawable.star_true);
                img_star.setVisibility(View.VISIBLE);
            } else {
                img_star.setVisibility(View.GONE);
            }
            if (list.get(position).getOwner_crc()) {
                img_cooperation_img1.setVisibility(View.VISIBLE);
            } else {
                img_cooperation_img1.setVisibility(View.GONE);
            }
            if (list.get(position).getInvite_crc()) {
                img_cooperation_img2.setVisibility(View.VISIBLE);
            } else {
                img_cooperation_img2.setVisibility(View.GONE);
            }
            // The listener closes over this bind's list and position, and the next bind replaces
            // it.
            check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The CheckBox has already toggled before onClick runs. When isFastClick()
                    // returns false, the tick is put back and no sound plays and no update is
                    // sent.
                    if (ButtonUtils.isFastClick()) {
                        if (check1.isChecked()) {
                            playSound3(1, 0);
                        }
                        setDataUpdate(list, position);
                    } else {
                        check1.setChecked(!check1.isChecked());
                    }
                }
            });
            check2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same guard as check1: a tap that isFastClick() rejects is undone by toggling
                    // the box back.
                    if (ButtonUtils.isFastClick()) {
                        if (check2.isChecked()) {
                            // Only a tick plays the urge sound; unticking still sends the update.
                            playSound(1, 0);
                        }
                        setDataUpdate(list, position);
                    } else {
                        check2.setChecked(!check2.isChecked());
                    }
                }
            });
            // The title colour follows check1 as set from the status during this bind; a tap
            // changes the colour only when the row is bound again.
            if (check1.isChecked()) {
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack979da5));
            } else {
                tv_tile.setTextColor(mContext.getResources().getColor(R.color.colorBlack262626));
            }
            // A deadline status of 1 shows the first icon, 2 shows the second, and any other value
            // shows neither.
            if (list.get(position).getDead_line_status() == 1) {
                img_past_img1.setVisibility(View.VISIBLE);
                img_past_img2.setVisibility(View.GONE);
            } else if (list.get(position).getDead_line_status() == 2) {
                img_past_img1.setVisibility(View.GONE);
                img_past_img2.setVisibility(View.VISIBLE);
            } else {
                img_past_img1.setVisibility(View.GONE);
                img_past_img2.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mMenuRecyclerView != null) {
                mMenuRecyclerView.setLongPressDragEnabled(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mMenuRecyclerView.startDrag(this);
                        break;
                    default:
                        break;
                }
            }
            return false;
        }

        /**
         * Uses the holder view's context for the request. check2 sends "1" or "0" and check1 sends
         * "2" or "1"; for example, done ticked and urge unticked sends "0" and "2". The third
         * argument is an empty string.
         */
        public void setDataUpdate(List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, int position) {
            HttpNet.work_event_update_net(itemView.getContext(),
                    list.get(position).getId() + "", "",
                    check2.isChecked() ? "1" : "0", "",
                    check1.isChecked() ? "2" : "1",
                    "", "", null, new NetListener() {
                        @Override
                        public void getRetCodeString(String codeStr, String msgInfo) {
                            // Replies other than "200" are dropped without notice.
                            if (codeStr.equals("200")) {
                                if (mIsSelectListener != null) {
                                    mIsSelectListener.getBoolType(true);
                                }
                            }
                        }
                    });
        }

        private void initSoundPool() {// 创建一个SoundPool，audioStreamType表示声音的类型
            // Plays one stream at a time on the music stream; load is asynchronous, so a tap
            // before loading finishes may be silent.
            sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            hm = new HashMap<>();
            hm.put(1, sp.load(mContext, R.raw.today, 1));
        }

        private void playSound(int sound, int number) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //返回当前AudioManager对象的最大音量值
            float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的音量值
            float volumnRatio = volumnCurrent / audioMaxVolumn;// 将音量转换为0-1的范围
            // Volume ratio example: current 9 of max 15 gives 0.6 on both channels. number is the
            // loop count and 0 plays once. Only key 1 is stored, so any other sound argument
            // unboxes null and throws.
            currStaeamId = sp.play(hm.get(sound), volumnRatio, volumnRatio, 1, number, 1);
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 100 ms.
            vibrator.vibrate(100);
        }

        private void initSoundPool3() {// 创建一个SoundPool，audioStreamType表示声音的类型
            // Loads the sound that plays when check1 is ticked.
            sp3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            hm3 = new HashMap<>();
            hm3.put(1, sp3.load(mContext, R.raw.done, 1));
        }

        /**
         * Follows the same steps as playSound, on the third pool.
         */
        private void playSound3(int sound, int number) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //返回当前AudioManager对象的最大音量值
            float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的音量值
            float volumnRatio = volumnCurrent / audioMaxVolumn;// 将音量转换为0-1的范围
            currStaeamId3 = sp3.play(hm3.get(sound), volumnRatio, volumnRatio, 1, number, 1);
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);
        }
    }


}
