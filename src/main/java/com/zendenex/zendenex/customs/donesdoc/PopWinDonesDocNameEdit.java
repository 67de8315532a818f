/*
 * Bottom-sliding popup that renames an existing item. The constructor stores the type, id and
 * current name, then setData prefills the field, raises the keyboard and listens for GO. GO
 * dismisses the popup, and getDataEdit sends a "rename" request with the trimmed text. On "200" it
 * closes NewDoneDocFileMoveActivity through ActivityManager and reports true to the
 * IsSelectListener. The dismiss listener hides the keyboard.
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

import com.zendenex.zendenex.ActivityManager;
import com.zendenex.zendenex.R;
import com.zendenex.zendenex.activitys.newdonedocactivitys.NewDoneDocFileMoveActivity;
import com.zendenex.zendenex.https.okhttpnet.HttpNet;
import com.zendenex.zendenex.interfaces.IsSelectListener;
import com.zendenex.zendenex.interfaces.NetListener;
import com.zendenex.zendenex.utils.AnimationUtils;
import com.zendenex.zendenex.utils.KeyBoardUtils;

import com.zendenex.zendenex.customs.CompatPopupWindow;

import razerdp.basepopup.BasePopupWindow;

public class PopWinDonesDocNameEdit extends CompatPopupWindow implements View.OnClickListener {
    private View view;
    private EditText et_name;
    /**
     * Unlike the add popups, these three fields have no "" default, so a null constructor argument
     * leaves them null.
     */
    private String mNameStr;//输入框初始文件名
    private String mIdStr;//要重命名的项id
    private String mTypeStr;//类型
    private Context mContext;
    private IsSelectListener mIsSelectListener;

    /**
     * setData is called last and needs view and et_name, which onCreateContentView must have set
     * before super(context) returned.
     */
    public PopWinDonesDocNameEdit(Context context, String typeStr, String idStr, String nameStr, IsSelectListener isSelectListener) {
        super(context);
        this.mContext = context;
        if (typeStr != null) {
            this.mTypeStr = typeStr;
        }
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
        view = createPopupById(R.layout.popwin_dones_doc_name_add_or_edit);
        et_name = (EditText) view.findViewById(R.id.et_name);
        return view;
    }

    private void setData() {
        et_name.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // A null mNameStr skips setText, so the field keeps whatever the layout gives it.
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
                // GO dismisses first and then reads and trims the text. Returning false keeps the
                // editor's default handling.
                if (action == EditorInfo.IME_ACTION_GO) {
                    dismiss();
                    Log.i("---", "编辑完成操作执行");
                    getDataEdit(mTypeStr, mIdStr, et_name.getText().toString().trim());
                }
                return false;
            }
        });
    }


    /**
     * Sends the "rename" action, new name, type and id, with an empty fourth argument; a null type
     * or id is passed on as null. Only "200" closes the activity and fires the callback, and the
     * popup was already dismissed on GO.
     */
    private void getDataEdit(String typeStr, String idStr, String nameStr) {
        HttpNet.work_content_base_edit_net(getContext(), "rename", nameStr, typeStr, "", idStr, new NetListener() {
            @Override
            public void getRetCodeString(String code, String retStr) {
                if (code.equals("200")) {
                    ActivityManager.closeActivity(NewDoneDocFileMoveActivity.class);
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
