/*
 * Binds a list of work-event beans to rows that show a title, an update time, an urge checkbox
 * (check2), a done checkbox (check1), a star, cooperation icons and deadline icons. The adapter
 * keeps the list, a type string and listener and recycler references, and copies the listener and
 * recycler onto each holder when the holder is created. onBindViewHolder hands the holder the
 * whole list and a position. Tapping either checkbox plays a sound with a short vibration and
 * sends both checkbox states through HttpNet.work_event_update_net; a "200" reply is passed on to
 * the IsSelectListener. Pressing the move handle starts a drag in the SwipeRecyclerView.
 */
package com.zendenex.zendenex.adapters.doneadapters;

import android.content.Context;
import android.content.Intent;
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
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneSpecialSetActivity;
import com.zendenex.zendenex.adapters.toolsadapters.BaseAdapter;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;

public class DoneListsAdapter extends BaseAdapter<DoneListsAdapter.ViewHolder> {

    /**
     * The caller's list, kept by reference; rows read it by index at bind time and again when a
     * checkbox is tapped.
     */
    private List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList;
    /**
     * Starts empty and only the six-argument constructor sets it; when it equals "found", each row
     * shows the img_rightfound button that opens NewDoneSpecialSetActivity.
     */
    private String mTypeStr = "";
    /**
     * Copied onto every holder in onCreateViewHolder; it is called with getBoolType(true) after a
     * successful server update.
     */
    private IsSelectListener mIsSelectListener;
    /**
     * Copied onto every holder; a press on the move handle starts a drag through it.
     */
    private SwipeRecyclerView mMenuRecyclerView;
    /**
     * The context this adapter was built with. Each ViewHolder takes its own context from its
     * view for sounds, vibration, network calls and starting activities.
     */
    private Context mContext;

    /**
     * Keeps the given list by reference, so edits to that list show after a notifyDataSetChanged
     * call.
     */
    public DoneListsAdapter(Context context, String typeStr, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, SwipeRecyclerView menuRecyclerView, int i, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        this.mTypeStr = typeStr;
        this.mList = list;
        this.mIsSelectListener = isSelectListener;
        mMenuRecyclerView = menuRecyclerView;
    }

    /**
     * Leaves mTypeStr empty, so rows built by this adapter never show the img_rightfound button.
     */
    public DoneListsAdapter(Context context, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, SwipeRecyclerView menuRecyclerView, int i, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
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
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener and recycler are copied here once per holder rather than at bind time; by
        // this point the holder constructor has already built its sound pools.
        ViewHolder holder = new ViewHolder(getInflater().inflate(R.layout.item_new_done_lists_icon8, parent, false));
        holder.mIsSelectListener = this.mIsSelectListener;
        holder.mMenuRecyclerView = this.mMenuRecyclerView;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The id becomes text by string concatenation, e.g. id 42 gives "42"; the holder also gets
        // the whole list and the position so its click handlers can look the bean up again.
        holder.setData(mTypeStr, mList, mList.get(position).getId() + "", mList.get(position).getName(), position);
    }

    /**
     * Each holder builds three SoundPools in its constructor, using the context of its own view.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        LinearLayout layout_bottom;
        ImageView img_move, img_rightfound;
        CheckBox check1, check2;
        ImageView img_star, img_past_img1, img_past_img2, img_cooperation_img1, img_cooperation_img2;
        IsSelectListener mIsSelectListener;
        SwipeRecyclerView mMenuRecyclerView;
        TextView tv_tile, tv_info, tv_check_no;
        /**
         * Each map stores only key 1, mapped to the sound id returned by its pool's load call, and
         * the play methods look up that key.
         */
        HashMap<Integer, Integer> hm, hm2, hm3;
        SoundPool sp, sp2, sp3;
        /**
         * Stream ids returned by the latest play call on each pool; SoundPool.play returns 0 when
         * it fails.
         */
        int currStaeamId, currStaeamId2, currStaeamId3;
        Context mContext;

        public ViewHolder(View view) {
            super(view);
            // The context must be set before the initSoundPool calls below, because each call
            // loads its raw sound with it.
            mContext = view.getContext();
            initSoundPool();
            initSoundPool2();
            initSoundPool3();
            img_past_img1 = view.findViewById(R.id.img_past_img1);
            img_past_img2 = view.findViewById(R.id.img_past_img2);
            tv_info = view.findViewById(R.id.tv_info);
            img_move = view.findViewById(R.id.img_move);
            check1 = view.findViewById(R.id.check1);
            check2 = view.findViewById(R.id.check2);
            tv_check_no = view.findViewById(R.id.tv_check_no);
            img_star = view.findViewById(R.id.img_star);
            img_cooperation_img1 = view.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = view.findViewById(R.id.img_cooperation_img2);
            img_rightfound = view.findViewById(R.id.img_rightfound);
            tv_tile = view.findViewById(R.id.tv_tile);
            layout_bottom = view.findViewById(R.id.layout_bottom);
            // Touches on the move handle go to onTouch, which starts a drag as soon as the finger
            // goes down.
            img_move.setOnTouchListener(this);//设置图片触摸监控的listener
        }

