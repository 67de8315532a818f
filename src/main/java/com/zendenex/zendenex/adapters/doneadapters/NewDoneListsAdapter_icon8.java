/*
 * Binds done-list items into rows of a SwipeRecyclerView, showing title, time, status icon, invite
 * or worker name, urgent and finished checkboxes, importance star, cooperation icons and deadline
 * icons. The adapter holds only the list, page name and type string, and the static ViewHolder
 * does the binding in setData, reading each row by index from that list. Tapping either checkbox
 * plays a sound, then setDataUpdate sends both checkbox states through one of two HttpNet calls,
 * and a "200" reply asks IsSelectListener to refresh. Touching img_move starts a drag on the
 * recycler view, and sounds and vibration use the static application context stored by whichever
 * constructor ran last.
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
import android.widget.FrameLayout;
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

/**
 * BaseAdapter receives the caller's context and supplies getInflater; the three constructors
 * differ only in which of mTypeStr and mActivityNameStr they fill.
 */
public class NewDoneListsAdapter_icon8 extends BaseAdapter<NewDoneListsAdapter_icon8.ViewHolder> {

    /**
     * This field is static, so every instance shares the application context of the context
     * passed to the most recent constructor. ViewHolder is a static class and reads it for sounds
     * and vibration.
     */
    private static Context mContext;//上下文
    /**
     * Handed to every holder so touching img_move can start a drag; when null, onTouch does
     * nothing.
     */
    private SwipeRecyclerView mMenuRecyclerView;//滑动菜单控件
    /**
     * Read by index in bind and click handlers; a null list gives zero rows.
     */
    private List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList;//列表数据源
    private IsSelectListener mIsSelectListener;//选择监听器
    //列表类型
    private String mTypeStr = "";
    //当前来自于哪个页面
    private String mActivityNameStr = "";


    /**
     * Only constructor that sets mTypeStr; mActivityNameStr stays "", which is non-null and
     * matches neither page name, so invite time and worker name never show and both cooperation
     * icons follow the row's flags.
     */
    public NewDoneListsAdapter_icon8(Context mContext, String mTypeStr, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, SwipeRecyclerView mMenuRecyclerView, int i, IsSelectListener mIsSelectListener) {
        super(mContext);
        NewDoneListsAdapter_icon8.mContext = mContext.getApplicationContext();
        this.mTypeStr = mTypeStr;
        this.mList = mList;
        this.mIsSelectListener = mIsSelectListener;
        this.mMenuRecyclerView = mMenuRecyclerView;
    }

    /**
     * Leaves mTypeStr and mActivityNameStr at "", so img_rightfound stays hidden on every row.
     */
    public NewDoneListsAdapter_icon8(Context mContext, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, SwipeRecyclerView mMenuRecyclerView, int i, IsSelectListener mIsSelectListener) {
        super(mContext);
        NewDoneListsAdapter_icon8.mContext = mContext.getApplicationContext();
        this.mList = mList;
        this.mIsSelectListener = mIsSelectListener;
        this.mMenuRecyclerView = mMenuRecyclerView;
    }

    /**
     * @param mList 当前列表数据源
     */
    public NewDoneListsAdapter_icon8(Context mContext, List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, SwipeRecyclerView mMenuRecyclerView, int i, String mActivityNameStr, IsSelectListener mIsSelectListener) {
        super(mContext);
        NewDoneListsAdapter_icon8.mContext = mContext.getApplicationContext();
        this.mList = mList;
        this.mIsSelectListener = mIsSelectListener;
        this.mMenuRecyclerView = mMenuRecyclerView;
        this.mActivityNameStr = mActivityNameStr;
    }


    @Override
    public void notifyDataSetChanged(List<String> list) {
        // The list argument is not read; all rows are rebound from the current mList.
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so RecyclerView adds the row to the parent itself.
        ViewHolder holder = new ViewHolder(getInflater().inflate(R.layout.item_new_done_lists_icon8, viewGroup, false));
        // ViewHolder is static and cannot reach adapter fields, so the listener and recycler view
        // are copied into each new holder here.
        holder.mIsSelectListener = mIsSelectListener;
        holder.mMenuRecyclerView = mMenuRecyclerView;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Passes the whole list plus index so setData and the click handlers it installs can read
        // the row themselves; the id and name come from that same row.
        holder.setData(mActivityNameStr, mTypeStr, mList, mList.get(position).getId() + "", mList.get(position).getName(), position);
    }


