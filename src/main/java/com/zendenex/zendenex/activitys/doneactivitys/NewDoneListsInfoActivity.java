/*
 * Shows and edits one event's detail screen. The event id comes from one of two serialized beans
 * in the launching Intent, every clickable view is routed to this activity's onClick, and onCreate
 * then fetches the event info and its note list through HttpNet. Each server reply is parsed with
 * Gson into a bean, and that bean rebuilds the step, attachment and note rows inside their
 * LinearLayouts. Edits to title, memo, flags, deadline, steps, notes and attachments go back as
 * HttpNet calls keyed by idStr, and most successful writes trigger a fresh fetch so the screen
 * mirrors the server. The latest info bean, kept in th_DoneLIstsInfoBean, gates the cooperation,
 * more-menu and cooperation-sign paths until it has loaded, and three SoundPools give audible
 * feedback when a checkbox becomes checked.
 */
package com.zendenex.zendenex.activitys.doneactivitys;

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
import android.view.inputmethod.EditorInfo;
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

// 事件 详情事件（新）  一起完成的 详情事件
public class NewDoneListsInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its own click listener only hides the keyboard, so tapping empty scroll space dismisses
     * input without saving anything beyond what onClick's focus clearing triggers.
     */
    private ScrollView scrollview;
    private ImageView leftBreakImg;
    private ImageView img_cooperation_add;
    private ImageView img_more;
    /**
     * Checked state decides the status sent by setDataUpdate: "2" when checked, "1" otherwise; it
     * also greys the title text.
     */
    private CheckBox check_title;
    /**
     * Its text, "下一步" or "添加步骤", records which hint the next blank step row should get; the
     * layout_addTe click reads it back to choose the setInfoInit(boolean) argument.
     */
    TextView tv_next;
    /**
     * Shows the status icon picked by showIcon from the real_status icon number of whichever bean
     * or fetch supplied it last.
     */
    ImageView img_up;
    /**
     * Importance flag; getDataSignificance sends its state as "1" or "0" whenever it is clicked.
     */
    private CheckBox check1;
    /**
     * Urge flag; setDataUpdate sends its state as "1" or "0" in every full update.
     */
    private CheckBox check2;
    private EditText et_title;
    private ImageView img_bottom1;
    private ImageView img_bottom2;
    private ImageView img_bottom3;
    private ImageView img_note_chat;
    /**
     * Container of step rows; rebuilt wholesale by setInfoInit(List) and extended by
     * setInfoInit(boolean).
     */
    private LinearLayout layout_add1;
    /**
     * Container of note rows, rebuilt wholesale by setNoteInfoInit after each note fetch.
     */
    private LinearLayout layout_add2;
    /**
     * Container of attachment rows, rebuilt by setDataFileInfoInit and given provisional rows by
     * setFileInfoInit.
     */
    private LinearLayout layout_add_file;
    private View view_line;
    private EditText et_memo;
    /**
     * Entry that adds a step; onClick hides it while a blank row is open, and the row close
     * handlers show it again.
     */
    private LinearLayout layout_addTe;
    private LinearLayout layout_add_date;
    private LinearLayout layout_accessory;
    private LinearLayout layout_notes;
    private TextView tv_create_date;
    /**
     * Displays the server's human-readable deadline string; coloured red together with img_date
     * when that string ends with 已到期, blue otherwise, and grey when empty after an update.
     */
    private TextView tv_end_data;
    /**
     * Holds the raw deadline value that every update request sends back as its deadline; an empty
     * text means no deadline. The date popup writes here and the display label is then refreshed
     * from the server reply.
     */
    private TextView tv_end_data_format;
    private ImageView img_date_close;
    private ImageView img_date;

    /**
     * While true, onPause saves the event; it is set false only when the more-menu popup reports
     * false, just before finish, so that exit skips the save.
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
     * One of two possible launch beans; whichever is present supplies idStr and the initial
     * checkbox states.
     */
    private NewDoneMyDetailedListBean.DataBean.EventBean mBean0 = null;
    private DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean mBean = null;

    /**
     * Event id used by nearly every request; it stays "" when neither bean extra is present.
     */
    private String idStr = "";

    /**
     * Copied from the fetched event's isCrc; false until the first info fetch succeeds, and it
     * selects the branch in getDataSignificance.
     */
    private boolean crcBool = false;

    /**
     * Latest event info bean; null until setDataNoteInfoSelect succeeds. The re-fetch inside
     * setDataUpdate also replaces it, while the re-fetches after adding a step or uploading a file
     * use local variables and leave it unchanged.
     */
    private DoneLIstsInfoBean th_DoneLIstsInfoBean;

    /**
     * The step EditText whose text changed most recently; onClick and the blank-row close handler
     * clear its focus and hide its keyboard.
     */
    private EditText th_et_input = null;
    /**
     * Size label of the attachment row inflated most recently, so onActivityResult can write the
     * picked file's size right after setFileInfoInit creates that row.
     */
    private TextView th_tv_img_size = null;

    /**
     * Passed to the delete confirmation popup in showDonesListsInfoDelPop.
     */
    private String mIdStr = "";

    /**
     * Request code that pairs pickFile with onActivityResult; the camera result uses 909, so the
     * two codes must stay different.
     */
    private int FILE_SELECTOR_CODE = 6;

    String TAG = "TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_lists_info);

        SetBgUtils.setAndroidNativeLightStatusBarsss(this, true);

        // init must run before the two fetches: it reads idStr from the Intent, and the fetch
        // callbacks write into views that init looks up.
        init();
        initSoundPool();
        initSoundPool2();
        initSoundPool3();

        // The info and note fetches are independent; their callbacks may arrive in either order
        // because they fill different containers.
        setDataNoteInfoSelect();
        setDataNoteSelect();
    }

    /**
     * Reads the launch extras, binds every view, routes clicks to onClick, seeds the checkboxes
     * from the launch bean and attaches the title save listeners.
     */
    private void init() {
        Intent intent = getIntent();
        mTitleStr = intent.getStringExtra("titleStr");
        mBean0 = (NewDoneMyDetailedListBean.DataBean.EventBean) intent.getSerializableExtra("bean0");
        mBean = (DoneWorkEventComListUnfinishedBean.DataBeanX.DataBean) intent.getSerializableExtra("bean");

        // If both extras are present, mBean's id overwrites mBean0's because it is assigned
        // second.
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

        // mBean0 carries its flags as strings where "1" means checked, while mBean carries ints;
        // in both a real_status of 2 checks the title box.
        if (mBean0 != null) {
            check_title.setChecked(mBean0.getReal_status().getStatus() == 2);
            check1.setChecked(mBean0.getIndex_important().equals("1"));
            check2.setChecked(mBean0.getIndex_urge().equals("1"));
            showIcon(img_up, mBean0.getReal_status().getIcon());
            // check1 is made unclickable only when mBean0's status is "2" and its crc flag is
            // true; every other combination leaves it clickable.
            if (mBean0.getStatus().equals("2") && mBean0.isCrc()) {
                check1.setClickable(false);
            } else {
                check1.setClickable(true);
            }
        }

        if (mBean != null) {
            check_title.setChecked(mBean.getReal_status().getStatus() == 2);
            check1.setChecked(mBean.getIndex_important() == 1);
            check2.setChecked(mBean.getIndex_urge() == 1);
            showIcon(img_up, mBean.getReal_status().getIcon());
        }

        // A completed title starts greyed, matching what the check_title click sets later.
        if (check_title.isChecked()) {
            et_title.setTextColor(getResources().getColor(R.color.colorBlack979da5));
        }

        // Losing focus saves the whole event via setDataUpdate with an empty done id; since
        // onClick clears et_title's focus first, any click while the title is focused also saves.
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setDataUpdate(idStr, "");
                }
            }
        });
        // Every editor action, whatever its actionId, ends editing: clearing focus runs the focus
        // listener above, and an explicit setDataUpdate follows before the keyboard is closed.
        et_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                et_title.clearFocus();
                setDataUpdate(idStr + "", "");
                KeyBoardUtils.closeKeybord(et_title, NewDoneListsInfoActivity.this);
                return true;
            }
        });
    }

    /**
     * Fetches the event info and renders it; called at startup, after a successful full update and
     * when the more-menu popup reports true.
     */
    private void setDataNoteInfoSelect() {
        HttpNet.work_event_info_net(this, idStr + "", new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    // The parsed bean replaces the shared field at once, so onClick's cooperation
                    // and more-menu paths see the new data even if rendering below stops early.
                    DoneLIstsInfoBean th_DoneLIstsInfoBean = gson.fromJson(value, DoneLIstsInfoBean.class);
                    NewDoneListsInfoActivity.this.th_DoneLIstsInfoBean = th_DoneLIstsInfoBean;
                    if (th_DoneLIstsInfoBean != null) {
                        if (th_DoneLIstsInfoBean.getData() != null) {
                            showIcon(img_up, NewDoneListsInfoActivity.this.th_DoneLIstsInfoBean.getData().getEvent().getReal_status().getIcon());

                            // The icon, crc flag and worker-type restrictions are applied before
                            // the event and step checks below, so they update even when the step
                            // list is absent.
                            crcBool = th_DoneLIstsInfoBean.getData().getEvent().isCrc();
                            // workerTypes only hides views or removes click listeners and nothing
                            // restores them, so a restriction stays for the life of this screen.
                            if (th_DoneLIstsInfoBean.getData().getWorker_type() != null) {
                                workerTypes(th_DoneLIstsInfoBean.getData().getWorker_type());
                            }

                            if (th_DoneLIstsInfoBean.getData().getEvent() != null) {
                                // Creation date, deadline, steps, files and memo are rendered only
                                // when the step list is non-null; otherwise those views keep their
                                // previous contents.
                                if (th_DoneLIstsInfoBean.getData().getEvent().getStep() != null) {
                                    tv_create_date.setText(th_DoneLIstsInfoBean.getData().getEvent().getCreate_time());
                                    // No deadline string clears both labels and hides the clear
                                    // button; otherwise a display string ending in 已到期 turns text
                                    // and icon red, any other turns them blue.
                                    if (th_DoneLIstsInfoBean.getData().getEvent().getDead_line_str() == null) {
                                        tv_end_data.setText("");
                                        tv_end_data_format.setText("");
                                        img_date_close.setVisibility(View.GONE);
                                        tv_end_data.setTextColor(getResources().getColor(R.color.colorBlue186fff));
                                        img_date.setColorFilter(getResources().getColor(R.color.colorBlack666a73));
                                    } else {
                                        tv_end_data.setText(th_DoneLIstsInfoBean.getData().getEvent().getDead_line_str() + "");
                                        tv_end_data_format.setText(th_DoneLIstsInfoBean.getData().getEvent().getDead_line() + "");
                                        img_date_close.setVisibility(View.VISIBLE);
                                        if (tv_end_data.getText().toString().endsWith("已到期")) {
                                            tv_end_data.setTextColor(getResources().getColor(R.color.colorRedff4c4c));
                                            img_date.setColorFilter(getResources().getColor(R.color.colorRedff4c4c));
                                        } else {
                                            tv_end_data.setTextColor(getResources().getColor(R.color.colorBlue186fff));
                                            img_date.setColorFilter(getResources().getColor(R.color.colorBlue186fff));
                                        }
                                    }


                                    // Rebuilding steps replaces every step row, including any
                                    // blank row the user had open.
                                    setInfoInit(th_DoneLIstsInfoBean.getData().getEvent().getStep());

                                    setDataFileInfoInit(th_DoneLIstsInfoBean.getData().getEvent().getFiles());
                                    et_memo.setText(th_DoneLIstsInfoBean.getData().getEvent().getContent());
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the full event state read from the views at call time: raw deadline, urge flag,
     * status, title and memo, plus done_Id. Every caller in this class passes an empty done_Id.
     */
    public void setDataUpdate(String event_id, String done_Id) {
        String dead_line = tv_end_data_format.getText().toString();
        String status;
        // Example: a checked title box sends status "2"; an unchecked one sends "1".
        if (check_title.isChecked()) {
            status = "2";
        } else {
            status = "1";
        }

        String name = et_title.getText().toString().trim();
        String content = et_memo.getText().toString().trim();
        // 事件信息可能尚未加载完成
        if (th_DoneLIstsInfoBean != null && th_DoneLIstsInfoBean.getData() != null && th_DoneLIstsInfoBean.getData().getEvent() != null
                && th_DoneLIstsInfoBean.getData().getEvent().isCrc() && th_DoneLIstsInfoBean.getData().getEvent().getStatus() == 1) {
            // For a cooperative event whose status is 1, the status also goes through the
            // cooperation sign call, and its success re-fetches the info only to refresh the icon
            // and the shared bean; the plain update below is still sent in every case.
            HttpNet.work_event_cooperation_edit_sign_net(this, event_id + "", "", "", status, new NetListener() {
                @Override
                public void getRetCodeString(String code, String value) {
                    if (code.equals("200")) {
                        HttpNet.work_event_info_net(NewDoneListsInfoActivity.this, idStr + "", new NetListener() {
                            @Override
                            public void getRetCodeString(String code, String value) {
                                if (code.equals("200")) {
                                    Gson gson = new Gson();
                                    DoneLIstsInfoBean th_DoneLIstsInfoBean = gson.fromJson(value, DoneLIstsInfoBean.class);
                                    NewDoneListsInfoActivity.this.th_DoneLIstsInfoBean = th_DoneLIstsInfoBean;
                                    if (th_DoneLIstsInfoBean != null) {
                                        if (th_DoneLIstsInfoBean.getData() != null) {
                                            showIcon(img_up, NewDoneListsInfoActivity.this.th_DoneLIstsInfoBean.getData().getEvent().getReal_status().getIcon());
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }

        // The urge state goes in the third value position; the fourth, which getDataSignificance
        // fills with check1, is left empty here.
        HttpNet.work_event_update_net(this, event_id, dead_line, check2.isChecked() ? "1" : "0", "", status, done_Id, name, content, new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    DoneListsInfoUpdateBean th_DoneListsInfoUpdateBean = gson.fromJson(value, DoneListsInfoUpdateBean.class);
                    // The reply's deadline values overwrite both labels; the icon is reset to grey
                    // first and recoloured only when a display string is present.
                    tv_end_data.setText(th_DoneListsInfoUpdateBean.getData().getDead_line_str());
                    tv_end_data_format.setText(th_DoneListsInfoUpdateBean.getData().getDead_line());
                    img_date.setColorFilter(getResources().getColor(R.color.colorBlack666a73));
                    // Example: clearing the date via img_date_close sends an empty deadline, the
                    // reply brings an empty display string, and this branch hides the clear button
                    // and greys the text.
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
                    // A successful update re-fetches info and notes, which rebuild steps, files
                    // and notes from the server copy.
                    setDataNoteInfoSelect();
                    setDataNoteSelect();
                }
            }
        });
    }

    /**
     * Sends only the raw deadline and the title; urge, importance, status and done id go as empty
     * strings and memo content as "". Unlike setDataUpdate it does not re-fetch afterwards and
     * only recolours the deadline labels from the reply.
     */
    public void setDataUpdateDate(String event_id) {
        String dead_line = tv_end_data_format.getText().toString();

        String name = et_title.getText().toString().trim();
        String content = "";
        HttpNet.work_event_update_net(this, event_id, dead_line, "", "", "", "", name, content, new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    DoneListsInfoUpdateBean th_DoneListsInfoUpdateBean = gson.fromJson(value, DoneListsInfoUpdateBean.class);
                    tv_end_data.setText(th_DoneListsInfoUpdateBean.getData().getDead_line_str());
                    tv_end_data_format.setText(th_DoneListsInfoUpdateBean.getData().getDead_line());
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

    /**
     * Deletes the event and closes the screen only on a 200 reply; any other code leaves the
     * screen open without a message.
     */
    private void getDataDel() {
        HttpNet.work_event_del_net(this, idStr + "", new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {
                    finish();
                }
            }
        });
    }

    /**
     * Fetches the note list and rebuilds the note rows; skipped silently when the reply or its
     * data is null.
     */
    private void setDataNoteSelect() {
        HttpNet.pbc_note_list_net(this, idStr + "", new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    DonePbcNoteListBean th_donePbcNoteListBean = gson.fromJson(value, DonePbcNoteListBean.class);
                    if (th_donePbcNoteListBean != null) {
                        if (th_donePbcNoteListBean.getData() != null) {
                            setNoteInfoInit(th_donePbcNoteListBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * The note row is already removed by its close handler; a successful delete re-fetches the
     * list so the rows match the server.
     */
    private void setDataNoteDel(String id) {
        HttpNet.pbc_note_delete_net(this, id, new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {
                    setDataNoteSelect();
                }
            }
        });
    }

    /**
     * Null or empty content sends nothing, which is how a blank step row losing focus is ignored.
     */
    private void setDataWorkEventStepAdd(String content) {
        if (content != null) {
            if (content.length() > 0) {
                HttpNet.work_event_step_add_net(this, idStr + "", content, new NetListener() {
                    @Override
                    public void getRetCodeString(String code, String value) {
                        if (code.equals("200")) {

                            // 添加步骤后重新获取该事件信息
                            HttpNet.work_event_info_net(NewDoneListsInfoActivity.this, idStr + "", new NetListener() {
                                @Override
                                public void getRetCodeString(String code, String value) {
                                    if (code.equals("200")) {
                                        Gson gson = new Gson();
                                        DoneLIstsInfoBean th_DoneLIstsInfoBean = gson.fromJson(value, DoneLIstsInfoBean.class);
                                        if (th_DoneLIstsInfoBean != null) {
                                            if (th_DoneLIstsInfoBean.getData() != null) {
                                                if (th_DoneLIstsInfoBean.getData().getEvent() != null) {
                                                    if (th_DoneLIstsInfoBean.getData().getEvent().getStep() != null) {
                                                        tv_create_date.setText(th_DoneLIstsInfoBean.getData().getEvent().getCreate_time());
                                                        if (th_DoneLIstsInfoBean.getData().getEvent().getDead_line_str() == null) {
                                                            tv_end_data.setText("");
                                                            tv_end_data_format.setText("");
                                                        } else {
                                                            tv_end_data.setText(th_DoneLIstsInfoBean.getData().getEvent().getDead_line_str() + "");
                                                            tv_end_data_format.setText(th_DoneLIstsInfoBean.getData().getEvent().getDead_line() + "");
                                                        }

                                                        // Rebuilding from the server list replaces the blank
                                                        // row the user typed into with a regular row for the
                                                        // saved step.
                                                        setInfoInit(th_DoneLIstsInfoBean.getData().getEvent().getStep());

                                                        setDataFileInfoInit(th_DoneLIstsInfoBean.getData().getEvent().getFiles());
                                                    }
                                                }
                                                // Runs whenever data is non-null, even if the event
                                                // or step list is missing, and appends a fresh "下一步"
                                                // row with focus and keyboard so the next step can
                                                // be typed straight away.
                                                setInfoInit(false);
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
    }

    /**
     * Sends a step's done state ("1" or "0") and text; the row already shows the change locally,
     * so the reply is not used.
     */
    private void setDataWorkEventStepUpdate(String id, String status, String content) {
        HttpNet.work_event_step_update_net(this, id, status, content, "", new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {

                }
            }
        });
    }

    /**
     * Deletes one step on the server; its row was already removed locally and no re-fetch follows.
     */
    private void setDataWorkEventStepDel(String id) {
        HttpNet.work_event_step_delete_net(this, id, new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {

                }
            }
        });
    }

    /**
     * Three chained requests: upload the local file, attach the returned upload id to this event
     * with "1", then re-fetch the info and rebuild the attachment rows, which replaces the
     * provisional row from setFileInfoInit. Step rows are not rebuilt on this path.
     */
    private void getDataEventUpload(String file_str) {
        HttpNet.ql_event_upload_net(this, file_str, new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {
                    Gson gson = new Gson();
                    Uploadbean uploadbean = gson.fromJson(value, Uploadbean.class);
                    HttpNet.work_event_upload_net(NewDoneListsInfoActivity.this, idStr, "1", uploadbean.getData().getId(), new NetListener() {
                        @Override
                        public void getRetCodeString(String code, String value) {
                            if (code.equals("200")) {
                                HttpNet.work_event_info_net(NewDoneListsInfoActivity.this, idStr + "", new NetListener() {
                                    @Override
                                    public void getRetCodeString(String code, String value) {
                                        if (code.equals("200")) {
                                            Gson gson = new Gson();
                                            DoneLIstsInfoBean th_DoneLIstsInfoBean = gson.fromJson(value, DoneLIstsInfoBean.class);
                                            if (th_DoneLIstsInfoBean != null) {
                                                if (th_DoneLIstsInfoBean.getData() != null) {
                                                    if (th_DoneLIstsInfoBean.getData().getEvent() != null) {
                                                        if (th_DoneLIstsInfoBean.getData().getEvent().getStep() != null) {
                                                            tv_create_date.setText(th_DoneLIstsInfoBean.getData().getEvent().getCreate_time());
                                                            if (th_DoneLIstsInfoBean.getData().getEvent().getDead_line_str() == null) {
                                                                tv_end_data.setText("");
                                                                tv_end_data_format.setText("");
                                                            } else {
                                                                tv_end_data.setText(th_DoneLIstsInfoBean.getData().getEvent().getDead_line_str() + "");
                                                                tv_end_data_format.setText(th_DoneLIstsInfoBean.getData().getEvent().getDead_line() + "");
                                                            }


                                                            setDataFileInfoInit(th_DoneLIstsInfoBean.getData().getEvent().getFiles());
                                                        }
                                                    }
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

    /**
     * The same attach call with "-1" detaches the file id from the event; the row is already gone
     * locally and nothing is re-fetched.
     */
    private void getDataEventDelload(String file_id) {
        HttpNet.work_event_upload_net(this, idStr, "-1", file_id, new NetListener() {
            @Override
            public void getRetCodeString(String code, String value) {
                if (code.equals("200")) {

                }
            }
        });
    }


    /**
     * Appends one blank step row. tsf true gives the "添加步骤" hint and false gives "下一步", and
     * tv_next receives the same text so the next layout_addTe click recreates the same kind of
     * row.
     */
    private void setInfoInit(boolean tsf) {
        LinearLayout lin = (LinearLayout) LayoutInflater.from(NewDoneListsInfoActivity.this).inflate(R.layout.add_done_info_item_one1, null);
        lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView img_close = lin.findViewById(R.id.img_close);
        EditText et_input = lin.findViewById(R.id.et_input);
        if (tsf) {
            et_input.setHint("添加步骤");
            tv_next.setText("添加步骤");
        } else {
            et_input.setHint("下一步");
            tv_next.setText("下一步");
        }
        // The new row takes focus and opens the keyboard immediately, so the user can type without
        // tapping it.
        et_input.requestFocus();
        KeyBoardUtils.openKeybord(et_input, NewDoneListsInfoActivity.this);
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
                // Records this row as the current step input so later clicks can clear its focus,
                // which is what submits its text.
                th_et_input = et_input;
            }
        });

        // Losing focus submits the trimmed text as a new step; an empty row submits nothing.
        et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String name = et_input.getText().toString().trim();
                    setDataWorkEventStepAdd(name);
                }
            }
        });

        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // An empty row on the Next action is discarded and the add entry reappears;
                // non-empty text returns false, letting TextView's default Next handling move
                // focus on, and that focus loss submits the step.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    Log.i("---", "完成操作执行");
                    String name = et_input.getText().toString().trim();
                    if (name.length() <= 0) {
                        ToastUtils.showLong("请输入内容后才能保存哈");
                        layout_add1.removeView(lin);
                        layout_addTe.setVisibility(View.VISIBLE);
                        return true;
                    }
                }
                return false;
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The focus listener is detached first so that clearing this row's focus below
                // does not post its partly typed text as a new step.
                et_input.setOnFocusChangeListener(null);
                layout_add1.removeView(lin);
                if (layout_add1.getChildCount() <= 0) {
                    layout_addTe.setVisibility(View.VISIBLE);
                }
                if (th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, NewDoneListsInfoActivity.this);
                }
                KeyBoardUtils.closeKeybord(et_title, NewDoneListsInfoActivity.this);
                layout_addTe.setVisibility(View.VISIBLE);
            }
        });
        layout_add1.addView(lin);
    }

    /**
     * Replaces all step rows with one row per server step; callers check the list for null first.
     * Each row sets tv_next to "下一步", so with an empty list tv_next keeps its earlier text.
     */
    private void setInfoInit(List<DoneLIstsInfoBean.DataBean.EventBean.StepBean> th_data_eventBean) {
        if (layout_add1 != null) {
            layout_add1.removeAllViews();
        }
        for (int i = 0; i < th_data_eventBean.size(); i++) {
            LinearLayout lin = (LinearLayout) LayoutInflater.from(NewDoneListsInfoActivity.this).inflate(R.layout.add_done_info_item_one1, null);
            lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView img_close = lin.findViewById(R.id.img_close);
            EditText et_input = lin.findViewById(R.id.et_input);
            et_input.setHint("下一步");
            tv_next.setText("下一步");
            et_input.setText(th_data_eventBean.get(i).getName());
            CheckBox check_input = lin.findViewById(R.id.check_input);
            // Status 1 shows the step checked with grey text; any other value shows it unchecked
            // with dark text.
            check_input.setChecked(th_data_eventBean.get(i).getStatus() == 1 ? true : false);
            if (th_data_eventBean.get(i).getStatus() == 1) {
                check_input.setChecked(true);
                et_input.setTextColor(getResources().getColor(R.color.colorBlack979da5));
            } else {
                check_input.setChecked(false);
                et_input.setTextColor(getResources().getColor(R.color.colorBlack262626));
            }

            // Existing steps are not saved on focus loss; an edit is sent only through the Next
            // action or by toggling the checkbox.
            et_input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // 失去焦点不做操作
                }
            });
            // The loop index is copied into an effectively final local so the listeners can look
            // up this row's step id later.
            int finalI1 = i;
            et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        Log.i("---", "完成操作执行");
                        String name = et_input.getText().toString().trim();
                        if (name.length() <= 0) {
                            ToastUtils.showLong("请输入内容后才能保存哈");
                            return true;
                        }
                        // Empty text is refused with a toast before this point, so an existing
                        // step can never be saved blank through this path.
                        setDataWorkEventStepUpdate(th_data_eventBean.get(finalI1).getId() + "", check_input.isChecked() ? "1" : "0", et_input.getText().toString().trim());

                        // Example: with three steps, Next in the row at index 2 also appends a
                        // blank "下一步" row, while Next in rows 0 or 1 only saves.
                        if (finalI1 == th_data_eventBean.size() - 1) {
                            setInfoInit(false);
                        }
                    }
                    return false;
                }
            });

            // Removes the row locally and deletes the step on the server without a re-fetch; other
            // rows keep their captured indices into the same unchanged list.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_add1.removeView(lin);
                    if (layout_add1.getChildCount() <= 0) {
                        layout_addTe.setVisibility(View.VISIBLE);
                    }
                    setDataWorkEventStepDel(th_data_eventBean.get(finalI1).getId() + "");

                    layout_addTe.setVisibility(View.VISIBLE);
                }
            });

            // Toggling recolours the text at once and sends the new state together with the
            // current text, even if that text was edited without pressing Next.
            check_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (check_input.isChecked()) {
                        et_input.setTextColor(getResources().getColor(R.color.colorBlack979da5));
                    } else {
                        et_input.setTextColor(getResources().getColor(R.color.colorBlack262626));
                    }
                    setDataWorkEventStepUpdate(th_data_eventBean.get(finalI1).getId() + "", check_input.isChecked() ? "1" : "0", et_input.getText().toString().trim());
                }
            });

            layout_add1.addView(lin);
        }
    }

    /**
     * Replaces all attachment rows with one per server file and always ends by showing the
     * attachment section and its divider, even when the list is empty.
     */
    private void setDataFileInfoInit(List<DoneLIstsInfoBean.DataBean.EventBean.FilesBean> files) {
        layout_add_file.removeAllViews();
        for (int i = 0; i < files.size(); i++) {
            LinearLayout lin = (LinearLayout) LayoutInflater.from(NewDoneListsInfoActivity.this).inflate(R.layout.add_file_info_item_one1, null);
            lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout layout_file = lin.findViewById(R.id.layout_file);
            TextView tv_img_type = lin.findViewById(R.id.tv_img_type);
            TextView tv_img_name = lin.findViewById(R.id.tv_img_name);
            TextView tv_img_size = lin.findViewById(R.id.tv_img_size);
            ImageView img_close = lin.findViewById(R.id.img_close);
            // The type label is the upper-cased format FilesUtils derives from the stored file
            // path, not from the display name.
            tv_img_type.setText(FilesUtils.getFormatName(files.get(i).getFile_str()).toUpperCase());
            // After the loop this points at the last row's size label.
            th_tv_img_size = tv_img_size;
            tv_img_name.setText(files.get(i).getName());
            // The length arrives as a string and must be a decimal number for Long.valueOf;
            // FilesUtils.byteToString then formats it.
            long length = Long.valueOf(files.get(i).getLength());
            tv_img_size.setText(FilesUtils.byteToString(length));

            int finalI = i;
            // Removing a row detaches that file on the server through getDataEventDelload, using
            // the id captured for this row.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layout_add_file.removeView(lin);
                    if (layout_add1.getChildCount() <= 0) {
                        layout_addTe.setVisibility(View.VISIBLE);
                    }
                    // 删除事件附件
                    getDataEventDelload(files.get(finalI).getId());
                }
            });
            // Only paths FilesUtils recognises as images get a tap-to-preview listener; other rows
            // have no tap action.
            if (FilesUtils.isImgUrl(files.get(i).getFile_str())) {
                int finalI1 = i;
                layout_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImageShowPop(files.get(finalI1).getFile_str());
                    }
                });
            }
            layout_add_file.addView(lin);
        }

        layout_accessory.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
    }

    /**
     * Opens a bottom popup previewing the image at the given path; taps outside it do not dismiss
     * it.
     */
    private void showImageShowPop(String url) {
        PopWinImageShow popWinImageShow = new PopWinImageShow(this, url, null);
        popWinImageShow.setOutSideDismiss(false);
        popWinImageShow.setPopupGravity(Gravity.BOTTOM);
        popWinImageShow.showPopupWindow();
    }

    /**
     * Adds a provisional row straight away with only the type label filled; the caller sets its
     * size through th_tv_img_size. Its close button only removes the row locally and hides the
     * section when no rows remain, because the file has no server id yet.
     */
    private void setFileInfoInit(String file_str, String name) {
        LinearLayout lin = (LinearLayout) LayoutInflater.from(NewDoneListsInfoActivity.this).inflate(R.layout.add_file_info_item_one1, null);
        lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_img_type = lin.findViewById(R.id.tv_img_type);
        TextView tv_img_name = lin.findViewById(R.id.tv_img_name);
        TextView tv_img_size = lin.findViewById(R.id.tv_img_size);
        ImageView img_close = lin.findViewById(R.id.img_close);
        tv_img_type.setText(FilesUtils.getFormatName(name).toUpperCase());
        th_tv_img_size = tv_img_size;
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

        // Once the upload chain succeeds, setDataFileInfoInit rebuilds every row, so this
        // provisional row lives only until then.
        getDataEventUpload(file_str);
    }

    /**
     * Rebuilds one row per note showing its id and content; the close control sends the delete and
     * removes the row immediately, and a successful delete then re-fetches the list.
     */
    private void setNoteInfoInit(DonePbcNoteListBean th_donePbcNoteListBean) {
        layout_add2.removeAllViews();
        for (int i = 0; i < th_donePbcNoteListBean.getData().size(); i++) {
            LinearLayout lin = (LinearLayout) LayoutInflater.from(NewDoneListsInfoActivity.this).inflate(R.layout.add_note_info_item_one1, null);
            lin.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv_id = lin.findViewById(R.id.tv_id);
            LinearLayout layout_close = lin.findViewById(R.id.layout_close);
            TextView tv_content = lin.findViewById(R.id.tv_content);
            tv_id.setText(th_donePbcNoteListBean.getData().get(i).getId() + "");
            tv_content.setText(th_donePbcNoteListBean.getData().get(i).getContent());
            int finalI = i;
            layout_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDataNoteDel(th_donePbcNoteListBean.getData().get(finalI).getId() + "");
                    layout_add2.removeView(lin);
                }
            });
            layout_add2.addView(lin);
        }
    }

    /**
     * The date popup starts from the current raw deadline. An empty result clears both labels
     * before saving; any other result is stored as the raw deadline and the display label is
     * refreshed from the save reply.
     */
    private void showDonesListsInfoDate1Pop() {
        String format = tv_end_data_format.getText().toString();
        PopWinDoneListsInfoDate1 popWinDoneListsInfoDate1 = new PopWinDoneListsInfoDate1(this, format, new IsSelectStringListener() {
            @Override
            public void getSelectStr(String time_s) {
                if (time_s.equals("")) {
                    tv_end_data.setText("");
                    tv_end_data_format.setText("");
                    setDataUpdateDate(idStr + "");

                    img_date_close.setVisibility(View.GONE);
                } else {
                    tv_end_data_format.setText(time_s);
                    setDataUpdateDate(idStr + "");
                    img_date_close.setVisibility(View.VISIBLE);
                }
            }
        });
        popWinDoneListsInfoDate1.setOutSideDismiss(true);
        popWinDoneListsInfoDate1.setPopupGravity(Gravity.BOTTOM);
        popWinDoneListsInfoDate1.showPopupWindow();
    }

    /**
     * The confirmation callback ignores its boolean and deletes the event on any call.
     */
    private void showDonesListsInfoDelPop() {
        PopWinDoneDel popWinDoneDel = new PopWinDoneDel(this, mIdStr, "确认删除此事件？删除后不可恢复哦~", "确定删除", new IsSelectListener() {
            @Override
            public void getBoolType(boolean b) {
                getDataDel();
            }
        });
        popWinDoneDel.setOutSideDismiss(true);
        popWinDoneDel.setPopupGravity(Gravity.BOTTOM);
        popWinDoneDel.showPopupWindow();
    }

    /**
     * Type 0 opens the camera and type 2 the file picker; any other type does nothing.
     */
    private void showDonesListsInfoAccessoryPop() {
        PopWinDoneAccessorySelect popWinDoneAccessorySelect = new PopWinDoneAccessorySelect(this, new IsSelectTypeListener() {
            @Override
            public void getIntType(int type) {
                switch (type) {
                    case 0:
                        selectCamera();
                        break;

                    case 2:
                        pickFile();
                        break;
                }
            }
        });
        popWinDoneAccessorySelect.setOutSideDismiss(true);
        popWinDoneAccessorySelect.setPopupGravity(Gravity.BOTTOM);
        popWinDoneAccessorySelect.showPopupWindow();
    }

    /**
     * A help popup anchored to the right; its callback does nothing.
     */
    private void showDonesListsInfoHelpPop() {
        PopWinDoneListsInfoHelp popWinDoneListsInfoHelp = new PopWinDoneListsInfoHelp(this, new IsSelectListener() {
            @Override
            public void getBoolType(boolean b) {
            }
        });
        popWinDoneListsInfoHelp.setOutSideDismiss(true);
        popWinDoneListsInfoHelp.setPopupGravity(Gravity.RIGHT);
        popWinDoneListsInfoHelp.showPopupWindow();
    }

    /**
     * The note popup receives the event id; its callback re-fetches the notes whatever boolean it
     * gets.
     */
    private void showDonesListInfoAddNotePop() {
        PopWinDonesListInfoAddNote popWinDonesListInfoAddNote = new PopWinDonesListInfoAddNote(this, idStr + "", "", new IsSelectListener() {
            @Override
            public void getBoolType(boolean b) {
                setDataNoteSelect();
            }
        });
        popWinDonesListInfoAddNote.setOutSideDismiss(true);
        popWinDonesListInfoAddNote.setPopupGravity(Gravity.BOTTOM);
        popWinDonesListInfoAddNote.showPopupWindow();
    }

    /**
     * Any MIME type that can be opened as a stream is accepted; the result returns through
     * onActivityResult under FILE_SELECTOR_CODE.
     */
    public void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, FILE_SELECTOR_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a result code other than RESULT_OK and is ignored.
        if (requestCode == FILE_SELECTOR_CODE && resultCode == RESULT_OK) {
            Uri path = data.getData();
            // An exception while resolving the path or name is printed and swallowed, so if it
            // happens before setFileInfoInit there is no row and no upload.
            try {
                String file_str = UrlUtils.getPath(this, path);
                String name = FilesUtils.getFileNameWithSuffix(file_str);
                setFileInfoInit(file_str, name);
                // th_tv_img_size was just pointed at the new row by setFileInfoInit, so the size
                // lands on that row.
                if (th_tv_img_size != null) {
                    th_tv_img_size.setText("文件大小：" + FileSizeUtils.getAutoFileOrFilesSize(file_str));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 拍照结果回调
        if (requestCode == 909 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList2) {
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
                // The compressed path is used because selectCamera enables compression; every
                // returned media item gets its own row and upload, though maxSelectNum(1) limits
                // it to one.
                String file_strT = media.getCompressPath();
                String nameT = FilesUtils.getFileNameWithSuffix(file_strT);
                setFileInfoInit(file_strT, nameT);
                if (th_tv_img_size != null) {
                    th_tv_img_size.setText("文件大小：" + FileSizeUtils.getAutoFileOrFilesSize(file_strT));
                }
            }
        }
    }

    /**
     * Pool for the sound played when check2 becomes checked; hm maps key 1 to the loaded sample
     * id.
     */
    SoundPool sp;
    HashMap<Integer, Integer> hm;
    int currStaeamId;

    private void initSoundPool() {// 初始化音频池
        // One simultaneous stream on the music channel; loading starts here, in onCreate, well
        // before the first tap.
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        hm = new HashMap<Integer, Integer>();
        hm.put(1, sp.load(this, R.raw.today, 1));

    }

    /**
     * Plays the sample at a volume scaled to the music stream, then vibrates for 100 ms.
     */
    private void playSound(int sound, int loop) {

        AudioManager mgr = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        // 获取音效类别的最大值

        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Example: current volume 6 of a maximum 15 gives 0.4 on both channels; a muted stream
        // gives 0.
        float volume = streamVolumeCurrent / streamVolumeMax;
        currStaeamId = sp.play(hm.get(sound), volume, volume, 1, loop, 1f);//volume控制音量
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Pool for the sound played when check1 becomes checked.
     */
    SoundPool sp2;
    HashMap<Integer, Integer> hm2;
    int currStaeamId2;

    private void initSoundPool2() {// 初始化音频池
        sp2 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        hm2 = new HashMap<Integer, Integer>();
        hm2.put(1, sp2.load(this, R.raw.sign, 1));

    }

    /**
     * Same volume scaling and 100 ms vibration as playSound, using the second pool.
     */
    private void playSound2(int sound, int loop) {

        AudioManager mgr = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        // 获取音效类别的最大值

        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        float volume = streamVolumeCurrent / streamVolumeMax;
        currStaeamId2 = sp2.play(hm2.get(sound), volume, volume, 1, loop, 1f);//volume控制音量
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Pool for the sound played when check_title becomes checked.
     */
    SoundPool sp3;
    HashMap<Integer, Integer> hm3;
    int currStaeamId3;

    private void initSoundPool3() {// 初始化音频池
        sp3 = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        hm3 = new HashMap<Integer, Integer>();
        hm3.put(1, sp3.load(this, R.raw.done, 1));

    }

    /**
     * Same volume scaling and 100 ms vibration as playSound, using the third pool.
     */
    private void playSound3(int sound, int loop) {

        AudioManager mgr = (AudioManager) this.getSystemService(AUDIO_SERVICE);
        // 获取音效类别的最大值

        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        float volume = streamVolumeCurrent / streamVolumeMax;
        currStaeamId3 = sp3.play(hm3.get(sound), volume, volume, 1, loop, 1f);//volume控制音量
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Opens PictureSelector's camera for a single compressed image at quality 60 with cropping
     * disabled; the result returns to onActivityResult under code 909.
     */
    private void selectCamera() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())// 只拍图片
                .theme(R.style.picture_default_style)// 主题
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .maxSelectNum(1)/*最大选择张数*/
                .minSelectNum(1)/*最少选择张数*/
                .closeAndroidQChangeWH(true)
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                .selectionMode(1)/*单选*/
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()) //缓存 Glide 加载引擎
                .isPreviewImage(true)/*是否可预览图片*/
                .isPreviewVideo(true)/*是否可预览视频*/
                .isEnablePreviewAudio(true)// 是否可播放音频 True or False
                .isCamera(true)
                .isEnableCrop(false)/* 是否裁剪 true or false*/
                .isCompress(true)/*是否压缩 true or false*/
                .compressQuality(60)/*压缩质量*/
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(false)
                .isGif(false)// 是否显示gif图片 True or False
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 True or False
                .circleDimmedLayer(false)// 是否圆形裁剪 True or False
                .showCropFrame(true)// 是否显示裁剪框 True or False
                .showCropGrid(true)// 是否显示裁剪框网格 True or False
                .isOpenClickSound(true)// 是否开启点击声音 True or False
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(909);/*结果回调onActivityResult code*/
    }

    /**
     * The parameter shadows the field idStr. Both branches send the importance flag for this id:
     * cooperative events through the cooperation sign call, others through the plain update.
     * Neither result is checked.
     */
    public void getDataSignificance(String idStr) {
        // crcBool is false until the info fetch succeeds, so a click before then always takes the
        // plain update branch.
        if (crcBool) {
            HttpNet.work_event_cooperation_edit_sign_net(NewDoneListsInfoActivity.this, idStr, "", check1.isChecked() ? "1" : "0", "", new NetListener() {
                @Override
                public void getRetCodeString(String code, String value) {
                    if (code.equals("200")) {
                    }
                }
            });
        } else {
            // The importance state goes in the fourth value position, the one setDataUpdate leaves
            // empty, with the other fields empty, the literal string "null" as deadline and a null
            // content.
            HttpNet.work_event_update_net(NewDoneListsInfoActivity.this, idStr, "null", "", check1.isChecked() ? "1" : "0", "", "", "", null, new NetListener() {
                @Override
                public void getRetCodeString(String code, String value) {
                    if (code.equals("200")) {

                    }
                }
            });
        }
    }

    /**
     * Worker type "2" or "4" hides the delete button; "3" or "6" removes the attachment and date
     * row listeners so those rows stop responding; any other value changes nothing.
     */
    private void workerTypes(String worker_type) {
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

    /**
     * Icon numbers 1 to 8 map to icon1 to icon8; any other number leaves the current image in
     * place.
     */
    private void showIcon(ImageView img_up, int icon) {
        switch (icon) {
            case 1:
                img_up.setImageResource(R.drawable.icon1);
                break;
            case 2:
                img_up.setImageResource(R.drawable.icon2);
                break;
            case 3:
                img_up.setImageResource(R.drawable.icon3);
                break;
            case 4:
                img_up.setImageResource(R.drawable.icon4);
                break;
            case 5:
                img_up.setImageResource(R.drawable.icon5);
                break;
            case 6:
                img_up.setImageResource(R.drawable.icon6);
                break;
            case 7:
                img_up.setImageResource(R.drawable.icon7);
                break;
            case 8:
                img_up.setImageResource(R.drawable.icon8);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the title's focus can already fire its save listener; the explicit save below
        // then runs unless the more-menu exit turned boolPause off.
        et_title.clearFocus();
        if (boolPause) {
            setDataUpdate(idStr + "", "");
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the pools here pairs with their creation in onCreate.
        super.onDestroy();
        sp.release();
        sp2.release();
        sp3.release();
    }

    /**
     * The popup gets the title currently typed rather than the event_name argument; at the only
     * call site the id argument receives the event's group value. True keeps saving on pause and
     * reloads info and notes, false turns off the pause save and closes the screen.
     */
    private void showDoneListsInfoSelectPop(String status, String lid_name, Boolean crc, String create_time, String worker_type, String event_id, String event_name, String id, String index_urge, String index_important) {
        String name = et_title.getText().toString().trim();
        PopWinDoneListsInfoSelect popWinDoneListsInfoSelect = new PopWinDoneListsInfoSelect(this, status, crc, lid_name, create_time, worker_type, event_id, name, id, index_urge, index_important, new IsSelectListener() {
            @Override
            public void getBoolType(boolean b) {
                if (b) {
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

    @Override
    public void onClick(View v) {
        // Every click first clears focus from the title, memo and last step input and hides the
        // keyboard, so any pending title save or blank-step submission fires before the switch
        // runs.
        et_title.clearFocus();
        et_memo.clearFocus();
        if (th_et_input != null) {
            th_et_input.clearFocus();
            KeyBoardUtils.closeKeybord(th_et_input, NewDoneListsInfoActivity.this);
        }

        KeyBoardUtils.closeKeybord(et_title, NewDoneListsInfoActivity.this);
        switch (v.getId()) {
            case R.id.check1:
                // Each of the three checkboxes plays its sound only when it becomes checked, but
                // sends its server update either way.
                if (check1.isChecked()) {
                    playSound2(1, 0);
                }
                getDataSignificance(idStr + "");
                break;
            case R.id.check2:
                if (check2.isChecked()) {
                    playSound(1, 0);
                }
                setDataUpdate(idStr + "", "");
                break;
            // A checked title box greys the title and an unchecked one restores dark text,
            // matching how init shows a completed event.
            case R.id.check_title:
                if (check_title.isChecked()) {
                    playSound3(1, 0);
                    et_title.setTextColor(getResources().getColor(R.color.colorBlack979da5));
                } else {
                    et_title.setTextColor(getResources().getColor(R.color.colorBlack262626));
                }
                setDataUpdate(idStr + "", "");
                break;
            case R.id.img_bottom1:
                showDonesListsInfoDelPop();
                break;
            case R.id.img_bottom2:
                showDonesListInfoAddNotePop();
                break;
            case R.id.img_bottom3:
                showDonesListsInfoHelpPop();
                break;
            case R.id.img_note_chat:
                showDonesListInfoAddNotePop();
                break;
            // Requires the info bean; a tap before the first successful fetch does nothing.
            case R.id.img_cooperation_add:
                if (th_DoneLIstsInfoBean != null && th_DoneLIstsInfoBean.getData() != null && th_DoneLIstsInfoBean.getData().getEvent() != null) {
                    Intent intent = new Intent(NewDoneListsInfoActivity.this, NewDoneCooperationInvitationActivity.class);
                    intent.putExtra("nameStr", et_title.getText().toString().trim());
                    intent.putExtra("eventIdStr", idStr);
                    intent.putExtra("statusStr", th_DoneLIstsInfoBean.getData().getEvent().getStatus() + "");
                    startActivity(intent);
                }
                break;
            case R.id.img_more:
                // The more menu likewise does nothing until the info bean and its event have
                // loaded.
                if (th_DoneLIstsInfoBean != null) {
                    if (th_DoneLIstsInfoBean.getData() != null) {
                        if (th_DoneLIstsInfoBean.getData().getEvent() != null) {
                            showDoneListsInfoSelectPop(th_DoneLIstsInfoBean.getData().getEvent().getStatus() + "", th_DoneLIstsInfoBean.getData().getEvent().getEvent_worker().getCreate_Lid_name(),
                                    th_DoneLIstsInfoBean.getData().getEvent().isCrc(),
                                    th_DoneLIstsInfoBean.getData().getEvent().getCreate_time(),
                                    th_DoneLIstsInfoBean.getData().getWorker_type(),
                                    th_DoneLIstsInfoBean.getData().getEvent().getId() + "",
                                    th_DoneLIstsInfoBean.getData().getEvent().getName(),
                                    th_DoneLIstsInfoBean.getData().getEvent().getEvent_group() + "",
                                    th_DoneLIstsInfoBean.getData().getEvent().getIndex_urge() + "",
                                    th_DoneLIstsInfoBean.getData().getEvent().getIndex_important() + ""
                            );
                        }
                    }
                }
                break;
            // finish leads to onPause, which saves the event unless boolPause was turned off.
            case R.id.leftBreakImg:
                if (th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, NewDoneListsInfoActivity.this);
                }

                KeyBoardUtils.closeKeybord(et_title, NewDoneListsInfoActivity.this);

                if (th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, NewDoneListsInfoActivity.this);
                }

                KeyBoardUtils.closeKeybord(et_title, NewDoneListsInfoActivity.this);
                finish();
                break;
            // Opens the date popup only while the date row still has this listener; workerTypes
            // can remove it.
            case R.id.layout_add_date:
                if (th_et_input != null) {
                    th_et_input.clearFocus();
                    KeyBoardUtils.closeKeybord(th_et_input, NewDoneListsInfoActivity.this);
                }

                KeyBoardUtils.closeKeybord(et_title, NewDoneListsInfoActivity.this);

                showDonesListsInfoDate1Pop();
                break;
            case R.id.layout_notes:
                showDonesListInfoAddNotePop();
                break;
            case R.id.layout_accessory:
                showDonesListsInfoAccessoryPop();
                break;
            // Hides the add entry and appends a blank row whose kind follows tv_next's text: "下一步"
            // gives a next-step row, anything else an add-step row.
            case R.id.layout_addTe:
                layout_addTe.setVisibility(View.GONE);
                if (tv_next.getText().toString().equals("下一步")) {
                    setInfoInit(false);
                } else {
                    setInfoInit(true);
                }
                break;
            // Clearing both labels makes setDataUpdate send an empty deadline; the reply then
            // rewrites the labels and hides the clear button.
            case R.id.img_date_close:
                tv_end_data.setText("");
                tv_end_data_format.setText("");
                setDataUpdate(idStr + "", "");
                break;
            // Only hides the keyboard; the focus clearing at the top of onClick has already run.
            case R.id.scrollview:
                KeyBoardUtils.closeKeybord(et_title, NewDoneListsInfoActivity.this);
                break;
        }
    }
}
