/*
 * Bottom-sheet form for creating a list, with a name field and two check boxes sent to the server
 * when the keyboard's Go action is pressed. The constructor stores the id, name and entry type.
 * setData then presets the boxes from the entry type, fills the name, toggles the soft keyboard
 * and wires the Go action. A "200" reply dismisses the popup and reports true to the caller, and
 * the keyboard is closed on every dismissal.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDonesListAddAndDone extends CompatPopupWindow implements View.OnClickListener {


    private View view;
    private Context mContext;
    private EditText et_name;
    private CheckBox check1, check2;


    /**
     * Null arguments leave these as empty strings, so later comparisons never see null.
     */
    private String mIdStr = "";
    private String mNameStr = "";
    private String mEntranceTypeStr = "";
    private IsSelectListener mIsSelectListener;

    public PopWinDonesListAddAndDone(Context context, String idStr, String nameStr, String entranceTypeStr, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        if (idStr != null) {
            this.mIdStr = idStr;
        }
        if (nameStr != null) {
            this.mNameStr = nameStr;
        }
        if (entranceTypeStr != null) {
            this.mEntranceTypeStr = entranceTypeStr;
        }
        this.mIsSelectListener = isSelectListener;
        setData();
    }

    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_dones_list_add_and_done);
        et_name = view.findViewById(R.id.et_name);
        check1 = view.findViewById(R.id.check1);
        check2 = view.findViewById(R.id.check2);
        return view;
    }

    private void setData() {
        // Entry type "2" pre-checks and locks check2, and "3" pre-checks and locks check1. Any
        // other value, including empty, leaves both boxes unchecked and editable. For example,
        // with type "3" and check2 left alone, the request sends "0" then "1" for the two flags.
        if (mEntranceTypeStr != null && !mEntranceTypeStr.equals("") && mEntranceTypeStr.equals("2")) {
            check2.setChecked(true);
            check2.setEnabled(false);
        } else if (mEntranceTypeStr != null && !mEntranceTypeStr.equals("") && mEntranceTypeStr.equals("3")) {
            check1.setChecked(true);
            check1.setEnabled(false);
        } else {
            check1.setChecked(false);
            check2.setChecked(false);
            check1.setEnabled(true);
            check2.setEnabled(true);
        }
        et_name.setFocusable(true);
        // toggleSoftInput flips the keyboard state rather than forcing it open, so the result
        // depends on whether the keyboard was already showing.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //再次打开或者关闭软键盘
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (mNameStr != null) {
            et_name.setText(mNameStr);
        }

        // Closes the keyboard on every dismissal, whether it comes from Go, success or anything
        // else.
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                KeyBoardUtils.closeKeybord(et_name, mContext);
            }
        });
        et_name.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_GO submits. The popup is dismissed before the request, and the
                // trimmed name is sent even when empty. Returning false lets the editor continue
                // its default handling.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    dismiss();
                    Log.i("---", "完成操作执行");
                    getDataAddAndDone(et_name.getText().toString().trim());
                }
                return false;
            }
        });
    }


    /**
     * 清单新增
     */
    private void getDataAddAndDone(String name) {
        // check2 feeds the first flag and check1 the second, in that order; swapping them would
        // swap the fields the server receives. A non-"200" reply gives no message, and the popup
        // stays closed.
        HttpNet.work_event_com_add_net(getContext(), mIdStr, name, check2.isChecked() ? "1" : "0", check1.isChecked() ? "1" : "0", new NetListener() {
            @Override
            public void getRetCodeString(String code, String retString) {
                if (code.equals("200")) {
                    dismiss();
                    mIsSelectListener.getBoolType(true);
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
