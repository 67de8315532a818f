/*
 * An EditText that keeps a collapsed cursor at the end of its text. Whenever the caret lands
 * anywhere else, onSelectionChanged moves it back to the end. closeKey hides the soft keyboard for
 * this view's window.
 */
package com.zendenex.zendenex.customs;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 光标总在文字末尾的输入框（点击、设置文字后都移到最后），并可直接收起软键盘。
 */
public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        super(context);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        // A real range (selStart != selEnd) is left alone so text can still be selected. The end
        // check stops the callback from setSelection's own change from looping. Example: with text
        // "abc", a tap at 1 moves the caret to 3, and the following callback with 3 does nothing.
        if (text != null && selStart == selEnd && selStart != text.length()) {
            setSelection(text.length());
        }
    }

    /** 收起软键盘 */
    public void closeKey(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }
}