    /**
     * Holds one row's views and three single-stream SoundPools, one per clip, built when the
     * holder is created.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener
    {


        ImageView img_past_img1, img_past_img2;
        TextView tv_info, tv_invite_name, tv_worker_name;
        ImageView img_move, img_up;
        CheckBox check1, check2;
        ImageView img_star;
        ImageView img_cooperation_img1, img_cooperation_img2;
        ImageView img_rightfound;
        TextView tv_tile;
        LinearLayout layout_bottom;
        FrameLayout check_frame;
        /**
         * Filled in by onCreateViewHolder after construction, so it is null inside the
         * constructor.
         */
        IsSelectListener mIsSelectListener;
        SwipeRecyclerView mMenuRecyclerView;
        //声音池
        SoundPool soundPool;
        //特效音频id
        HashMap<Integer, Integer> soundIds;
        //播放音频池返回的音频流id，方便后期改变声音进行其他操作
        int streamId;

        //声音池
        SoundPool soundPool2;
        //特效音频id
        HashMap<Integer, Integer> soundIds2;
        //播放音频池返回的音频流id，方便后期改变声音进行其他操作
        int streamId2;

        //声音池
        SoundPool soundPool3;
        //特效音频id
        HashMap<Integer, Integer> soundIds3;
        //播放音频池返回的音频流id，方便后期改变声音进行其他操作
        int streamId3;

        public ViewHolder(View itemView) {
            super(itemView);
            // The pools load their clips from the static mContext, so an adapter constructor must
            // have run before any holder is built; every holder creates its own three pools.
            initSoundPool();
            initSoundPool2();
            initSoundPool3();

            img_past_img1 = (ImageView) itemView.findViewById(R.id.img_past_img1);
            img_past_img2 = (ImageView) itemView.findViewById(R.id.img_past_img2);
            tv_info = (TextView) itemView.findViewById(R.id.tv_info);
            tv_invite_name = (TextView) itemView.findViewById(R.id.tv_invite_name);
            tv_worker_name = (TextView) itemView.findViewById(R.id.tv_worker_name);
            img_move = (ImageView) itemView.findViewById(R.id.img_move);
            img_up = (ImageView) itemView.findViewById(R.id.img_up);
            check1 = (CheckBox) itemView.findViewById(R.id.check1);
            check2 = (CheckBox) itemView.findViewById(R.id.check2);
            img_star = (ImageView) itemView.findViewById(R.id.img_star);
            img_cooperation_img1 = (ImageView) itemView.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = (ImageView) itemView.findViewById(R.id.img_cooperation_img2);
            img_rightfound = (ImageView) itemView.findViewById(R.id.img_rightfound);
            tv_tile = (TextView) itemView.findViewById(R.id.tv_tile);
            layout_bottom = (LinearLayout) itemView.findViewById(R.id.layout_bottom);

            // Only the drag handle gets this touch listener.
            img_move.setOnTouchListener(this);
        }

