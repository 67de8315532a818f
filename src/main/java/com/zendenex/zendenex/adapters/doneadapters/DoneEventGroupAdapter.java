/*
 * Shows either event groups or single events as rows of a RecyclerView, and the mDataGroupStr flag
 * decides which list getItemCount counts. onBindViewHolder hands both lists and the display
 * settings to ViewHolder.setData, which binds from the group list when it is non-null and
 * otherwise from the event list. A long press vibrates and opens a bottom popup for that row, and
 * the popup's callback is passed on to the shared IsSelectListener as true. Ticking an event's
 * checkbox plays a sound and sends the new status through HttpNet. A "200" reply notifies the same
 * listener, and any other reply reverts the box.
 */
package com.zendenex.zendenex.adapters.doneadapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.Gravity;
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

public class DoneEventGroupAdapter extends BaseAdapter<DoneEventGroupAdapter.ViewHolder> {
    /**
     * Context this adapter was built with. Each ViewHolder uses the context of its own item view.
     */
    private Context mContext;
    /**
     * Starts empty but is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero rows.
     */
    private List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> mEventGroupList = new ArrayList<>();
    private List<NewDoneMyDetailedListBean.DataBean.EventBean> mEventList = new ArrayList<>();
    /**
     * When this is "NewDoneSearchActivity", event rows with status "1" or "2" show a file icon in
     * place of the checkbox.
     */
    private String mThActivityStr = "";
    /**
     * Passed, together with each row's name, to the title view's setTextStyle chain.
     */
    private String mSearchETStr;
    /**
     * Only "dataGroupStr" (count groups) and "dataStr" (count events) give any rows; null, "" or
     * any other value shows an empty list.
     */
    private String mDataGroupStr = ""; //（带分组）导入时的标识

    /**
     * Copied into every ViewHolder, because a static nested holder cannot read this adapter's
     * fields.
     */
    private IsSelectListener mIsSelectListener;

    public DoneEventGroupAdapter(Context mContext, String searchETStr, String mDataGroupStr,
                                 List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> eventGroupList,
                                 List<NewDoneMyDetailedListBean.DataBean.EventBean> eventList,
                                 String thActivityStr, IsSelectListener isSelectListener) {
        super(mContext);
        this.mContext = mContext;
        this.mSearchETStr = searchETStr;
        this.mDataGroupStr = mDataGroupStr;
        this.mEventGroupList = eventGroupList;
        this.mEventList = eventList;
        this.mThActivityStr = thActivityStr;
        this.mIsSelectListener = isSelectListener;
    }

