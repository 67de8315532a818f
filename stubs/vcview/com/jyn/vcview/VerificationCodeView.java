/*
 * Stand-in for VerificationCodeView (com.jyn.vcview.VerificationCodeView), which no registry serves.
 * Written from the app's calls (the SMS code screens, whose code has 6 digits): an EditText for
 * digits only, drawn as a row of cells, one digit in each. Every change of the digits calls
 * OnCodeFinishListener.onTextChange; filling the last cell calls onComplete with the whole code.
 * The number of cells is 6 unless setCellCount says otherwise.
 */
package com.jyn.vcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

/**
 * Reads none of the library's own vcv_ layout attributes, so the cell count, sizes and colours
 * come only from the fixed values here and from setCellCount; the library builds its row from
 * separate EditText children instead of drawing the cells inside one EditText.
 */
public class VerificationCodeView extends EditText {

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private int mCellCount = 6;
    private OnCodeFinishListener mListener;
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCellCount)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        setMinHeight(dp(48));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(dp(1));
        mTextPaint.setColor(Color.parseColor("#262626"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (mListener != null) {
                    mListener.onTextChange(VerificationCodeView.this, content);
                    if (content.length() == mCellCount) {
                        mListener.onComplete(VerificationCodeView.this, content);
                    }
                }
                invalidate();
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }

    /** Number of digits (cells); longer text is cut to it. */
    public void setCellCount(int cellCount) {
        mCellCount = Math.max(1, cellCount);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCellCount)});
        if (length() > mCellCount) {
            setText(getText().subSequence(0, mCellCount));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the EditText's own text is transparent: the digits are drawn in the cells instead
        super.onDraw(canvas);
        String content = getText().toString();
        float gap = dp(8);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = Math.min(height, (width - gap * (mCellCount - 1)) / mCellCount);
        float startX = getPaddingLeft() + (width - cell * mCellCount - gap * (mCellCount - 1)) / 2f;
        float top = getPaddingTop() + (height - cell) / 2f;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        int saveCount = canvas.save();
        canvas.translate(getScrollX(), getScrollY());
        for (int i = 0; i < mCellCount; i++) {
            float left = startX + i * (cell + gap);
            mRect.set(left, top, left + cell, top + cell);
            mBoxPaint.setColor(i == content.length() && isFocused() ? Color.parseColor("#186fff") : Color.parseColor("#d5d5d5"));
            canvas.drawRoundRect(mRect, dp(4), dp(4), mBoxPaint);
            if (i < content.length()) {
                canvas.drawText(content.substring(i, i + 1), mRect.centerX(),
                        mRect.centerY() - (metrics.ascent + metrics.descent) / 2f, mTextPaint);
            }
        }
        canvas.restoreToCount(saveCount);
    }
}
