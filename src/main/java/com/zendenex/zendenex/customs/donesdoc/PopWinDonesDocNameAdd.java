/*
 * Bottom-sliding popup for entering a new name under parent folder mIdStr. The constructor stores
 * the arguments and calls setData, which prefills the field, raises the keyboard and listens for
 * the GO key. GO dismisses the popup and passes the trimmed text to getDataAdd, whose HttpNet call
 * reports true to the IsSelectListener only when the code is "200". The dismiss listener closes
 * the keyboard.
 */
package com.zendenex.zendenex.customs.donesdoc;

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

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDonesDocNameAdd extends CompatPopupWindow implements View.OnClickListener {
    private View view;
    private EditText et_name;
    private String mNameStr = "";//输入框初始文件名
    private String mIdStr = "";//上级文件夹id
    private Context mContext;
    private IsSelectListener mIsSelectListener;

    /**
     * A null name or id keeps the "" default. setData runs last and depends on view and et_name
     * already having been set by onCreateContentView during super(context).
     */
    public PopWinDonesDocNameAdd(Context context, String nameStr, String idStr, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        if (nameStr != null) {
            this.mNameStr = nameStr;
        }
        if (idStr != null) {
            this.mIdStr = idStr;
        }
        this.mIsSelectListener = isSelectListener;
        setData();
    }


    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_dones_doc_name_add_or_edit);
        et_name = (EditText) view.findViewById(R.id.et_name);
        return view;
    }

    private void setData() {
        et_name.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, which brings it up as the popup
        // opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (mNameStr != null) {
            et_name.setText(mNameStr);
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
                // Only IME_ACTION_GO submits. Returning false lets the editor still apply its
                // default handling for the action.
                if (action == EditorInfo.IME_ACTION_GO) {
                    dismiss();
                    Log.i("---", "完成操作执行");
                    getDataAdd(et_name.getText().toString().trim());
                }
                return false;
            }
        });
    }

    /**
     * This is the same request the list popup makes, but with type code "10" and an empty flag
     * argument instead of "1"/"0". Any code other than "200" produces no callback.
     */
    private void getDataAdd(String nameStr) {
        HttpNet.work_content_file_folder_add_net(getContext(), nameStr, "10", mIdStr, "", new NetListener() {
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
