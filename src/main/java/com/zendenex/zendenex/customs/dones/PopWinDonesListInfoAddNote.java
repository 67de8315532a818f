/*
 * Bottom-sheet editor that adds a note to an item identified by its id. setData toggles the soft
 * keyboard, prefills the field with the passed text and submits on the keyboard's Go action. Empty
 * input shows a toast instead of sending a request. A "200" reply dismisses the popup and reports
 * true to the optional IsSelectListener, and the keyboard is closed on every dismissal.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;
import com.zendenex.zendenex.utils.ToastUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDonesListInfoAddNote extends CompatPopupWindow implements View.OnClickListener {


    private View view;
    private Context mContext;
    private EditText et_note;


    /**
     * Null arguments fall back to empty strings.
     */
    private String mIdStr = "";
    private String mNameStr = "";
    private IsSelectListener mIsSelectListener;

    public PopWinDonesListInfoAddNote(Context context, String idStr, String nameStr, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        if (idStr != null) {
            this.mIdStr = idStr;
        }
        if (nameStr != null) {
            this.mNameStr = nameStr;
        }
        this.mIsSelectListener = isSelectListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_dones_list_info_add_note);
        et_note = view.findViewById(R.id.et_note);
        return view;
    }

    /**
     * Needs et_note and view already bound by onCreateContentView, since it runs from the
     * constructor.
     */
    private void setData() {
        et_note.setFocusable(true);
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //再次打开或者关闭软键盘
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (mNameStr != null) {
            et_note.setText(mNameStr);
        }
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                KeyBoardUtils.closeKeybord(et_note, mContext);
            }
        });
        // Go dismisses first, so a blank note leaves the popup closed with only the toast. Text of
        // only spaces counts as blank because it is trimmed. Returning false keeps the editor's
        // default action handling.
        et_note.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    dismiss();
                    Log.i("---", "完成操作执行");
                    if (et_note.getText().toString().trim().length() > 0) {
                        getDataAddAndDone(et_note.getText().toString().trim());
                    } else {
                        ToastUtils.showLong("请输入笔记内容后再添加");
                    }
                }
                return false;
            }
        });
    }

    /**
     * 添加笔记
     */
    private void getDataAddAndDone(String name) {
        // The note text is read again from et_note rather than from the name argument; at this
        // point both hold the same trimmed text.
        HttpNet.pbc_note_add_net(getContext(), mIdStr, et_note.getText().toString().trim(), new NetListener() {
            @Override
            public void getRetCodeString(String code, String retString) {
                // Only "200" counts as success; other codes are ignored with no feedback.
                if (code.equals("200")) {
                    dismiss();
                    if (mIsSelectListener != null) {
                        mIsSelectListener.getBoolType(true);
                    }
                }
            }
        });
    }


    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.AnimationBottom_Up_start();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.AnimationBottom_down_close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
