/*
 * Keeps one SpannableStringBuilder and a list of [start, end) ranges. setTextStyle(text, pattern,
 * sizes) resets both and fills the ranges; setTextStyle(styles) lays one span per range on the
 * same builder and shows it. Because the builder is not reset between style calls, chained calls
 * stack their spans, such as a size and then bold. Calling setTextStyle(styles) before any text is
 * set shows empty text.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 分段设置字号、颜色、粗细的 TextView，两种用法（都可链式调用）：
 * <pre>
 * // 价格：模板 "¥||.00" 把 "¥1234.50" 分成 "¥" / "1234" / ".50" 三段，字号依次 10/24/10，再都加粗
 * tv.setTextStyle("¥1234.50", "¥||.00", "10|24|10").setTextStyle("bold|bold|bold");
 * // 搜索：把文字里出现的关键字（不分大小写）标成蓝色
 * tv.setTextStyle(name, keyword, "null").setTextStyle("#186FFF").setTextStyle("null");
 * </pre>
 * 模板里 "||" 前是开头一段（文字以它开头时），"||" 后是结尾一段（从它首字符最后一次出现的位置起，
 * 如 ".00" 即小数部分），中间为第二段；"¥||" 只分两段。
 * 样式串以 "|" 分隔，依次作用于各段（关键字用法作用于每处关键字），个数不够时沿用最后一个：
 * "#RRGGBB" 为颜色，"bold" / "normal" / "italic" 为粗细，数字为字号（sp），"null" 表示不改。
 */
public class ColorFontTextView extends AppCompatTextView {

    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /** 各段的 [start, end) */
    private final List<int[]> mParts = new ArrayList<>();

    public ColorFontTextView(Context context) {
        super(context);
    }

    public ColorFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置文字并分段。
     *
     * @param text    显示的文字
     * @param pattern 含 "||" 为价格模板，否则为要标出的关键字
     * @param sizes   各段字号，如 "10|24|10"；"null" 不改字号
     */
    public ColorFontTextView setTextStyle(String text, String pattern, String sizes) {
        String str = text == null ? "" : text;
        mBuilder = new SpannableStringBuilder(str);
        mParts.clear();
        if (pattern != null && pattern.contains("||")) {
            splitByTemplate(str, pattern);
        } else if (pattern != null && !pattern.equals("")) {
            splitByKeyword(str, pattern);
        }
        return setTextStyle(sizes);
    }

    /**
     * 对各段应用样式（颜色、粗细或字号），见类说明。
     */
    public ColorFontTextView setTextStyle(String styles) {
        if (styles != null && !styles.equals("") && !mParts.isEmpty()) {
            // split drops trailing empty items, so "10|24|" acts like "10|24" and the third range
            // reuses 24.
            String[] items = styles.split("\\|");
            for (int i = 0; i < mParts.size(); i++) {
                int[] part = mParts.get(i);
                // Empty ranges are skipped but still use up a style index, which keeps later
                // ranges on their own styles.
                if (part[0] >= part[1]) {
                    continue;
                }
                String item = items[Math.min(i, items.length - 1)].trim();
                Object span = toSpan(item);
                if (span != null) {
                    mBuilder.setSpan(span, part[0], part[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(mBuilder);
        return this;
    }

    private void splitByTemplate(String str, String pattern) {
        // Limit -1 keeps a trailing empty part, so "¥||" yields head "¥" and an empty tail.
        String[] ends = pattern.split("\\|\\|", -1);
        String head = ends[0];
        String tail = ends.length > 1 ? ends[1] : "";
        // If the text lacks the head, as with "1234.50" and "¥||.00", the first range is [0,0] and
        // "1234" still gets the second size.
        int headEnd = !head.equals("") && str.startsWith(head) ? head.length() : 0;
        int tailStart = str.length();
        if (!tail.equals("")) {
            // Only the tail's first character is searched, from the end, so ".00" matches the last
            // "." whatever follows it; in "¥1234.50" that is index 5, giving ranges [0,1], [1,5]
            // and [5,8].
            int index = str.lastIndexOf(tail.charAt(0));
            // With no such character at or after the head, as in "¥1234", the tail range becomes
            // [5,5] and stays unstyled.
            if (index >= headEnd) {
                tailStart = index;
            }
        }
        mParts.add(new int[]{0, headEnd});
        mParts.add(new int[]{headEnd, tailStart});
        if (!tail.equals("")) {
            mParts.add(new int[]{tailStart, str.length()});
        }
    }

    private void splitByKeyword(String str, String keyword) {
        String lower = str.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = lower.indexOf(key, from)) >= 0) {
            mParts.add(new int[]{index, index + key.length()});
            // Matches do not overlap: "aaa" with key "aa" gives only [0,2].
            from = index + key.length();
        }
    }

    private Object toSpan(String item) {
        if (item.equals("") || item.equals("null")) {
            return null;
        }
        if (item.startsWith("#")) {
            try {
                return new ForegroundColorSpan(Color.parseColor(item));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        switch (item) {
            case "bold":
                return new StyleSpan(Typeface.BOLD);
            case "italic":
                return new StyleSpan(Typeface.ITALIC);
            case "normal":
                return new StyleSpan(Typeface.NORMAL);
        }
        try {
            int size = Integer.parseInt(item);
            // AbsoluteSizeSpan takes pixels, so the sp value is scaled and rounded: 10 sp at
            // scaledDensity 2.625 gives 26.25 + 0.5, truncated to 26 px.
            return new AbsoluteSizeSpan((int) (size * getResources().getDisplayMetrics().scaledDensity + 0.5f));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
