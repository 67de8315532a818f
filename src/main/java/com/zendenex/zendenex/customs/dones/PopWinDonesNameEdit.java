/*
 * Builds a popup that slides up from the bottom to rename an existing group entry, and it uses the
 * same layout as the add popup. It keeps the entry id and current name, fills the field with that
 * name and opens the soft keyboard. On the keyboard's go action it closes itself and sends the id
 * and the trimmed new text through HttpNet.work_event_group_edit_net. A "200" reply reaches the
 * caller's IsSelectListener as true.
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

public class PopWinDonesNameEdit extends CompatPopupWindow implements View.OnClickListener {
    private Context mContext;
    private View view;
    private EditText et_name;

    private IsSelectListener mIsSelectListener;

    private String mIdStr;
    private String mNameStr;

    public PopWinDonesNameEdit(Context context, String idStr, String nameStr, IsSelectListener isSelectListener) {
        super(context);
        mContext = context;
        // If idStr or nameStr is null, its field stays null. A null name skips the prefill in
        // setData, but a null id is still passed on to the edit request.
        if (idStr!=null){
            mIdStr = idStr;
        }
        if (nameStr!=null){
            mNameStr = nameStr;
        }
        mIsSelectListener = isSelectListener;
        // setData relies on et_name and view having been built by onCreateContentView during
        // super(context).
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
        // Toggling the soft input shows the keyboard if it is hidden when the popup is built.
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
                // 2 is EditorInfo.IME_ACTION_GO. Dismissing fires the listener that closes the
                // keyboard before the request is sent, and returning false keeps the editor's
                // default handling.
                if (actionId == 2) {
                    dismiss();
                    Log.i("---","编辑完成操作执行");
                    getDataEdit(mIdStr, et_name.getText().toString().trim());
                }
                return false;
            }
        });
    }

    private void getDataEdit(String idStr, String nameStr) {
        HttpNet.work_event_group_edit_net(getContext(), idStr, nameStr, new NetListener() {
            @Override
            public void getRetCodeString(String retCode, String message) {
                // Any code other than "200" gives the caller no callback, so it can't tell a
                // failure from a request still in flight.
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
