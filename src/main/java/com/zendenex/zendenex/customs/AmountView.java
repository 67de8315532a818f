/*
 * Builds the quantity stepper from R.layout.view_amount and keeps the count in amount, which both
 * the buttons and typed text update. A click changes amount and writes it into the text field, and
 * every text change parses the text back into amount, so the two stay in step through the watcher.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendenex.zendenex.R;

/**
 * 数量选择：“- 数量 +”，最少 1。setClick(false) 时只显示数量，不能改。
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;
    private TextView btnDecrease, btnIncrease;
    private EditText etAmount;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this, true);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Typing "0" or "-3" gives 1 and "7" gives 7; the text itself stays as typed.
                    amount = Math.max(1, Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    amount = 1;
                }
            }
        });
    }

    /** 是否可以加减、输入数量 */
    public void setClick(boolean clickable) {
        btnDecrease.setEnabled(clickable);
        btnIncrease.setEnabled(clickable);
        etAmount.setEnabled(clickable);
        // INVISIBLE, unlike GONE, keeps the buttons' space, so the number does not shift when
        // editing is switched off.
        btnDecrease.setVisibility(clickable ? VISIBLE : INVISIBLE);
        btnIncrease.setVisibility(clickable ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease) {
            amount++;
        }
        // Setting the text fires afterTextChanged, which parses the same value back: from 3, a
        // decrease writes "2" and amount stays 2.
        etAmount.setText(String.valueOf(amount));
    }
}
