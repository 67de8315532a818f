/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary.ExpandableTextView), which no
 * registry serves. Written from the app's calls (setContent on the brand description): a TextView
 * that shows a long text folded to 4 lines with "展开" after it; a tap unfolds it (ending in
 * "收起") and a second tap folds it again. Text of 4 lines or fewer shows as it is.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextView extends TextView {

    private static final int FOLDED_LINES = 4;
    private static final String EXPAND = "展开";
    private static final String SHRINK = "收起";
    private static final int LINK_COLOR = 0xFF186FFF;

    private String mContent = "";
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                render();
            }
        });
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        mExpanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private Layout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private int lineCount(CharSequence text, int width) {
        return layout(text, width).getLineCount();
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(mContent);
            return;
        }
        Layout full = layout(mContent, width);
        if (full.getLineCount() <= FOLDED_LINES) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String link;
        if (mExpanded) {
            text.append(mContent).append(" ");
            link = SHRINK;
        } else {
            // the first lines, cut so that "… 展开" still fits on the last one
            int end = full.getLineEnd(FOLDED_LINES - 1);
            while (end > 0 && lineCount(mContent.substring(0, end) + "… " + EXPAND, width) > FOLDED_LINES) {
                end--;
            }
            text.append(mContent.substring(0, end).replaceAll("\\s+$", "")).append("… ");
            link = EXPAND;
        }
        int start = text.length();
        text.append(link);
        text.setSpan(new ForegroundColorSpan(LINK_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