        /**
         * Sets every view from mList.get(position) on each bind; branches set visibility both ways
         * because a holder is reused for other rows. ActivityNameStr picks page-specific behaviour
         * and newTypeStr equal to "found" enables img_rightfound.
         */
        public void setData(final String ActivityNameStr, final String newTypeStr, final List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, String id, final String title, final int position) {
            tv_tile.setText(title);
            // Update time is the default text; the invite branch below may replace it.
            tv_info.setText(mList.get(position).getUpdate_time_date());
            // The real status icon code selects one of eight drawables in showIcon.
            showIcon(img_up, mList.get(position).getReal_status().getIcon());

            // The invite name shows only when present and non-empty; otherwise it is hidden so a
            // reused row does not keep an earlier name.
            if (mList.get(position).getInvite_info() != null && mList.get(position).getInvite_info().getName() != null && !mList.get(position).getInvite_info().getName().equals("") && mList.get(position).getInvite_info().getName().length() > 0) {//邀请人姓名
                tv_invite_name.setText(mList.get(position).getInvite_info().getName());
                tv_invite_name.setVisibility(View.VISIBLE);

                //无标签协作才有邀请时间
                if (mList.get(position).getInvite_crc() && ActivityNameStr != null && ActivityNameStr.equals("清单协作页面")) {
                    // Replaces the update time, e.g. a row on "清单协作页面" with invite_crc true shows
                    // its invite time instead.
                    tv_info.setText(mList.get(position).getInvite_info().getInvite_time());
                }
            } else {
                tv_invite_name.setVisibility(View.GONE);
            }

            // Runs after the invite block, so on "最近处理页面" a non-null worker name wins and hides
            // tv_invite_name even if it was just shown.
            if (mList.get(position).getWorker_name() != null && ActivityNameStr != null && ActivityNameStr.equals("最近处理页面")) {//负责人姓名

                tv_worker_name.setText(mList.get(position).getWorker_name());
                tv_worker_name.setVisibility(View.VISIBLE);
                tv_invite_name.setVisibility(View.GONE);

            } else {
                tv_worker_name.setVisibility(View.GONE);
            }

            // Status 2 checks the finished box; any other status clears it.
            check1.setChecked(mList.get(position).getStatus() == 2);
            //加急状态
            if (mList.get(position).getIndex_urge() == 1) {
                check2.setChecked(true);
            } else {
                check2.setChecked(false);
            }

            // index_important 1 shows the star; any other value hides it.
            if (mList.get(position).getIndex_important() == 1) {
                img_star.setImageResource(R.drawable.star_true);
                img_star.setVisibility(View.VISIBLE);
            } else {
                img_star.setVisibility(View.GONE);
            }


            // When ActivityNameStr is null or equals "清单协作页面", both cooperation icons keep the
            // visibility they already had.
            if (ActivityNameStr != null && !ActivityNameStr.equals("清单协作页面")) {//不是清单协作页面
                if (mList.get(position).getOwner_crc()) {
                    img_cooperation_img1.setVisibility(View.VISIBLE);//需要协作icon
                } else {
                    img_cooperation_img1.setVisibility(View.GONE);
                }

                if (mList.get(position).getInvite_crc()) {
                    img_cooperation_img2.setVisibility(View.VISIBLE);//无标签协作icon
                } else {
                    img_cooperation_img2.setVisibility(View.GONE);
                }
            }

            // Replaces any listener from an earlier bind, and position is captured so the click
            // acts on the row bound now.
            check1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CheckBox toggles before onClick runs, so isChecked is the new state:
                    // checking plays the done clip with a 100 ms vibration, unchecking is silent,
                    // and both are sent.
                    if (check1.isChecked()) {
                        playSound3(1, 0);
                    }
                    setDataUpdate(mList, position);
                }
            });
            check2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check2.isChecked()) {
                        // Checking the urgent box plays the today clip and vibrates; unchecking is
                        // silent, and both states are sent either way.
                        playSound(1, 0);
                    }
                    setDataUpdate(mList, position);
                }
            });

            // Hidden first so a holder reused from a "found" row does not keep showing the icon.
            img_rightfound.setVisibility(View.GONE);
            if (newTypeStr != null && newTypeStr.equals("found")) {
                img_rightfound.setVisibility(View.VISIBLE);
                img_rightfound.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the special-set screen from the row's own context with the row id
                        // as "idStr" and the title captured at bind time as "titleStr".
                        Intent intent = new Intent(itemView.getContext(), NewDoneSpecialSetActivity.class);
                        intent.putExtra("idStr", mList.get(position).getId());
                        intent.putExtra("titleStr", title);
                        itemView.getContext().startActivity(intent);
                    }
                });
            }

            // A row with status 2 and crc set cannot be toggled through check1; all other rows
            // stay clickable, and both cases are set because holders are reused.
            if (mList.get(position).getStatus() == 2&& mList.get(position).getCrc()){
                check1.setClickable(false);
            }else {
                check1.setClickable(true);
            }
            //到期状态 1即将到期 2已过期
            if (mList.get(position).getDead_line_status() == 1) {
                img_past_img1.setVisibility(View.VISIBLE);
                img_past_img2.setVisibility(View.GONE);
            } else if (mList.get(position).getDead_line_status() == 2) {
                img_past_img2.setVisibility(View.VISIBLE);
                img_past_img1.setVisibility(View.GONE);
            } else {
                // Any other deadline status, e.g. 0, hides both icons.
                img_past_img1.setVisibility(View.GONE);
                img_past_img2.setVisibility(View.GONE);
            }
        }


        /**
         * Codes 1 to 8 map to icon1 through icon8; any other value, e.g. 0, leaves whatever image
         * the previous bind set.
         */
        private void showIcon(ImageView img_real_status_icon, int icon) {
            switch (icon) {
                case 1:
                    img_real_status_icon.setImageResource(R.drawable.icon1);
                    break;
                case 2:
                    img_real_status_icon.setImageResource(R.drawable.icon2);
                    break;
                case 3:
                    img_real_status_icon.setImageResource(R.drawable.icon3);
                    break;
                case 4:
                    img_real_status_icon.setImageResource(R.drawable.icon4);
                    break;
                case 5:
                    img_real_status_icon.setImageResource(R.drawable.icon5);
                    break;
                case 6:
                    img_real_status_icon.setImageResource(R.drawable.icon6);
                    break;
                case 7:
                    img_real_status_icon.setImageResource(R.drawable.icon7);
                    break;
                case 8:
                    img_real_status_icon.setImageResource(R.drawable.icon8);
                    break;
            }
        }


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Without a recycler view the touch is ignored.
            if (mMenuRecyclerView != null) {
                // Long-press drag is turned on at the first touch of the handle and is not turned
                // off here.
                mMenuRecyclerView.setLongPressDragEnabled(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 开始拖拽。
                    mMenuRecyclerView.startDrag(this);
                }
            }
            // Returning false leaves the event unconsumed, so the handle's normal touch handling
            // still runs.
            return false;
        }

        /**
         * Rows where getCrc() is true call the cooperation edit, other rows the update; both send
         * check2 as "1" or "0" and check1 as "2" (checked) or "1" (unchecked), and leave the
         * deadline alone. The listener is told to refresh only on code "200". On any other code both
         * checkboxes return to the row's saved state if the holder still shows that row.
         */
        public void setDataUpdate(final List<DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean> mList, final int p) {

            // The branch is chosen per row by getCrc, the same flag that, together with status 2,
            // locks check1 in setData.
            if (mList.get(p).getCrc()) {
                //接口修改当前列表协作状态
                HttpNet.work_event_cooperation_edit_sign_net(itemView.getContext(), mList.get(p).getId() + "", check2.isChecked() ? "1" : "0", "", check1.isChecked() ? "2" : "1", new NetListener() {
                    @Override
                    public void getRetCodeString(String code, String msg) {
                        if (code.equals("200")) {
                            //成功后通知监听器刷新
                            if (mIsSelectListener != null) {
                                mIsSelectListener.getBoolType(true);
                            }
                        } else if (getAdapterPosition() == p) {
                            // The bean was not changed, so its status and urge restore the old
                            // marks; comparing getAdapterPosition with p stops a late reply from
                            // resetting a holder that now shows another row.
                            check1.setChecked(mList.get(p).getStatus() == 2);
                            check2.setChecked(mList.get(p).getIndex_urge() == 1);
                        }
                    }
                });


            } else {
                //修改标签协作状态
                HttpNet.work_event_update_net(itemView.getContext(), mList.get(p).getId() + "", "null", check2.isChecked() ? "1" : "0",
                        "", check1.isChecked() ? "2" : "1", "", "", null, new NetListener() {
                            @Override
                            public void getRetCodeString(String code, String msg) {
                                if (code.equals("200")) {
                                    //成功后通知监听器刷新
                                    if (mIsSelectListener != null) {
                                        mIsSelectListener.getBoolType(true);
                                    }
                                } else if (getAdapterPosition() == p) {
                                    // Same restore as the cooperation branch: status 2 re-checks
                                    // check1 and urge 1 re-checks check2.
                                    check1.setChecked(mList.get(p).getStatus() == 2);
                                    check2.setChecked(mList.get(p).getIndex_urge() == 1);
                                }
                            }
                        });
            }

        }

        /**
         * 初始化声音池
         */
        private void initSoundPool() {
            //初始化声音池
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//最多播放路数，音频流类型，播放质量
            // Key 1 is the only entry, so playSound must be given sound 1; any other key returns
            // null and unboxing it in play throws.
            soundIds = new HashMap<>();
            //存储相关种类音频
            soundIds.put(1, soundPool.load(mContext, R.raw.today, 1));
        }

        //播放音频
        /**
         * @param sound  音频id
         * @param number 循环播放，0不循环，-1永远循环(会一直响，无论手机处于什么状态)
         */
        private void playSound(int sound, int number) {
            // Volume is computed again on every play, so it follows the device's current media
            // volume.
            AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获取当前设备设置的音量，参数一为哪个类型流的音量，这里为媒体音量
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获取设备的最大声音值
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // E.g. media volume 6 of a maximum 15 gives 0.4 on both channels; at volume 0 the clip
            // is silent but the vibration below still runs.
            float volume = streamVolumeCurrent / streamVolumeMax;//当前音量与最大音量之比
            //播放音频池特效音频，参数一:音频id，参数二、三：左右声道大小，参数四：优先级，参数五：循环播放(0不循环)，参数六：速率，返回值：当前播放音频的id
            streamId = soundPool.play(soundIds.get(sound), volume, volume, 1, number, 1);

            //震动手机（申请震动权限）
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            //直接震动100毫秒
            vibrator.vibrate((long) (100));
        }


        /**
         * 初始化声音池2
         */
        private void initSoundPool2() {
            //初始化声音池
            soundPool2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//最多播放路数，音频流类型，播放质量
            // Holds the sign clip under key 1, played by playSound2.
            soundIds2 = new HashMap<>();
            //存储相关种类音频
            soundIds2.put(1, soundPool2.load(mContext, R.raw.sign, 1));
        }

        //播放音频
        /**
         * @param sound  音频id
         * @param number 循环播放，0不循环，-1永远循环(会一直响，无论手机处于什么状态)
         */
        private void playSound2(int sound, int number) {
            // Same volume scaling as playSound, but without vibration.
            AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获取当前设备设置的音量，参数一为哪个类型流的音量，这里为媒体音量
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获取设备的最大声音值
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = streamVolumeCurrent / streamVolumeMax;//当前音量与最大音量之比
            //播放音频池特效音频，参数一:音频id，参数二、三：左右声道大小，参数四：优先级，参数五：循环播放(0不循环)，参数六：速率，返回值：当前播放音频的id
            streamId2 = soundPool2.play(soundIds2.get(sound), volume, volume, 1, number, 1);
        }

        /**
         * 初始化声音池3
         */
        private void initSoundPool3() {
            //初始化声音池
            soundPool3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);//最多播放路数，音频流类型，播放质量
            // Holds the done clip under key 1, played by playSound3 when check1 becomes checked.
            soundIds3 = new HashMap<>();
            //存储相关种类音频
            soundIds3.put(1, soundPool3.load(mContext, R.raw.done, 1));
        }

        //播放音频
        /**
         * @param sound  音频id
         * @param number 循环播放，0不循环，-1永远循环(会一直响，无论手机处于什么状态)
         */
        private void playSound3(int sound, int number) {
            // Same volume ratio and 100 ms vibration as playSound, using the done clip.
            AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            //获取当前设备设置的音量，参数一为哪个类型流的音量，这里为媒体音量
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            //获取设备的最大声音值
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = streamVolumeCurrent / streamVolumeMax;//当前音量与最大音量之比
            //播放音频池特效音频，参数一:音频id，参数二、三：左右声道大小，参数四：优先级，参数五：循环播放(0不循环)，参数六：速率，返回值：当前播放音频的id
            streamId3 = soundPool3.play(soundIds3.get(sound), volume, volume, 1, number, 1);

            //震动手机（申请震动权限）
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            //直接震动100毫秒
            vibrator.vibrate((long) (100));
        }
    }

}
