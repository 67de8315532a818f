/*
 * Shows and edits one to-do event in detail: its title, done/important/urgent flags, steps,
 * deadline, attached files and notes. Startup reads the event id from the launching intent, then
 * loads the event and its notes from the server. Each user edit is sent straight to the server,
 * and the reply usually triggers a reload that rebuilds the step, file and note rows. The fields
 * idStr, th_DoneLIstsInfoBean, crcBool and boolPause are shared by the click handlers and network
 * callbacks. They decide which endpoint a save uses and whether leaving the screen saves again.
 */
package com.zendenex.zendenex.activitys.doneactivitys;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.zendenex.zendenex.BaseActivity;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdoneactivitys.NewDoneCooperationInvitationActivity;
import com.zendenex.zendenex.beans.Uploadbean;
import com.zendenex.zendenex.beans.donebeans.DoneLIstsInfoBean;
import com.zendenex.zendenex.beans.donebeans.DoneListsInfoUpdateBean;
import com.zendenex.zendenex.beans.donebeans.DonePbcNoteListBean;
import com.zendenex.zendenex.beans.donebeans.DoneWorkEventComListUnfinishedBean;
import com.zendenex.zendenex.beans.newdonebeans.NewDoneMyDetailedListBean;
import com.zendenex.zendenex.customs.GlideCacheEngine;
import com.zendenex.zendenex.customs.GlideEngine;
import com.zendenex.zendenex.customs.dones.PopWinDoneAccessorySelect;
import com.zendenex.zendenex.customs.dones.PopWinDoneDel;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsInfoDate1;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsInfoHelp;
import com.zendenex.zendenex.customs.dones.PopWinDoneListsInfoSelect;
import com.zendenex.zendenex.customs.dones.PopWinDonesListInfoAddNote;
import com.zendenex.zendenex.customs.dones.PopWinImageShow;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.IsSelectStringListener;
import com.zendenex.zendenex.interfaces.IsSelectTypeListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.FileSizeUtils;
import com.zendenex.zendenex.utils.FilesUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.SetBgUtils;
import com.zendenex.zendenex.utils.ToastUtils;
import com.zendenex.zendenex.utils.UrlUtils;

import java.util.HashMap;
import java.util.List;

/**
 * Handles every clickable view in one onClick switch. The rows built for steps, files and notes
 * each get their own anonymous listeners instead.
 */
public class DoneListsInfoActivity extends BaseActivity implements View.OnClickListener {
    private ScrollView scrollview;
    private ImageView leftBreakImg, img_more, img_bottom1, img_bottom2, img_bottom3, img_note_chat, img_date_close, img_date,img_cooperation_add;
    ImageView img_up;
    private CheckBox check_title, check1, check2;
    private EditText et_title, et_memo;
    private LinearLayout layout_addTe, layout_add_date, layout_add1, layout_add2, layout_add_file, layout_notes, layout_accessory;
    private TextView tv_end_data, tv_end_data_format, tv_create_date;
    TextView tv_next;
    private View view_line;

    /**
     * Controls whether onPause sends a save. It is set to false just before finish() after the
     * event is deleted or the options popup reports a close, so a removed event is not written
     * back. The options popup sets it back to true when it reports a refresh.
     */
    private boolean boolPause = true;
    private int startLocation = -1;
    private int endLocation = -1;
    private int stratId = -1;
    private int endOrderId = -1;
    private int lastPosition = 0;
    private int lastOffset = 0;
    private String mTitleStr = "";

    /**
     * Exactly one of these two beans is normally passed in from the caller. Each one only seeds
     * the checkboxes and the icon until the server copy arrives.
     */
    private NewDoneMyDetailedListBean.DataBean.EventBean mBean0 = null;
    private DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean mBean = null;
    /**
     * Server id of the event shown here. Every network call uses it, so init() must set it before
     * the loads in onCreate start.
     */
    private String idStr = "";
    /**
     * Copied from the loaded event's isCrc flag. It decides whether the important flag is saved
     * through the cooperation endpoint or through the plain update endpoint.
     */
    private boolean crcBool = false;
    /**
     * Holds the most recently edited new-step field. Clicks and the row close buttons use it to
     * drop that field's focus and hide the keyboard.
     */
    private EditText th_et_input = null;
    /**
     * Holds the size label of the last file row that was built. onActivityResult writes the picked
     * file's size into it, which only works because setFileInfoInit assigns it just before.
     */
    private TextView th_tv_img_size = null;


    private String mIdStr = "";
    /**
     * Request code for the system file picker in pickFile. It is matched again in
     * onActivityResult.
     */
    private int FILE_SELECTOR_CODE = 6;

