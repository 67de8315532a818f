/*
 * Bottom-sliding popup that collects a name for a new item under folder mIdStr, plus a checkbox
 * whose state becomes a "1"/"0" flag on the request. The constructor stores its arguments and
 * calls setData, which fills the name field, raises the keyboard and listens for the GO key.
 * Pressing GO dismisses the popup and runs getDataDocAddAndDone, which posts through HttpNet and,
 * on code "200", reports true to the IsSelectListener. However the popup is dismissed, the dismiss
 * listener closes the keyboard.
 */
package com.zendenex.zendenex.customs.donesdoc;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendenex.zendenex.R;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDonesDocListAddAndDone extends CompatPopupWindow implements View.OnClickListener {
    private View view;
    private EditText et_name;
    private String mIdStr = "";//父级文件夹id
    private String mNameStr = "";//输入框初始文件名
    private String mEntranceTypeStr = "";//未使用
    private boolean mIsStartActivity = false;//为true时只显示选中图标，不显示checkbox
    private Context mContext;
    private IsSelectListener mIsSelectListener;
    private CheckBox check1;
    private ImageView img_check_true;

    /**
     * A null argument leaves the "" default in place. setData is called last because it reads
     * mNameStr and mIsStartActivity, and it relies on view, et_name, check1 and img_check_true
     * having been set by onCreateContentView before super(context) returns.
     */
    public PopWinDonesDocListAddAndDone(Context context, String idStr, String nameStr, String EntranceTypeStr, boolean isStartActivity, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        if (idStr != null) {
            this.mIdStr = idStr;
        }
        if (nameStr != null) {
            this.mNameStr = nameStr;
        }
        if (EntranceTypeStr != null) {
            this.mEntranceTypeStr = EntranceTypeStr;
        }
        this.mIsStartActivity = isStartActivity;
        this.mIsSelectListener = isSelectListener;
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_dones_doc_list_add_and_done);
        et_name = (EditText) view.findViewById(R.id.et_name);
        check1 = (CheckBox) view.findViewById(R.id.check1);
        img_check_true = (ImageView) view.findViewById(R.id.img_check_true);
        return view;
    }

    private void setData() {
        et_name.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // mNameStr starts as "" and is only replaced by non-null values, so this check always
        // passes.
        if (mNameStr != null) {
            et_name.setText(mNameStr);
        }
        // When mIsStartActivity is true the checkbox is hidden but still checked, so
        // getDataDocAddAndDone always sends "1". Otherwise it starts unchecked and the user
        // chooses.
        if (mIsStartActivity) {
            img_check_true.setVisibility(View.VISIBLE);
            check1.setVisibility(View.GONE);
            check1.setChecked(true);
        } else {
            img_check_true.setVisibility(View.GONE);
            check1.setVisibility(View.VISIBLE);
            check1.setChecked(false);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyBoardUtils.closeKeybord(et_name, mContext);
            }
        });
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only the GO action submits, and returning false leaves the editor its default
                // handling. The popup is dismissed before the request, so the keyboard closes at
                // once; the text is then read and trimmed from the EditText.
                if (action == EditorInfo.IME_ACTION_GO) {
                    dismiss();
                    Log.i("---", "完成操作执行");
                    getDataDocAddAndDone(et_name.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * Turns the checkbox into isTopStr ("1" if checked, "0" if not) and sends it with the trimmed
     * name, the fixed type code "11" and parent id mIdStr. Only a "200" code dismisses and
     * notifies the listener with true; any other code produces no callback.
     */
    private void getDataDocAddAndDone(String nameStr) {
        String isTopStr = "";
        if (check1.isChecked()) {
            isTopStr = "1";
        } else {
            isTopStr = "0";
        }
        HttpNet.work_content_file_folder_add_net(getContext(), nameStr, "11", mIdStr, isTopStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String retStr) {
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
        v.getId();
    }


}