    @Override
    public void notifyDataSetChanged(List<String> data) {
        // The passed list is not read. The call only asks RecyclerView to rebind every visible row
        // from the lists this adapter already holds.
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with "dataStr" and five events this returns 5. With "dataGroupStr" and a null
        // group list it returns 0 rather than throwing.
        if (mDataGroupStr != null && !mDataGroupStr.equals("")) {
            if (mDataGroupStr.equals("dataGroupStr")) {
                return mEventGroupList != null ? mEventGroupList.size() : 0;
            }
            if (mDataGroupStr.equals("dataStr")) {
                return mEventList != null ? mEventList.size() : 0;
            }
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // Both kinds of row share one layout, and setData switches views on and off to tell them
        // apart.
        ViewHolder viewHolder = new ViewHolder(getInflater().inflate(R.layout.item_new_done_lists_icon8, parent, false));
        viewHolder.mIsSelectListener = mIsSelectListener;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // The same pos indexes whichever list setData picks, so that list must have at least
        // getItemCount elements.
        holder.setData(mSearchETStr, mThActivityStr, mDataGroupStr, mEventGroupList, mEventList, pos);
    }

    /**
     * Holds the views of one row and binds them from either list. It also owns the long-press
     * popups, the status request and the row's sounds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener {
        IsSelectListener mIsSelectListener;
        Context mContext;

        ImageView img_file, img_move, img_cooperation_img1, img_cooperation_img2, img_star, img_up, img_file2, img_file3, img_past_img1, img_past_img2;
        CheckBox check1, check2;
        ColorFontTextView tv_tile;
        TextView tv_info;
        LinearLayout layout_bottom, allLayout;
        FrameLayout check_frame;
        SwipeRecyclerView mMenuRecyclerView;
        SoundPool sp;//声明一个SoundPool
        HashMap<Integer, Integer> hm;
        int currStaeamId;
        SoundPool sp2;
        HashMap<Integer, Integer> hm2;
        int currStaeamId2;
        SoundPool sp3;
        HashMap<Integer, Integer> hm3;
        int currStaeamId3;

        public ViewHolder(View itemView) {
            super(itemView);
            // Taken from the item view rather than the adapter. Popups, vibration and sounds all
            // use this context.
            mContext = itemView.getContext();
            // Each holder builds three SoundPools at creation and loads one raw sound into each
            // under key 1, so loading begins before any tap.
            initSoundPool();
            initSoundPool2();
            initSoundPool3();
            img_past_img1 = itemView.findViewById(R.id.img_past_img1);//已过期
            img_past_img2 = itemView.findViewById(R.id.img_past_img2);//快到期
            allLayout = itemView.findViewById(R.id.allLayout);
            img_file = itemView.findViewById(R.id.img_file);
            img_file2 = itemView.findViewById(R.id.img_file2);
            img_file3 = itemView.findViewById(R.id.img_file3);
            img_move = itemView.findViewById(R.id.img_move);
            img_up = itemView.findViewById(R.id.img_up);
            check_frame = itemView.findViewById(R.id.check_frame);
            check1 = itemView.findViewById(R.id.check1);
            check2 = itemView.findViewById(R.id.check2);
            img_star = itemView.findViewById(R.id.img_star);
            img_cooperation_img1 = itemView.findViewById(R.id.img_cooperation_img1);
            img_cooperation_img2 = itemView.findViewById(R.id.img_cooperation_img2);
            tv_tile = itemView.findViewById(R.id.tv_tile);
            tv_info = itemView.findViewById(R.id.tv_info);
            layout_bottom = itemView.findViewById(R.id.layout_bottom);
            // Only the move handle reacts to touch for dragging. The rest of the row keeps its
            // normal click and long-press handling.
            img_move.setOnTouchListener(this);
        }

        public void setData(String mSearchETStr, String mThActivityStr, String mDataGroupStr,
                            List<NewDoneMyDetailedListBean.DataBean.EventGroupBean> mEventGroupList,
                            List<NewDoneMyDetailedListBean.DataBean.EventBean> mEventList, int pos) {
            // The branch follows which list is non-null, not the mDataGroupStr flag. A non-null
            // group list wins even if an event list was also passed.
            if (mEventGroupList != null) {
                img_file.setVisibility(View.VISIBLE);
                check_frame.setVisibility(View.GONE);
                check1.setVisibility(View.GONE);
                tv_tile.setTextStyle(mEventGroupList.get(pos).getName(), mSearchETStr, "null").setTextStyle("#186FFF").setTextStyle("null");
                tv_info.setText(mEventGroupList.get(pos).getCreate_date());
                // A new listener is attached on every bind and captures this pos, so a recycled
                // view acts on the row it currently shows.
                allLayout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(60);  /*震动*/
                        // Consumed, so the row click does not fire on release as well.
                        showDoneSelectPop(mEventGroupList.get(pos).getId(), mEventGroupList.get(pos).getName());
                        // Consumed, so the row click does not fire on release as well.
                        return true;
                    }
                });
            } else if (mEventList != null) {
                img_file.setVisibility(View.GONE);
                check1.setVisibility(View.VISIBLE);
                // The icon number comes from the event's real_status.
                showIcon(img_up, mEventList.get(pos).getReal_status().getIcon());
                tv_tile.setTextStyle(mEventList.get(pos).getName(), mSearchETStr, "null").setTextStyle("#186FFF").setTextStyle("null");
                tv_info.setText(mEventList.get(pos).getUpdate_time_date());
                // Index_important "1" marks the event important, and the same string later sets
                // the popup's star flag.
                if (mEventList.get(pos).getIndex_important().equals("1")) {
                    img_star.setImageResource(R.drawable.star_true);
                    img_star.setVisibility(View.VISIBLE);
                } else {
                    img_star.setVisibility(View.GONE);  //把原来的星星隐藏
                }
                // invite_crc drives the first cooperation badge and owner_crc the second. Each is
                // set both ways on every bind, so a recycled row never keeps a stale badge.
                if (mEventList.get(pos).getInvite_crc()) {
                    img_cooperation_img1.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img1.setVisibility(View.GONE);
                }
                if (mEventList.get(pos).getOwner_crc()) {
                    img_cooperation_img2.setVisibility(View.VISIBLE);
                } else {
                    img_cooperation_img2.setVisibility(View.GONE);
                }
                // Status "2" means checked and any other value unchecked. This matches the "2"/"1"
                // values setDataUpdate sends.
                if (mEventList.get(pos).getStatus().equals("2")) {
                    check1.setChecked(true);
                } else {
                    check1.setChecked(false);
                }
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state here. The done sound therefore plays only when the box becomes
                // checked.
                check1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (check1.isChecked()) {  //选中时加的音效
                            playSound3(1, 0);
                        }
                        setDataUpdate(mEventList, pos);
                    }
                });
                // This must come after setOnClickListener, because setting a click listener makes
                // the view clickable again. A completed crc event cannot be unticked from the
                // list.
                if (mEventList.get(pos).getStatus().equals("2") && mEventList.get(pos).isCrc()) {
                    check1.setClickable(false);
                } else {
                    check1.setClickable(true);
                }

                // On the search screen, status "1" shows img_file2 and status "2" shows img_file3,
                // with the checkbox hidden. Any other status keeps the checkbox layout set above.
                if (mThActivityStr != null && mThActivityStr.equals("NewDoneSearchActivity")) {
                    if (mEventList.get(pos).getStatus().equals("1")) {
                        img_file.setVisibility(View.GONE);
                        img_file3.setVisibility(View.GONE);
                        check1.setVisibility(View.GONE);
                        img_file2.setVisibility(View.VISIBLE);
                        check_frame.setVisibility(View.GONE);
                    }
                    if (mEventList.get(pos).getStatus().equals("2")) {
                        img_file.setVisibility(View.GONE);
                        img_file2.setVisibility(View.GONE);
                        check1.setVisibility(View.GONE);
                        img_file3.setVisibility(View.VISIBLE);
                        check_frame.setVisibility(View.GONE);
                    }
                }
                // Dead_line_status 1 and 2 each show one of the two deadline badges, and any other
                // value hides both.
                if (mEventList.get(pos).getDead_line_status() == 1) {
                    img_past_img1.setVisibility(View.VISIBLE);
                    img_past_img2.setVisibility(View.GONE);
                } else if (mEventList.get(pos).getDead_line_status() == 2) {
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
                        vibrator.vibrate(60);  /*震动*/
                        // The crc flag and worker_type let the popup offer options that fit this
                        // event; the to-do icon is sent empty.
                        showDoneListsSelectPop(mEventList.get(pos).getWorker_type(), mEventList.get(pos).isCrc(),
                                mEventList.get(pos).getId(), mEventList.get(pos).getName(), "", mEventList.get(pos).getIndex_important());
                        return true;
                    }
                });
            }
        }

        private void showIcon(ImageView img_imag, int icon) {
            // Values 1 to 8 map to icon1 to icon8. Any other value leaves the ImageView showing
            // its current image, which on a recycled row is whatever was bound there last.
            switch (icon) {
                default:
                    break;
                case 8:
                    img_imag.setImageResource(R.drawable.icon8);
                    break;
                case 7:
                    img_imag.setImageResource(R.drawable.icon7);
                    break;
                case 6:
                    img_imag.setImageResource(R.drawable.icon6);
                    break;
                case 5:
                    img_imag.setImageResource(R.drawable.icon5);
                    break;
                case 4:
                    img_imag.setImageResource(R.drawable.icon4);
                    break;
                case 3:
                    img_imag.setImageResource(R.drawable.icon3);
                    break;
                case 2:
                    img_imag.setImageResource(R.drawable.icon2);
                    break;
                case 1:
                    img_imag.setImageResource(R.drawable.icon1);
                    break;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Does nothing until mMenuRecyclerView is set. Once set, pressing down on the handle
            // starts dragging this row at once instead of waiting for a long press.
            if (mMenuRecyclerView != null) {
                mMenuRecyclerView.setLongPressDragEnabled(true);  /*设置长按拖动*/
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mMenuRecyclerView.startDrag(this);
                }
            }
            // Returning false leaves the event unconsumed, so the handle's other touch handling
            // still runs.
            return false;
        }

        private void showDoneSelectPop(String eventGroupId, String name) {
            PopWinDoneSelect popWinDoneSelect1 = new PopWinDoneSelect(mContext, eventGroupId, name,
                    new IsSelectListener() {
                        @Override
                        public void getBoolType(boolean boolType) {
                            // The popup's own boolean is ignored, and the row listener is always
                            // told true.
                            if (mIsSelectListener != null) {
                                mIsSelectListener.getBoolType(true);
                            }
                        }
                    });
            // Tapping outside dismisses the popup, and it opens from the bottom of the screen.
            popWinDoneSelect1.setOutSideDismiss(true);
            popWinDoneSelect1.setPopupGravity(Gravity.BOTTOM);
            popWinDoneSelect1.showPopupWindow();
        }

        private void showDoneListsSelectPop(String worker_type, Boolean crc, String eventId, String eventName, String toDoIcon, String important) {
            boolean isStar;
            // Only the string "1" counts as important; any other value, including "0" or "", gives
            // isStar false.
            if (important.equals("1")) {
                isStar = true;
            } else {
                isStar = false;
            }
            final PopWinDoneListsSelect popWinDoneSelect = new PopWinDoneListsSelect(mContext,
                    worker_type, crc, eventId,
                    eventName, toDoIcon, isStar, new IsSelectListener() {
                @Override
                public void getBoolType(boolean boolType) {
                    if (mIsSelectListener != null) {
                        mIsSelectListener.getBoolType(true);
                    }

                }
            });
            popWinDoneSelect.setOutSideDismiss(true);
            popWinDoneSelect.setPopupGravity(Gravity.BOTTOM);
            popWinDoneSelect.showPopupWindow();
        }

        /**
         * crc items go to the cooperation sign call, the rest to the general update. Status is
         * sent as "2" when checked and "1" when not. Only a "200" reply notifies the listener;
         * other replies put the checkbox back.
         */
        public void setDataUpdate(List<NewDoneMyDetailedListBean.DataBean.EventBean> datas, int pos) {
            // The state is captured before the request so the reply can tell whether the box has
            // changed since.
            final boolean checked = check1.isChecked();
            if (datas.get(pos).isCrc()) {
                // The id is turned into a String by concatenating it with an empty string.
                HttpNet.work_event_cooperation_edit_sign_net(mContext, datas.get(pos).getId() + "", "", "", check1.isChecked() ? "2" : "1", new NetListener() {
                    @Override
                    public void getRetCodeString(String retCode, String retValue) {
                        if (retCode.equals("200")) {
                            if (mIsSelectListener != null) {
                                mIsSelectListener.getBoolType(true);
                            }
                        } else if (getAdapterPosition() == pos && check1.isChecked() == checked) {
                            check1.setChecked(!checked);
                        }
                    }
                });
            } else {
                // setData never binds check2 here, so today is left as it is ("" is not sent), and
                // "null" leaves the deadline alone.
                HttpNet.work_event_update_net(mContext, datas.get(pos).getId() + "", "null", "", "", check1.isChecked() ? "2" : "1", "", "", null, new NetListener() {
                    @Override
                    public void getRetCodeString(String retCode, String retValue) {
                        if (retCode.equals("200")) {
                            if (mIsSelectListener != null) {
                                mIsSelectListener.getBoolType(true);
                            }
                        } else if (getAdapterPosition() == pos && check1.isChecked() == checked) {
                            check1.setChecked(!checked);
                        }
                    }
                });
            }
        }

        private void initSoundPool() {
            // The arguments are maxStreams 1, stream type 3 (AudioManager.STREAM_MUSIC) and
            // quality 0. With one stream allowed, a new play from this pool stops the one already
            // sounding.
            sp = new SoundPool(1, 3, 0);   //主要其中的第一个参数,其他两个不用多管
            hm = new HashMap<Integer, Integer>();
            // load returns a sound ID at once while decoding goes on in the background. A play
            // that arrives before decoding ends stays silent.
            hm.put(1, sp.load(mContext, R.raw.today, 1));
        }

        private void playSound(int music, int loop) {
            AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The sound follows the music volume as a fraction. For example, volume 7 of a maximum
            // 15 plays at about 0.47 on both channels.
            float volume = streamVolumeCurrent / streamVolumeMax;
            currStaeamId = sp.play(hm.get(music), volume, volume, 1, loop, 1);
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(100);   //震动
        }

        private void initSoundPool2() {
            sp2 = new SoundPool(1, 3, 0);   //主要其中的第一个参数,其他两个不用多管
            hm2 = new HashMap<Integer, Integer>();
            hm2.put(1, sp2.load(mContext, R.raw.sign, 1));
        }

        private void playSound2(int music2, int loop2) {
            AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = streamVolumeCurrent / streamVolumeMax;
            currStaeamId2 = sp2.play(hm2.get(music2), volume, volume, 1, loop2, 1);
        }

        private void initSoundPool3() {
            // This pool holds the done sound that playSound3 plays when an event is ticked.
            sp3 = new SoundPool(1, 3, 0);   //主要其中的第一个参数,其他两个不用多管
            hm3 = new HashMap<Integer, Integer>();
            hm3.put(1, sp3.load(mContext, R.raw.done, 1));
        }

        private void playSound3(int music3, int loop2) {
            AudioManager mgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = streamVolumeCurrent / streamVolumeMax;
            // Plays key 1 with priority 1, the given loop count (0 plays once) and normal rate 1.
            // The returned stream ID is stored in currStaeamId3.
            currStaeamId3 = sp3.play(hm3.get(music3), volume, volume, 1, loop2, 1);
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibration lasts 100 ms, longer than the 60 ms pulse used for long presses.
            vibrator.vibrate(100);   //震动
        }
    }

}
