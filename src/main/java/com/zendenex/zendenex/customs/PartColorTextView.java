/*
 * TextView that colors chosen words. setPartText sets the whole text to the default color, then
 * wraps each non-overlapping occurrence of each map word in a ForegroundColorSpan of that word's
 * color. Null text becomes empty, and a null map leaves only the default color.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 部分文字变色的 TextView：整体用默认色，map 里每个词在文字中的每一处用对应颜色。
 */
public class PartColorTextView extends AppCompatTextView {

    public PartColorTextView(Context context) {
        super(context);
    }

    public PartColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PartColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param text         文字
     * @param colorMap     词 → 颜色
     * @param defaultColor 其余文字的颜色
     */
    public void setPartText(String text, HashMap<String, Integer> colorMap, int defaultColor) {
        String str = text == null ? "" : text;
        setTextColor(defaultColor);
        SpannableString spannable = new SpannableString(str);
        if (colorMap != null) {
            for (Map.Entry<String, Integer> entry : colorMap.entrySet()) {
                String word = entry.getKey();
                // Empty words are skipped because indexOf("", from) returns from, so the search
                // would never advance. Entries with a null color are skipped too.
                if (word == null || word.equals("") || entry.getValue() == null) {
                    continue;
                }
                int from = 0;
                int index;
                while ((index = str.indexOf(word, from)) >= 0) {
                    spannable.setSpan(new ForegroundColorSpan(entry.getValue()), index, index + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes after the match, so matches never overlap. Example: "aa"
                    // in "aaa" is colored at index 0 and not again at index 1.
                    from = index + word.length();
                }
            }
        }
        setText(spannable);
    }
}