        /**
         * Every view is set on both branches, so a recycled holder never keeps the look of the row
         * it showed before.
         */
        public void setData(String typeStr, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, String idStr, String name, int position) {
            tv_tile.setText(name);
            tv_info.setText(list.get(position).getUpdate_time_date());
            if (list.get(position).getIndex_urge() == 1) {
                // setChecked does not fire the click listeners, so binding a row sends nothing to
                // the server.
                check2.setChecked(true);
            } else {
                check2.setChecked(false);
            }
            if (list.get(position).getIndex_important() == 1) {
                img_star.setImageResource(R.drawable.star_true);
                img_star.setVisibility(View.VISIBLE);
            } else {
                img_star.setVisibility(View.GONE);
            }
            // The owner and invite flags each switch on their own cooperation icon, so both icons
            // can show at once.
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
            // check1 starts unticked on every bind, whatever the bean holds, so in this list a
            // tick is always a new action by the user.
            check1.setChecked(false);
            // The listener closes over this bind's list and position; the next bind replaces it,
            // so a tap acts on the position from the latest bind.
            check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check1.isChecked()) {
                        // The click has already toggled the box, so the sound plays only when the
                        // box was just ticked; unticking still sends the update.
                        playSound3(1, 0);
                    }
                    setDataUpdate(list, position);
                }
            });
            check2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check2.isChecked()) {
                        playSound(1, 0);
                    }
                    setDataUpdate(list, position);
                }
            });
            // Hidden first, so a recycled row shows the button only when this row's type is
            // "found".
            img_rightfound.setVisibility(View.GONE);
            if (typeStr != null && typeStr.equals("found")) {
                img_rightfound.setVisibility(View.VISIBLE);
                img_rightfound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, NewDoneSpecialSetActivity.class);
                        // Passes the bean's id with its own type rather than the idStr text,
                        // together with the row name.
                        intent.putExtra("idStr", list.get(position).getId());
                        intent.putExtra("titleStr", name);
                        mContext.startActivity(intent);
                    }
                });
            }
            // A worker type of "1" or "5" lets the user tick the row; any other value shows
            // tv_check_no instead. The worker type must not be null here.
            if (list.get(position).getWorker_type().equals("1") || list.get(position).getWorker_type().equals("5")) {
                check1.setVisibility(View.VISIBLE);
                tv_check_no.setVisibility(View.GONE);
            } else {
                check1.setVisibility(View.GONE);
                tv_check_no.setVisibility(View.VISIBLE);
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
         * Reads both checkboxes when called: check2 ticked sends "1", otherwise "0"; check1 ticked
         * sends "2", otherwise "1". For example, urge ticked and done unticked sends "1" and "1".
         * The third argument is the literal text "null".
         */
        public void setDataUpdate(List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> list, int position) {
            HttpNet.work_event_update_net(mContext,
                    list.get(position).getId() + "", "null",
                    check2.isChecked() ? "1" : "0", "",
                    check1.isChecked() ? "2" : "1",
                    "", "", null, new NetListener() {
                        @Override
                        public void getRetCodeString(String codeStr, String msgInfo) {
                            // Any code other than "200" is dropped without notice; the listener
                            // hears only of success.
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
            // before the sound has loaded may play nothing.
            sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            hm = new HashMap<>();
            hm.put(1, sp.load(mContext, R.raw.today, 1));
        }

        private void playSound(int sound, int number) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //返回当前AudioManager对象的最大音量值
            float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的音量值
            float volumnRatio = volumnCurrent / audioMaxVolumn;// 将音量转换为0-1的范围
            // Plays at the device's music volume ratio on both channels, e.g. current 6 of max 15
            // gives 0.4, with priority 1, number as the loop count (0 plays once) and rate 1. Only
            // key 1 is stored, so any other sound argument unboxes null and throws.
            currStaeamId = sp.play(hm.get(sound), volumnRatio, volumnRatio, 1, number, 1);
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 100 ms after the sound starts.
            vibrator.vibrate(100);
        }

        private void initSoundPool2() {// 创建一个SoundPool，audioStreamType表示声音的类型
            sp2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            hm2 = new HashMap<>();
            hm2.put(1, sp2.load(mContext, R.raw.sign, 1));
        }

        private void playSound2(int sound, int number) {
            AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC); //返回当前AudioManager对象的最大音量值
            float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的音量值
            float volumnRatio = volumnCurrent / audioMaxVolumn;// 将音量转换为0-1的范围
            currStaeamId2 = sp2.play(hm2.get(sound), volumnRatio, volumnRatio, 1, number, 1);
        }

        /**
         * Loads the sound that plays when check1 is ticked; check2 uses the pool built by
         * initSoundPool.
         */
        private void initSoundPool3() {// 创建一个SoundPool，audioStreamType表示声音的类型
            sp3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
            hm3 = new HashMap<>();
            hm3.put(1, sp3.load(mContext, R.raw.done, 1));
        }

        /**
         * Follows the same steps as playSound, on the third pool and its map.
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
