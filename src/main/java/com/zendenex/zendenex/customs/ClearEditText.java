/*
 * Wraps a LastInputEditText and a clear icon from R.layout.view_clear_edit_text; a text watcher
 * ties the icon's visibility to whether the field holds text, and the public methods pass hint and
 * text straight through to the inner field.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zendenex.zendenex.R;

/**
 * 带清除按钮的输入框：里面的输入框是 R.id.infoET（LastInputEditText），有文字时右侧显示清除按钮。
 */
public class ClearEditText extends LinearLayout {

    private LastInputEditText infoET;
    private ImageView img_clear;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_clear_edit_text, this, true);
        infoET = findViewById(R.id.infoET);
        img_clear = findViewById(R.id.img_clear);
        img_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with length 0, which hides the icon.
                infoET.setText("");
            }
        });
        infoET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only on changes, so before the first edit the icon shows as the layout sets
                // it; GONE also frees its space.
                img_clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** 提示文字 */
    public void setEditTextHint(String hint) {
        infoET.setHint(hint);
    }

    /** 输入的文字 */
    public String getEtText() {
        // Never returns null: a null Editable reads as an empty string.
        return infoET.getText() == null ? "" : infoET.getText().toString();
    }

    public void setEtText(String text) {
        // Goes through the watcher too, so setting "" hides the icon and any other text shows it.
        infoET.setText(text);
    }
}
