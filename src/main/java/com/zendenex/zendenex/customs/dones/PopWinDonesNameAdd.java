/*
 * Builds a popup that slides up from the bottom with one name field, used to create a group entry.
 * The constructor fills the field, empty by default, opens the soft keyboard and wires the
 * keyboard action. When the keyboard's go action fires, the popup closes, and its dismiss listener
 * hides the keyboard. The trimmed text then goes to HttpNet.work_event_group_add_net, and a "200"
 * reply reaches the caller's IsSelectListener as true.
 */
package com.zendenex.zendenex.customs.dones;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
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

public class PopWinDonesNameAdd extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private EditText et_name;

    private IsSelectListener mIsSelectListener;

    private String mNameStr;

    public PopWinDonesNameAdd(Context context, String nameStr, IsSelectListener isSelectListener) {
        super(context);
        // Because the default is "", mNameStr is never null afterwards, so setData always writes
        // it into the field and leaves the field empty when no name is passed.
        mNameStr = "";
        mContext = context;
        if (nameStr!=null){
            mNameStr = nameStr;
        }
        mIsSelectListener = isSelectListener;
        // setData reads et_name and view, so it depends on onCreateContentView having already run
        // inside super(context).
        setData();
    }
    @Override
    public View onCreateContentView() {
        view = createPopupById(R.layout.popwin_dones_name_add_or_edit);
        et_name = view.findViewById(R.id.et_name);
        return view;
    }

    private void setData() {
        et_name.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's visibility, so this shows the keyboard when it is
        // hidden as the popup is built.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        if (mNameStr != null) {
            et_name.setText(mNameStr);
        }

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyBoardUtils.closeKeybord(et_name, mContext);
            }
        });

        //给 editText设置键盘完成事件，使联网操作
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 2 is EditorInfo.IME_ACTION_GO, and any other action skips this block. Calling
                // dismiss first fires the listener that closes the keyboard, and the text can
                // still be read from et_name afterwards. Returning false keeps the editor's
                // default handling.
                if (actionId == 2) {
                    dismiss();
                    Log.i("---","完成操作执行");
                    getDataAdd(et_name.getText().toString().trim());
                }
                return false;
            }
        });
    }

    private void getDataAdd(String nameStr) {
        HttpNet.work_event_group_add_net(getContext(), nameStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String message) {
                // Only an exact "200" code calls the listener, so any other code ends with no
                // callback at all.
                if (retCode.equals("200")) {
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
        int id = v.getId();
        switch (id) {

        }
    }
}