    String TAG = "TAG";
    /**
     * Latest event details parsed from the server, or null until the first load succeeds. The save
     * path, the more menu and the cooperation button all check it before reading the event.
     */
    private DoneLIstsInfoBean th_DoneLIstsInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_lists_info);
        //将状态栏字体颜色设置为黑色 true为黑色，false为白色
        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);
        // init() runs first because it fills idStr from the intent, and both network loads at the
        // end of onCreate send that id.
        init();
        initSoundPool();
        initSoundPool2();
        initSoundPool3();
        setDataNoteInfoSelect();
        setDataNoteSelect();

    }

    /**
     * Reads the intent extras, binds the views, wires the listeners, and seeds the flags from
     * whichever bean was passed. It also hooks the title field so that leaving or confirming it
     * saves the event.
     */
    private void init() {
        Intent intent = getIntent();
        mTitleStr = intent.getStringExtra("titleStr");
        mBean0 = (NewDoneMyDetailedListBean.DataBean.EventBean) intent.getSerializableExtra("bean0");
        mBean = (DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean) intent.getSerializableExtra("bean");
        // If both beans are present, the second one wins, because its id is assigned last.
        if (mBean0 != null) {
            idStr = mBean0.getId();
        }
        if (mBean != null) {
            idStr = mBean.getId();
        }
        scrollview = findViewById(R.id.scrollview);
        leftBreakImg = findViewById(R.id.leftBreakImg);
        img_cooperation_add = findViewById(R.id.img_cooperation_add);
        img_more = findViewById(R.id.img_more);
        check_title = findViewById(R.id.check_title);
        tv_next = findViewById(R.id.tv_next);
        img_up = findViewById(R.id.img_up);
        check1 = findViewById(R.id.check1);
        check2 = findViewById(R.id.check2);
        et_title = findViewById(R.id.et_title);
        img_bottom1 = findViewById(R.id.img_bottom1);
        img_bottom2 = findViewById(R.id.img_bottom2);
        img_bottom3 = findViewById(R.id.img_bottom3);
        img_note_chat = findViewById(R.id.img_note_chat);
        et_memo = findViewById(R.id.et_memo);
        tv_create_date = findViewById(R.id.tv_create_date);
        tv_end_data = findViewById(R.id.tv_end_data);
        tv_end_data_format = findViewById(R.id.tv_end_data_format);
        img_date_close = findViewById(R.id.img_date_close);
        img_date = findViewById(R.id.img_date);
        layout_add1 = findViewById(R.id.layout_add1);
        layout_add2 = findViewById(R.id.layout_add2);
        layout_add_file = findViewById(R.id.layout_add_file);


        view_line = findViewById(R.id.view_line);
        layout_addTe = findViewById(R.id.layout_addTe);
        layout_add_date = findViewById(R.id.layout_add_date);
        layout_notes = findViewById(R.id.layout_notes);
        layout_accessory = findViewById(R.id.layout_accessory);
        //监听
        scrollview.setOnClickListener(this);
        leftBreakImg.setOnClickListener(this);
        img_cooperation_add.setOnClickListener(this);
        img_more.setOnClickListener(this);
        img_bottom1.setOnClickListener(this);
        img_bottom2.setOnClickListener(this);
        img_bottom3.setOnClickListener(this);
        img_note_chat.setOnClickListener(this);
        layout_addTe.setOnClickListener(this);
        layout_add_date.setOnClickListener(this);
        img_date_close.setOnClickListener(this);
        layout_notes.setOnClickListener(this);
        layout_accessory.setOnClickListener(this);
        check_title.setOnClickListener(this);
        check1.setOnClickListener(this);
        check2.setOnClickListener(this);
        et_title.setText(mTitleStr);

        //初始化
        if (mBean0 != null) {
            // A real status of 2 means the event is done. The same value drives the title checkbox
            // here and when statusStr is built in setDataUpdate.
            check_title.setChecked(mBean0.getReal_status().getStatus() == 2 ? true : false);
            check1.setChecked(mBean0.getIndex_important().equals("1"));
            check2.setChecked(mBean0.getIndex_urge().equals("1"));
            showIcon(img_up, mBean0.getReal_status().getIcon());
            // An event from the first bean whose status string is "2" and that is a cooperation
            // event gets an important checkbox that does not respond to taps. In every other case
            // the checkbox is tappable.
            if (mBean0.getStatus().equals("2") && mBean0.isCrc()) {
                check1.setClickable(false);
            } else {
                check1.setClickable(true);
            }
        }
        if (mBean != null) {
            check_title.setChecked(mBean.getReal_status().getStatus() == 2 ? true : false);
            check1.setChecked(mBean.getIndex_important() == 1 ? true : false);
            check2.setChecked(mBean.getIndex_urge() == 1 ? true : false);
            showIcon(img_up, mBean.getReal_status().getIcon());
        }
        // A done event shows its title in the grey colour, matching what the title checkbox click
        // does later.
        if (check_title.isChecked()) {
            et_title.setTextColor(getResources().getColor(R.color.colorBlack979da5));
        }
        //编辑名字
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setDataUpdate(idStr, "", "");
                }

            }
        });
        // Any editor action on the title saves and hides the keyboard. Clearing focus first also
        // fires the focus listener above, so the event can be saved twice in a row.
        et_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                et_title.clearFocus();
                setDataUpdate("" + idStr, "", "");
                //隐藏软键盘
                KeyBoardUtils.closeKeybord(et_title, DoneListsInfoActivity.this);
                return true;
            }
        });
    }

    /**
     * Fetches the event details and caches the parsed bean. It then refreshes the icon, flags,
     * permissions, dates, steps, files and memo. Only a "200" reply is acted on, and any other
     * code leaves the screen as it was.
     */
    private void setDataNoteInfoSelect() {
        HttpNet.work_event_info_net(this, "" + idStr, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                    DoneLIstsInfoBean doneLIstsInfoBean = new Gson().fromJson(retmsg, DoneLIstsInfoBean.class);
                    // The cache is replaced before the null check, so a reply without data leaves
                    // th_DoneLIstsInfoBean holding that empty result.
                    th_DoneLIstsInfoBean = doneLIstsInfoBean;
                    if (doneLIstsInfoBean != null && doneLIstsInfoBean.getData() != null) {
                        showIcon(img_up, th_DoneLIstsInfoBean.getData().getEvent().getReal_status().getIcon());
                        // crcBool is kept current here, so getDataSignificance picks its endpoint
                        // from the latest server state, not from the intent bean.
                        crcBool = doneLIstsInfoBean.getData().getEvent().isCrc();
                        check1.setChecked(doneLIstsInfoBean.getData().getEvent().getIndex_important() == 1);
                        check2.setChecked(doneLIstsInfoBean.getData().getEvent().getIndex_urge() == 1);
                        // The worker type may hide the delete button or disable the date and
                        // attachment rows. The details are in workerTypes.
                        if (doneLIstsInfoBean.getData().getWorker_type() != null) {
                            workerTypes(doneLIstsInfoBean.getData().getWorker_type());
                        }
                        if (doneLIstsInfoBean.getData().getEvent() != null && doneLIstsInfoBean.getData().getEvent().getStep() != null) {
                            tv_create_date.setText(doneLIstsInfoBean.getData().getEvent().getCreate_time());
                            // With no deadline, both date fields are cleared, the clear button is
                            // hidden and the date icon turns grey. With a deadline, the readable
                            // text goes to tv_end_data and the raw value goes to
                            // tv_end_data_format, which later saves send back.
                            if (doneLIstsInfoBean.getData().getEvent().getDead_line_str() == null) {
                                tv_end_data.setText("");
                                tv_end_data_format.setText("");
                                img_date_close.setVisibility(View.GONE);
                                tv_end_data.setTextColor(getResources().getColor(R.color.colorBlue186fff));
                                img_date.setColorFilter(getResources().getColor(R.color.colorBlack666a73));
                            } else {
                                tv_end_data.setText("" + doneLIstsInfoBean.getData().getEvent().getDead_line_str());
                                tv_end_data_format.setText("" + doneLIstsInfoBean.getData().getEvent().getDead_line());
                                img_date_close.setVisibility(View.VISIBLE);
                                // Colour rule used for every deadline refresh. Text ending in
                                // "已到期" is drawn red together with the date icon, and any other
                                // text is drawn blue.
                                if (tv_end_data.getText().toString().endsWith("已到期")) {
                                    tv_end_data.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                                    img_date.setColorFilter(getResources().getColor(R.color.colorRedff4c4c));
                                } else {
                                    tv_end_data.setTextColor(getResources().getColor(R.color.colorBlue186fff));
                                    img_date.setColorFilter(getResources().getColor(R.color.colorBlue186fff));
                                }
                            }
                            // Steps, files and memo are rebuilt only when the event has a step
                            // list. A reply whose step list is null leaves these sections
                            // untouched.
                            setInfoInit(doneLIstsInfoBean.getData().getEvent().getStep());

                            setDataFileInfoInit(doneLIstsInfoBean.getData().getEvent().getFiles());

                            et_memo.setText(doneLIstsInfoBean.getData().getEvent().getContent());
                        }

                    }

                }
            }
        });
    }

    /**
     * Saves the event to the server and then reloads it. Passing "delDate" as the third argument
     * sends only the deadline. Any other value sends the status, urgent flag, deadline argument,
     * title and memo. The reply refreshes the deadline views in both cases, and then the details
     * and notes are reloaded.
     */
    public void setDataUpdate(String event_id, String dead_line, String delDate) {
        // The raw deadline from tv_end_data_format goes into the call's second argument. When the
        // clear button was pressed, this field has already been emptied.
        String index_important = tv_end_data_format.getText().toString();
        String statusStr = "";
        // Checked title box becomes status "2" and unchecked becomes "1". This is the same
        // encoding the init code reads back.
        if (check_title.isChecked()) {
            statusStr = "2";
        } else {
            statusStr = "1";
        }
        String name = et_title.getText().toString().trim();
        String content = et_memo.getText().toString().trim();

        // Deadline-only branch, used by the date clear button. Every other value is sent empty and
        // the content is null.
        if (delDate != null && delDate.equals("delDate")) {
            HttpNet.work_event_update_net(DoneListsInfoActivity.this, event_id, index_important, "", "", "", "", "", null, new NetListener() {
                @Override
                public void getRetCodeString(String retcode, String retmsg) {
                    if (retcode.equals("200")) {
                        DoneListsInfoUpdateBean doneListsInfoUpdateBean = new Gson().fromJson(retmsg, DoneListsInfoUpdateBean.class);
                        // The server reply is the source of truth for the deadline. Both fields
                        // are overwritten from it, so the shown date follows what the server
                        // stored.
                        tv_end_data.setText(doneListsInfoUpdateBean.getData().getDead_line_str());
                        tv_end_data_format.setText(doneListsInfoUpdateBean.getData().getDead_line());
                        // The icon is reset to grey first. The branch below recolours it only when
                        // a deadline is present.
                        img_date.setColorFilter(getResources().getColor(R.color.colorBlack666a73));
                        if (tv_end_data.getText().toString().equals("")) {
                            img_date_close.setVisibility(View.GONE);
                            tv_end_data.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                        } else {
                            if (tv_end_data.getText().toString().endsWith("已到期")) {
                                tv_end_data.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                                img_date.setColorFilter(getResources().getColor(R.color.colorRedff4c4c));
                            } else {
                                tv_end_data.setTextColor(getResources().getColor(R.color.colorBlue186fff));
                                img_date.setColorFilter(getResources().getColor(R.color.colorBlue186fff));
                            }
                        }
                        // A successful save reloads the full details and the note list. This
                        // rebuilds the step, file and note rows from server state.
                        setDataNoteInfoSelect();
                        setDataNoteSelect();
                    }
                }
            });

        } else {
            // For a cooperation event whose loaded status is 1, the done status is also sent
            // through the cooperation endpoint. This happens alongside the regular update below,
            // not instead of it.
            if (th_DoneLIstsInfoBean != null && th_DoneLIstsInfoBean.getData() != null && th_DoneLIstsInfoBean.getData().getEvent() != null
                    && th_DoneLIstsInfoBean.getData().getEvent().isCrc() && th_DoneLIstsInfoBean.getData().getEvent().getStatus() == 1) {
                // The status goes in the fifth argument and the third and fourth are empty.
                // getDataSignificance uses the same endpoint with the important flag in the fourth
                // position instead.
                HttpNet.work_event_cooperation_edit_sign_net(DoneListsInfoActivity.this, "" + event_id, "", "", statusStr, new NetListener() {
                    @Override
                    public void getRetCodeString(String retcode, String retmsg) {
                        if (retcode.equals("200")) {
                            // Only the status icon is refreshed from this reload. The full reload
                            // happens in the update callback below.
                            HttpNet.work_event_info_net(DoneListsInfoActivity.this, "" + idStr, new NetListener() {
                                @Override
                                public void getRetCodeString(String retcode, String retmsg) {
                                    if (retcode.equals("200")) {
                                        DoneLIstsInfoBean doneLIstsInfoBean = new Gson().fromJson(retmsg, DoneLIstsInfoBean.class);
                                        th_DoneLIstsInfoBean = doneLIstsInfoBean;
                                        if (th_DoneLIstsInfoBean != null && th_DoneLIstsInfoBean.getData() != null) {
                                            showIcon(img_up, th_DoneLIstsInfoBean.getData().getEvent().getReal_status().getIcon());
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
            // Full save. Besides the event id and deadline, it sends urgent "1"/"0" from check2,
            // the status, the dead_line argument (empty from every caller here), the trimmed title
            // and the trimmed memo.
            HttpNet.work_event_update_net(DoneListsInfoActivity.this, event_id, index_important, check2.isChecked() ? "1" : "0", "", statusStr, dead_line, name, content, new NetListener() {
                @Override
                public void getRetCodeString(String retcode, String retmsg) {
                    if (retcode.equals("200")) {
                        DoneListsInfoUpdateBean doneListsInfoUpdateBean = new Gson().fromJson(retmsg, DoneListsInfoUpdateBean.class);
                        tv_end_data.setText(doneListsInfoUpdateBean.getData().getDead_line_str());
                        tv_end_data_format.setText(doneListsInfoUpdateBean.getData().getDead_line());
                        img_date.setColorFilter(getResources().getColor(R.color.colorBlack666a73));
                        if (tv_end_data.getText().toString().equals("")) {
                            img_date_close.setVisibility(View.GONE);
                            tv_end_data.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                        } else {
                            if (tv_end_data.getText().toString().endsWith("已到期")) {
                                tv_end_data.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                                img_date.setColorFilter(getResources().getColor(R.color.colorRedff4c4c));
                            } else {
                                tv_end_data.setTextColor(getResources().getColor(R.color.colorBlue186fff));
                                img_date.setColorFilter(getResources().getColor(R.color.colorBlue186fff));
                            }
                        }
                        setDataNoteInfoSelect();
                        setDataNoteSelect();
                    }
                }
            });
        }

    }

    /**
     * Saves a deadline picked in the date popup. It sends only the raw deadline from
     * tv_end_data_format and the trimmed title. The popup must write that field before calling
     * this, and the reply then refreshes the deadline views. No reload follows.
     */
    public void setDataUpdateDate(String event_id) {
        String index_important = tv_end_data_format.getText().toString();
        String name = et_title.getText().toString().trim();
        // Status, urgent and memo go as empty or null, so only the deadline and the name are meant
        // to change here.
        HttpNet.work_event_update_net(DoneListsInfoActivity.this, event_id, index_important, "", "", "", "", name, null, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                    DoneListsInfoUpdateBean doneListsInfoUpdateBean = new Gson().fromJson(retmsg, DoneListsInfoUpdateBean.class);
                    tv_end_data.setText(doneListsInfoUpdateBean.getData().getDead_line_str());
                    tv_end_data_format.setText(doneListsInfoUpdateBean.getData().getDead_line());
                    img_date.setColorFilter(getResources().getColor(R.color.colorBlack666a73));
                    if (tv_end_data.getText().toString().equals("")) {
                        img_date_close.setVisibility(View.GONE);
                        tv_end_data.setTextColor(getResources().getColor(R.color.colorBlack666a73));
                    } else {
                        if (tv_end_data.getText().toString().endsWith("已到期")) {
                            tv_end_data.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                            img_date.setColorFilter(getResources().getColor(R.color.colorRedff4c4c));
                        } else {
                            tv_end_data.setTextColor(getResources().getColor(R.color.colorBlue186fff));
                            img_date.setColorFilter(getResources().getColor(R.color.colorBlue186fff));
                        }
                    }
                }
            }
        });
    }

    //删除
    private void getDataDel() {
        // Deletes the event on the server and closes the screen when the reply is "200". On any
        // other code the screen stays open.
        HttpNet.work_event_del_net(DoneListsInfoActivity.this, "" + idStr, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                    // Cleared before finish() so the save in onPause does not run for the deleted
                    // event.
                    boolPause = false;
                    finish();
                }
            }
        });
    }

    //笔记列表
    private void setDataNoteSelect() {
        // Loads the notes for this event and rebuilds the note rows. The reply is ignored when it
        // has no data list.
        HttpNet.pbc_note_list_net(DoneListsInfoActivity.this, "" + idStr, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                    DonePbcNoteListBean donePbcNoteListBean = new Gson().fromJson(retmsg, DonePbcNoteListBean.class);
                    if (donePbcNoteListBean != null && donePbcNoteListBean.getData() != null) {
                        setNoteInfoInit(donePbcNoteListBean);
                    }
                }
            }
        });
    }

    //笔记删除
    private void setDataNoteDel(String id) {
        // Deletes one note by id, then reloads the whole list so the rows match the server.
        HttpNet.pbc_note_delete_net(DoneListsInfoActivity.this, id, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                    setDataNoteSelect();
                }
            }
        });
    }

    //步骤添加
    private void setDataWorkEventStepAdd(String name) {
        // An empty or null name posts nothing, so focus leaving a blank new-step field has no
        // effect.
        if (name != null && name.length() > 0) {
            HttpNet.work_event_step_add_net(DoneListsInfoActivity.this, "" + idStr, name, new NetListener() {
                @Override
                public void getRetCodeString(String retcode, String retmsg) {
                    if (retcode.equals("200")) {
                        // After a step is added, the details are reloaded. That rebuilds every
                        // step row from the server, which replaces the local input row.
                        HttpNet.work_event_info_net(DoneListsInfoActivity.this, "" + idStr, new NetListener() {
                            @Override
                            public void getRetCodeString(String retcode, String retmsg) {
                                if (retcode.equals("200")) {
                                    DoneLIstsInfoBean doneLIstsInfoBean = new Gson().fromJson(retmsg, DoneLIstsInfoBean.class);
                                    if (doneLIstsInfoBean != null && doneLIstsInfoBean.getData() != null) {
                                        if (doneLIstsInfoBean.getData().getEvent() != null && doneLIstsInfoBean.getData().getEvent().getStep() != null) {
                                            tv_create_date.setText(doneLIstsInfoBean.getData().getEvent().getCreate_time());
                                            if (doneLIstsInfoBean.getData().getEvent().getDead_line_str() == null) {
                                                tv_end_data.setText("");
                                                tv_end_data_format.setText("");
                                            } else {
                                                tv_end_data.setText("" + doneLIstsInfoBean.getData().getEvent().getDead_line_str());
                                                tv_end_data_format.setText("" + doneLIstsInfoBean.getData().getEvent().getDead_line());
                                            }
                                            // Rebuilding removes all step rows, including the one
                                            // just typed into, and recreates them from the server
                                            // list.
                                            setInfoInit(doneLIstsInfoBean.getData().getEvent().getStep());
                                            setDataFileInfoInit(doneLIstsInfoBean.getData().getEvent().getFiles());
                                        }
                                        // A fresh blank "下一步" row is always appended after the
                                        // reload. It takes focus and opens the keyboard so the
                                        // next step can be typed at once, even when the reply had
                                        // no step list.
                                        setInfoInit(false);
                                    }

                                }
                            }
                        });
                    }
                }
            });
        }
    }

    //步骤更新
    private void setDataWorkEventStepUpdate(String id, String status, String name) {
        // Updates one step's name and done state ("1" done, "0" not done). The reply is not used,
        // so the row keeps what the user set locally.
        HttpNet.work_event_step_update_net(DoneListsInfoActivity.this, id, status, name, "", new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                }
            }
        });
    }

    //步骤删除
    private void setDataWorkEventStepDel(String id) {
        // Deletes one step by id. The row has already been removed locally, and the reply is not
        // used.
        HttpNet.work_event_step_delete_net(DoneListsInfoActivity.this, id, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                }
            }
        });
    }

    //文件上传
    private void getDataEventUpload(String filesUrlStr) {
        // Attaches a local file in three calls. First the file at the given path is uploaded and
        // the returned upload id is read. Then that id is linked to this event with mode "1".
        // Finally the details are reloaded so the file rows come from the server.
        HttpNet.ql_event_upload_net(DoneListsInfoActivity.this, filesUrlStr, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                    Uploadbean uploadbean = new Gson().fromJson(retmsg, Uploadbean.class);
                    // Mode "1" links the upload. getDataEventDelload uses mode "-1" on the same
                    // endpoint to unlink a file.
                    HttpNet.work_event_upload_net(DoneListsInfoActivity.this, idStr, "1", uploadbean.getData().getId(), new NetListener() {
                        @Override
                        public void getRetCodeString(String retcode, String retmsg) {
                            if (retcode.equals("200")) {
                                // Unlike the other reloads, this one rebuilds only the file rows
                                // and the dates, leaving the steps as they are.
                                HttpNet.work_event_info_net(DoneListsInfoActivity.this, "" + idStr, new NetListener() {
                                    @Override
                                    public void getRetCodeString(String retcode, String retmsg) {
                                        if (retcode.equals("200")) {
                                            DoneLIstsInfoBean doneLIstsInfoBean = new Gson().fromJson(retmsg, DoneLIstsInfoBean.class);
                                            if (doneLIstsInfoBean != null && doneLIstsInfoBean.getData() != null) {
                                                if (doneLIstsInfoBean.getData().getEvent() != null && doneLIstsInfoBean.getData().getEvent().getStep() != null) {
                                                    tv_create_date.setText(doneLIstsInfoBean.getData().getEvent().getCreate_time());
                                                    if (doneLIstsInfoBean.getData().getEvent().getDead_line_str() == null) {
                                                        tv_end_data.setText("");
                                                        tv_end_data_format.setText("");
                                                    } else {
                                                        tv_end_data.setText("" + doneLIstsInfoBean.getData().getEvent().getDead_line_str());
                                                        tv_end_data_format.setText("" + doneLIstsInfoBean.getData().getEvent().getDead_line());
                                                    }
                                                    // Replaces the locally added row from
                                                    // setFileInfoInit with the server's list of files.
                                                    setDataFileInfoInit(doneLIstsInfoBean.getData().getEvent().getFiles());
                                                }
                                            }

                                        }
                                    }
                                });
                            }
                        }
                    });

                }
            }
        });

    }

    //文件删除
    private void getDataEventDelload(String file_id) {
        // Unlinks a file from the event by id through the upload endpoint in mode "-1". The row is
        // already gone, and the reply is not used.
        HttpNet.work_event_upload_net(DoneListsInfoActivity.this, idStr, "-1", file_id, new NetListener() {
            @Override
            public void getRetCodeString(String retcode, String retmsg) {
                if (retcode.equals("200")) {
                }
            }
        });
    }

    //设置步骤
    private void setInfoInit(boolean flag) {

        // Appends one empty step row to layout_add1. A true flag gives it the "添加步骤" hint and a
        // false flag gives the "下一步" hint. tv_next copies the hint because the add row's click
        // reads it back to pick the flag.
        LinearLayout lin = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_done_info_item_one1, null);
        lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView img_close = lin.findViewById(R.id.img_close);
        EditText et_input = lin.findViewById(R.id.et_input);
        if (flag) {
            et_input.setHint("添加步骤");
            tv_next.setText("添加步骤");
        } else {
            et_input.setHint("下一步");
            tv_next.setText("下一步");
        }
        // The new row takes focus and opens the keyboard. Any field that loses focus because of
        // this runs its own blur handler, for example saving the title.
        et_input.requestFocus();
        KeyBoardUtils.openKeybord(et_input, DoneListsInfoActivity.this);


        CheckBox check_input = lin.findViewById(R.id.check_input);
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit records this field as the current new-step field, so other handlers can
                // later drop its focus and close the keyboard.
                DoneListsInfoActivity.this.th_et_input = et_input;
            }
        });
        // The new step is posted only when this field loses focus. Blank text is ignored by
        // setDataWorkEventStepAdd.
        et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setDataWorkEventStepAdd(et_input.getText().toString().trim());
                }
            }
        });
        // When the editor action id is 5 and the field is blank, a toast is shown and the action
        // is consumed. In every other case false is returned, so the keyboard's default action
        // runs, and that can move focus and trigger the add above.
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 5) {
                    Log.i("---", "完成操作执行");
                    if (et_input.getText().toString().trim().length() <= 0) {
                        ToastUtils.showLong("请输入内容后才能保存哈");
                        return true;
                    }
                }
                return false;
            }
        });
        // Discards the unsaved row. The focus listener is removed first, so removing the view does
        // not post whatever was typed.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without this, removing a focused row would make it lose focus and add the step
                // anyway.
                et_input.setOnFocusChangeListener(null);
                layout_add1.removeView(lin);
                if (layout_add1.getChildCount() <= 0) {
                    layout_addTe.setVisibility(View.VISIBLE);
                }
                if (DoneListsInfoActivity.this.th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, DoneListsInfoActivity.this);
                }

                KeyBoardUtils.closeKeybord(et_title, DoneListsInfoActivity.this);
                layout_addTe.setVisibility(View.VISIBLE);
            }
        });
        layout_add1.addView(lin);
    }


    //设置步骤 初始化
    private void setInfoInit(List<DoneLIstsInfoBean.DataBean.EventBean.StepBean> stepBeans) {
        // Rebuilds the step rows from the server list, one row per step, in list order. If the
        // list is empty, nothing is added and tv_next keeps its previous text.
        if (layout_add1 != null) {
            layout_add1.removeAllViews();
        }
        for (int j = 0; j < stepBeans.size(); j++) {
            LinearLayout lin = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_done_info_item_one1, null);
            lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView img_close = lin.findViewById(R.id.img_close);
            EditText et_input = lin.findViewById(R.id.et_input);
            et_input.setHint("下一步");
            tv_next.setText("下一步");
            et_input.setText(stepBeans.get(j).getName());
            CheckBox check_input = lin.findViewById(R.id.check_input);
            // A step status of 1 means done. Done steps show a checked box and grey text, and
            // every other status shows unchecked with dark text.
            check_input.setChecked(stepBeans.get(j).getStatus() == 1 ? true : false);
            if (stepBeans.get(j).getStatus() == 1) {
                check_input.setChecked(true);
                et_input.setTextColor(getResources().getColor(R.color.colorBlack979da5));
            } else {
                check_input.setChecked(false);
                et_input.setTextColor(getResources().getColor(R.color.colorBlack262626));
            }

            et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });

            // Each row captures its own index, so the handlers below update or delete the matching
            // step id from stepBeans.
            int finalJ = j;
            et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // When the editor action id is 5 and the field is not blank, the step is
                    // renamed with its current checkbox state. If this is the last row, a blank
                    // "下一步" row is also appended for the next entry.
                    if (actionId == 5) {
                        Log.i("---", "完成操作执行");
                        if (et_input.getText().toString().trim().length() <= 0) {
                            ToastUtils.showLong("请输入内容后才能保存哈");
                            return true;
                        }
                        setDataWorkEventStepUpdate("" + stepBeans.get(finalJ).getId(), check_input.isChecked() ? "1" : "0", et_input.getText().toString().trim());
                        if (finalJ == stepBeans.size() - 1) {
                            setInfoInit(false);
                        }
                    }
                    return false;
                }
            });

            // Removes the row at once, then deletes the step on the server. The add row is shown
            // again whether or not other steps remain.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_add1.removeView(lin);
                    if (layout_add1.getChildCount() <= 0) {
                        layout_addTe.setVisibility(View.VISIBLE);
                    }
                    setDataWorkEventStepDel("" + stepBeans.get(finalJ).getId());
                    layout_addTe.setVisibility(View.VISIBLE);
                }
            });
            // Toggling recolours the text and saves the new state right away. The status is "1"
            // when checked and "0" when not, and the current trimmed name is sent with it.
            check_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check_input.isChecked()) {
                        et_input.setTextColor(getResources().getColor(R.color.colorBlack979da5));
                    } else {
                        et_input.setTextColor(getResources().getColor(R.color.colorBlack262626));
                    }

                    setDataWorkEventStepUpdate("" + stepBeans.get(finalJ).getId(), check_input.isChecked() ? "1" : "0", et_input.getText().toString().trim());
                }
            });
            layout_add1.addView(lin);

        }

    }

    //文件初始化
    private void setDataFileInfoInit(List<DoneLIstsInfoBean.DataBean.EventBean.FilesBean> filesBeanList) {
        // Rebuilds the attachment rows from the server list. Each row shows the upper-cased file
        // extension, the name and a readable size. Image files also open a preview when tapped.
        layout_add_file.removeAllViews();
        for (int j = 0; j < filesBeanList.size(); j++) {
            LinearLayout lin = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_file_info_item_one1, null);
            lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout layout = lin.findViewById(R.id.layout_file);
            TextView tv_img_type = lin.findViewById(R.id.tv_img_type);
            TextView tv_img_name = lin.findViewById(R.id.tv_img_name);
            TextView tv_img_size = lin.findViewById(R.id.tv_img_size);
            ImageView img_close = lin.findViewById(R.id.img_close);
            // The type label is derived from the file path, for example a path ending in ".pdf"
            // would be labelled "PDF" if getFormatName returns the extension.
            tv_img_type.setText(FilesUtils.getFormatName(filesBeanList.get(j).getFile_str()).toUpperCase());
            // After the loop, th_tv_img_size points at the last row's size label.
            th_tv_img_size = tv_img_size;
            tv_img_name.setText(filesBeanList.get(j).getName());
            // The length arrives as a string and is parsed with Long.valueOf. Any value that is
            // not numeric throws NumberFormatException here.
            tv_img_size.setText(FilesUtils.byteToString(Long.valueOf(filesBeanList.get(j).getLength())));

            int finalJ = j;
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_add_file.removeView(lin);
                    if (layout_add1.getChildCount() <= 0) {
                        layout_addTe.setVisibility(View.VISIBLE);
                    }
                    if (layout_add_file.getChildCount() <= 0) {
                    }
                    getDataEventDelload(filesBeanList.get(finalJ).getId());
                }
            });

            // Only files that FilesUtils recognises as images get a tap handler, which shows a
            // bottom preview of the stored URL.
            if (FilesUtils.isImgUrl(filesBeanList.get(j).getFile_str())) {
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImageShowPop(filesBeanList.get(finalJ).getFile_str());
                    }
                });
            }

            layout_add_file.addView(lin);
        }
        // The attachment section and its divider are made visible after every rebuild, including
        // when the list is empty.
        layout_accessory.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);

        if (layout_add_file.getChildCount() <= 0) {
        }
    }

    private void showImageShowPop(String url) {
        PopWinImageShow popWinImageShow = new PopWinImageShow(DoneListsInfoActivity.this, url, null);
        popWinImageShow.setOutSideDismiss(false);
        popWinImageShow.setPopupGravity(Gravity.BOTTOM);
        popWinImageShow.showPopupWindow();
    }

    //文件添加
    private void setFileInfoInit(String url, String name) {
        // Adds a row for a newly picked local file right away, so the user sees it before the
        // upload finishes, then starts the upload. The server reload after the upload replaces
        // this row.
        LinearLayout lin = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_file_info_item_one1, null);
        lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv_img_type = lin.findViewById(R.id.tv_img_type);
        TextView tv_img_name = lin.findViewById(R.id.tv_img_name);
        TextView tv_img_size = lin.findViewById(R.id.tv_img_size);
        ImageView img_close = lin.findViewById(R.id.img_close);
        tv_img_type.setText(FilesUtils.getFormatName(name).toUpperCase());
        // Points the shared size label at this new row. onActivityResult relies on this to write
        // the picked file's size after calling here.
        th_tv_img_size = tv_img_size;

        // Removing this local row only changes the view and sends no unlink call. When the last
        // row goes, the section and its divider are hidden.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout_add_file.removeView(lin);
                if (layout_add_file.getChildCount() <= 0) {
                    layout_accessory.setVisibility(View.GONE);
                    view_line.setVisibility(View.GONE);
                }
            }
        });


        layout_add_file.addView(lin);
        layout_accessory.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        // Upload and attach run last, so the row is already visible when the reload after the
        // upload rebuilds the list.
        getDataEventUpload(url);
    }

    //笔记初始化
    private void setNoteInfoInit(DonePbcNoteListBean donePbcNoteListBean) {
        // Rebuilds one row per note, showing the note id and its content.
        layout_add2.removeAllViews();
        for (int j = 0; j < donePbcNoteListBean.getData().size(); j++) {
            LinearLayout lin = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_note_info_item_one1, null);
            lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_id = lin.findViewById(R.id.tv_id);
            LinearLayout layout_close = lin.findViewById(R.id.layout_close);
            TextView tv_content = lin.findViewById(R.id.tv_content);
            tv_id.setText(donePbcNoteListBean.getData().get(j).getId() + "");
            tv_content.setText(donePbcNoteListBean.getData().get(j).getContent());
            int finalJ = j;
            // The row is removed at once and the note is deleted on the server. The later reload
            // then rebuilds the list from the server.
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDataNoteDel("" + donePbcNoteListBean.getData().get(finalJ).getId());
                    layout_add2.removeView(lin);
                }
            });
            layout_add2.addView(lin);
        }
    }

    //日期
    private void showDonesListsInfoDate1Pop() {
        // The date popup opens on the current raw deadline, which is empty when none is set.
        String dead_line_str = tv_end_data_format.getText().toString();
        PopWinDoneListsInfoDate1 popWinDoneListsInfoDate1 = new PopWinDoneListsInfoDate1(DoneListsInfoActivity.this, dead_line_str, new IsSelectStringListener() {
            @Override
            public void getSelectStr(String dateStr) {
                // An empty selection clears both date fields and hides the clear button. Any other
                // value is stored as the raw deadline. In both cases the field is written before
                // setDataUpdateDate, because that method reads tv_end_data_format.
                if (dateStr.equals("")) {
                    tv_end_data.setText("");
                    tv_end_data_format.setText("");
                    setDataUpdateDate("" + idStr);
                    img_date_close.setVisibility(View.GONE);
                } else {
                    tv_end_data_format.setText(dateStr);
                    setDataUpdateDate("" + idStr);
                    img_date_close.setVisibility(View.VISIBLE);
                }
            }
        });
        popWinDoneListsInfoDate1.setOutSideDismiss(true);
        popWinDoneListsInfoDate1.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsInfoDate1.showPopupWindow();
    }

    //删除
    private void showDonesListsInfoDelPop() {
        // Confirmation popup before deleting the event.
        PopWinDoneDel popWinDoneDel = new PopWinDoneDel(DoneListsInfoActivity.this, mIdStr, "确认删除此事件？删除后不可恢复哦~", "确定删除", new IsSelectListener() {
            @Override
            public void getBoolType(boolean isBool) {
                // Any answer from the popup deletes, because isBool is not checked.
                getDataDel();
            }
        });
        popWinDoneDel.setOutSideDismiss(true);
        popWinDoneDel.setPopupGravity(Gravity.BOTTOM);
        popWinDoneDel.showPopupWindow();
    }

    //附件
    private void showDonesListsInfoAccessoryPop() {
        // Choice popup for adding an attachment. Type 0 opens the camera, type 2 opens the system
        // file picker, and any other type does nothing.
        PopWinDoneAccessorySelect popWinDoneAccessorySelect = new PopWinDoneAccessorySelect(DoneListsInfoActivity.this, new IsSelectTypeListener() {
            @Override
            public void getIntType(int type) {
                switch (type) {
                    case 0: // 相机
                        selectCamera();
                        break;
                    case 2: //文件
                        pickFile();
                        break;
                }
            }
        });
        popWinDoneAccessorySelect.setOutSideDismiss(true);
        popWinDoneAccessorySelect.setPopupGravity(Gravity.BOTTOM);
        popWinDoneAccessorySelect.showPopupWindow();
    }

    //帮助
    private void showDonesListsInfoHelpPop() {
        PopWinDoneListsInfoHelp popWinDoneListsInfoHelp = new PopWinDoneListsInfoHelp(DoneListsInfoActivity.this, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isBool) {

            }
        });
        popWinDoneListsInfoHelp.setOutSideDismiss(true);
        popWinDoneListsInfoHelp.setPopupGravity(Gravity.RIGHT);
        popWinDoneListsInfoHelp.showPopupWindow();
    }

    //笔记
    private void showDonesListInfoAddNotePop() {
        PopWinDonesListInfoAddNote popWinDonesListInfoAddNote = new PopWinDonesListInfoAddNote(DoneListsInfoActivity.this, "" + idStr, "", new IsSelectListener() {
            @Override
            public void getBoolType(boolean isBool) {
                setDataNoteSelect();
            }
        });
        popWinDonesListInfoAddNote.setOutSideDismiss(true);
        popWinDonesListInfoAddNote.setPopupGravity(Gravity.BOTTOM);
        popWinDonesListInfoAddNote.showPopupWindow();
    }

    /**
     * Opens the system picker for any openable file of any MIME type. The result comes back in
     * onActivityResult under FILE_SELECTOR_CODE.
     */
    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_SELECTOR_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // File picker result. The URI is turned into a file path, a row is added and the upload
        // starts. Any exception along the way is printed and otherwise ignored.
        if (requestCode == FILE_SELECTOR_CODE && resultCode == RESULT_OK) {
            Uri selectedFile = data.getData();
            try {
                String pathStr = UrlUtils.getPath(this, selectedFile);
                // setFileInfoInit must run before the size is set, because it is what points
                // th_tv_img_size at the new row.
                setFileInfoInit(pathStr, FilesUtils.getFileNameWithSuffix(pathStr));
                if (th_tv_img_size != null) {
                    th_tv_img_size.setText("文件大小：" + FileSizeUtils.getAutoFileOrFilesSize(pathStr));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //拍照结果
        if (requestCode == 909 && resultCode == RESULT_OK) {
            // Camera result, matching the forResult(909) in selectCamera. The compressed path of
            // each captured image is uploaded, because selectCamera turns compression on.
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : mediaList) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
                System.out.println("拍照图片路径=" + media.getCompressPath());
                setFileInfoInit(media.getCompressPath(), FilesUtils.getFileNameWithSuffix(media.getCompressPath()));
                if (th_tv_img_size != null) {
                    th_tv_img_size.setText("文件大小：" + FileSizeUtils.getAutoFileOrFilesSize(media.getCompressPath()));
                }
            }
        }
    }

    //声音
    SoundPool sp;
    /**
     * Maps key 1 to the sample id returned by SoundPool.load. playSound looks the sample up by
     * that key.
     */
    HashMap<Integer, Integer> hm;
    int currStaeamId;

    private void initSoundPool() {
        // Each pool allows one stream at a time. Keeping three separate pools lets the urgent,
        // important and done sounds each play without stopping the others.
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        hm = new HashMap<Integer, Integer>();
        //这里是取的raw文件里的音频资源
        hm.put(1, sp.load(this, R.raw.today, 1));
    }

    /**
     * Plays the sound for the urgent checkbox at the current music volume and vibrates for 100 ms.
     * The number argument is SoundPool's loop count, so callers pass 0 to play it once.
     */
    private void playSound(int voiceId, int number) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The volume is scaled to the music stream's current level. For example, level 5 of a
        // maximum of 15 gives 5 / 15 ≈ 0.33 for both channels. A level of 0 plays silently.
        float volumnRatio = volumnCurrent / audioMaxVolumn;
        // Arguments after the two volumes are priority 1, the loop count, and rate 1.0 for normal
        // speed. The returned stream id is kept in currStaeamId.
        currStaeamId = sp.play(hm.get(voiceId), volumnRatio, volumnRatio, 1, number, 1.0f);
        //震动效果
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    //声音
    SoundPool sp2;
    HashMap<Integer, Integer> hm2;
    int currStaeamId2;

    /**
     * Second pool, loaded with the sound played when the important checkbox is ticked.
     */
    private void initSoundPool2() {
        sp2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        hm2 = new HashMap<Integer, Integer>();
        //这里是取的raw文件里的音频资源
        hm2.put(1, sp2.load(this, R.raw.sign, 1));
    }

    /**
     * Same as playSound, but uses the second pool for the important checkbox.
     */
    private void playSound2(int voiceId, int number) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float volumnRatio = volumnCurrent / audioMaxVolumn;
        currStaeamId2 = sp2.play(hm2.get(voiceId), volumnRatio, volumnRatio, 1, number, 1.0f);
        //震动效果
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    //声音
    SoundPool sp3;
    HashMap<Integer, Integer> hm3;
    int currStaeamId3;

    /**
     * Third pool, loaded with the sound played when the event is marked done.
     */
    private void initSoundPool3() {
        sp3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        hm3 = new HashMap<Integer, Integer>();
        //这里是取的raw文件里的音频资源
        hm3.put(1, sp3.load(this, R.raw.done, 1));
    }

    /**
     * Same as playSound, but uses the third pool for the title (done) checkbox.
     */
    private void playSound3(int voiceId, int number) {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float volumnRatio = volumnCurrent / audioMaxVolumn;
        currStaeamId3 = sp3.play(hm3.get(voiceId), volumnRatio, volumnRatio, 1, number, 1.0f);
        //震动效果
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    //相机
    private void selectCamera() {
        // Opens the camera for a single image and compresses it at quality 60. Images under 100 KB
        // are left uncompressed. The result comes back to onActivityResult under request code 909.
        PictureSelector.create(DoneListsInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1).minSelectNum(1)
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .selectionMode(1)// 单选
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 获取图片资源缓存
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .compressQuality(60)// 图片压缩后输出质量 0~ 100
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)// 是否隐藏裁剪菜单栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .isOpenClickSound(true)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于多大的图片不压缩(kb)
                .forResult(909);
    }

    /**
     * Saves only the important flag ("1" checked, "0" not checked). Cooperation events use the
     * cooperation endpoint. All others use the plain update endpoint with the other fields empty.
     * Neither reply is used.
     */
    public void getDataSignificance(String done_id) {
        //判断合作
        if (crcBool) {
            // The important flag goes in the fourth argument here, while setDataUpdate puts the
            // status in the fifth.
            HttpNet.work_event_cooperation_edit_sign_net(DoneListsInfoActivity.this, done_id, "", check1.isChecked() ? "1" : "0", "", new NetListener() {
                @Override
                public void getRetCodeString(String retcode, String retmsg) {
                    if (retcode.equals("200")) {
                    }
                }
            });
        } else {
            // The second argument is the literal text "null". The important flag goes in the
            // fourth position, and content is null.
            HttpNet.work_event_update_net(DoneListsInfoActivity.this, done_id, "null", "", check1.isChecked() ? "1" : "0", "", "", "", null, new NetListener() {
                @Override
                public void getRetCodeString(String retcode, String retmsg) {
                    if (retcode.equals("200")) {
                    }
                }
            });
        }
    }

    /**
     * Changes the screen based on the worker type from the server. Types "2" and "4" hide the
     * delete button. Types "3" and "6" remove the click handlers from the date and attachment
     * rows, so those popups cannot be opened. Any other value leaves the screen unchanged.
     */
    private void workerTypes(String worker_type) {
        if (worker_type.equals("1")) {
        }

        if (worker_type.equals("5")) {
        }

        if (worker_type.equals("2")) {
            img_bottom1.setVisibility(View.GONE);
        }

        if (worker_type.equals("4")) {
            img_bottom1.setVisibility(View.GONE);
        }

        if (worker_type.equals("3")) {
            layout_accessory.setOnClickListener(null);
            layout_add_date.setOnClickListener(null);
        }
        if (worker_type.equals("6")) {
            layout_accessory.setOnClickListener(null);
            layout_add_date.setOnClickListener(null);
        }
    }

    //显示icon
    private void showIcon(ImageView img_bg, int work_gps) {
        // Status icon codes 1 to 8 map to icon1 to icon8. Any other code leaves the image as it
        // was.
        switch (work_gps) {
            case 1:
                img_bg.setImageResource(R.drawable.icon1);
                break;
            case 2:
                img_bg.setImageResource(R.drawable.icon2);
                break;
            case 3:
                img_bg.setImageResource(R.drawable.icon3);
                break;
            case 4:
                img_bg.setImageResource(R.drawable.icon4);
                break;
            case 5:
                img_bg.setImageResource(R.drawable.icon5);
                break;
            case 6:
                img_bg.setImageResource(R.drawable.icon6);
                break;
            case 7:
                img_bg.setImageResource(R.drawable.icon7);
                break;
            case 8:
                img_bg.setImageResource(R.drawable.icon8);
                break;
        }
    }

    /**
     * Saves the event whenever the screen leaves the foreground, unless boolPause was cleared by a
     * delete or close.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the title focus can itself trigger the title's focus listener and save once
        // before the check below.
        et_title.clearFocus();
        if (boolPause) {
            setDataUpdate("" + idStr, "", "");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sp.release();
        sp2.release();
        sp3.release();
    }

    /**
     * Opens the options popup with fields from the loaded event. The title sent is the live,
     * trimmed text of et_title. A true reply reloads the details and notes and keeps saving on
     * pause. A false reply closes the screen without that save.
     */
    private void showDoneListsInfoSelectPop(String status, String creatorName, Boolean creatorOrContributor, String create_time, String worker_type, String mIdStr, String name, String event_id, String index_urge, String index_important) {
        String nameStr = et_title.getText().toString().trim();
        PopWinDoneListsInfoSelect popWinDoneListsInfoSelect = new PopWinDoneListsInfoSelect(DoneListsInfoActivity.this, status, creatorOrContributor, creatorName, create_time, worker_type, mIdStr, nameStr, event_id, index_urge, index_important, new IsSelectListener() {
            @Override
            public void getBoolType(boolean isBool) {
                if (isBool) {
                    boolPause = true;
                    setDataNoteInfoSelect();
                    setDataNoteSelect();
                } else {
                    boolPause = false;
                    finish();
                }

            }
        });
        popWinDoneListsInfoSelect.setOutSideDismiss(true);
        popWinDoneListsInfoSelect.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsInfoSelect.showPopupWindow();
    }

    /**
     * Every click first drops focus from the title, the memo and the current new-step field, and
     * hides the keyboard. Dropping the title focus can save the event through its focus listener
     * before the click itself is handled.
     */
    @Override
    public void onClick(View view) {
        et_title.clearFocus();
        et_memo.clearFocus();
        if (DoneListsInfoActivity.this.th_et_input != null) {
            th_et_input.clearFocus();
            KeyBoardUtils.closeKeybord(th_et_input, DoneListsInfoActivity.this);
        }
        KeyBoardUtils.closeKeybord(et_title, DoneListsInfoActivity.this);
        switch (view.getId()) {
            case R.id.scrollview:
                // 强制隐藏键盘
                KeyBoardUtils.closeKeybord(et_title, DoneListsInfoActivity.this);
                break;
            case R.id.leftBreakImg:
                //强制隐藏输入法键盘
                if (DoneListsInfoActivity.this.th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, DoneListsInfoActivity.this);
                }
                KeyBoardUtils.closeKeybord(et_title, DoneListsInfoActivity.this);

                if (DoneListsInfoActivity.this.th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, DoneListsInfoActivity.this);
                }
                KeyBoardUtils.closeKeybord(et_title, DoneListsInfoActivity.this);
                finish();
                break;
            case R.id.img_more:
                // The more menu opens only after the event details have loaded, because every
                // popup argument is read from th_DoneLIstsInfoBean.
                if (th_DoneLIstsInfoBean != null && th_DoneLIstsInfoBean.getData() != null && th_DoneLIstsInfoBean.getData().getEvent() != null) {
                    showDoneListsInfoSelectPop("" + th_DoneLIstsInfoBean.getData().getEvent().getStatus(),
                            th_DoneLIstsInfoBean.getData().getEvent().getEvent_worker().getCreate_Lid_name(),
                            th_DoneLIstsInfoBean.getData().getEvent().isCrc(),
                            th_DoneLIstsInfoBean.getData().getEvent().getCreate_time(),
                            th_DoneLIstsInfoBean.getData().getWorker_type(),
                            "" + th_DoneLIstsInfoBean.getData().getEvent().getId(),
                            th_DoneLIstsInfoBean.getData().getEvent().getName(),
                            "" + th_DoneLIstsInfoBean.getData().getEvent().getEvent_group(),
                            "" + th_DoneLIstsInfoBean.getData().getEvent().getIndex_urge(),
                            "" + th_DoneLIstsInfoBean.getData().getEvent().getIndex_important());
                }

                break;
            case R.id.img_cooperation_add:
                // Opens the cooperation invite screen with the current title, the event id and the
                // loaded status. Nothing happens before the details load.
                if (th_DoneLIstsInfoBean != null && th_DoneLIstsInfoBean.getData() != null && th_DoneLIstsInfoBean.getData().getEvent() != null) {
                    Intent intent = new Intent(this, NewDoneCooperationInvitationActivity.class);
                    intent.putExtra("nameStr",et_title.getText().toString().trim());
                    intent.putExtra("eventIdStr",idStr);
                    intent.putExtra("statusStr",""+th_DoneLIstsInfoBean.getData().getEvent().getStatus());
                    startActivity(intent);
                }
                break;
            case R.id.img_bottom1:
                showDonesListsInfoDelPop();
                break;
            case R.id.img_bottom2:
                showDonesListInfoAddNotePop();
                break;
            case R.id.img_note_chat:
                showDonesListInfoAddNotePop();
                break;
            case R.id.img_bottom3:
                showDonesListsInfoHelpPop();
                break;
            // Ticking the box plays the done sound and greys the title. Unticking restores the
            // dark colour. Both then save, and setDataUpdate turns the checkbox into status "2" or
            // "1".
            case R.id.check_title:
                if (check_title.isChecked()) {
                    playSound3(1, 0);
                    et_title.setTextColor(getResources().getColor(R.color.colorBlack979da5));
                } else {
                    et_title.setTextColor(getResources().getColor(R.color.colorBlack262626));
                }
                setDataUpdate("" + idStr, "", "");
                break;
            // Plays a sound only when the box is ticked, then saves the important flag by itself.
            case R.id.check1:
                if (check1.isChecked()) {
                    playSound2(1, 0);
                }
                getDataSignificance("" + idStr);
                break;
            // The urgent flag is saved through the full update, which reads check2.
            case R.id.check2:
                if (check2.isChecked()) {
                    playSound(1, 0);
                }
                setDataUpdate("" + idStr, "", "");
                break;
            // Hides the add row and appends a blank step row. The hint is "下一步" when tv_next
            // already says so, and "添加步骤" otherwise.
            case R.id.layout_addTe:
                layout_addTe.setVisibility(View.GONE);
                if (tv_next.getText().toString().equals("下一步")) {
                    setInfoInit(false);
                } else {
                    setInfoInit(true);
                }
                break;
            case R.id.layout_accessory:
                showDonesListsInfoAccessoryPop();
                break;
            case R.id.layout_add_date:
                //强制隐藏输入法键盘
                if (DoneListsInfoActivity.this.th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, DoneListsInfoActivity.this);
                }
                KeyBoardUtils.closeKeybord(et_title, DoneListsInfoActivity.this);
                showDonesListsInfoDate1Pop();
                break;
            // The fields are emptied before the save, so the "delDate" branch sends an empty
            // deadline.
            case R.id.img_date_close:
                tv_end_data.setText("");
                tv_end_data_format.setText("");
                setDataUpdate("" + idStr, "", "delDate");
                break;
            case R.id.layout_notes:
                showDonesListInfoAddNotePop();
                break;
            default:
                break;

        }
    }
}
