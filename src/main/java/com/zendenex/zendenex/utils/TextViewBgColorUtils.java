/*
 * Styles a TextView as a tag: the text in one color over a rounded GradientDrawable background,
 * usually the same color faded to a given alpha percentage. The three setTextViewColor overloads
 * parse or take the colors, then share roundRect, which converts the radius from dp to pixels with
 * the view's own context. A fresh drawable is made on each call, so views never share a background
 * instance.
 */
package com.zendenex.zendenex.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * 标签样式：文字颜色加圆角底色。
 */
public class TextViewBgColorUtils {

    /** 默认圆角（dp） */
    private static final int DEFAULT_RADIUS = 6;
    /** 默认底色透明度（百分比） */
    private static final int DEFAULT_ALPHA = 20;

    /**
     * 文字用 color，底色用同色的浅色（20% 透明度），圆角 6dp。
     */
    public static void setTextViewColor(TextView textView, int color) {
        // With the defaults, alpha is 20 * 255 / 100 = 51, so an opaque red 0xFFFF0000 gets the
        // background 0x33FF0000.
        apply(textView, color, withAlpha(color, DEFAULT_ALPHA), DEFAULT_RADIUS);
    }

    /**
     * 文字用 textColor（如 "#FF6B00"），底色用同色、透明度 alphaPercent%，圆角 radiusDp。
     * 颜色解析不了时不改动。
     */
    public static void setTextViewColor(TextView textView, String textColor, int radiusDp, int alphaPercent) {
        // parse adds a missing '#', so "FF6B00" and "#FF6B00" give the same color.
        Integer color = parse(textColor);
        if (color == null) {
            return;
        }
        apply(textView, color, withAlpha(color, alphaPercent), radiusDp);
    }

    /**
     * 文字用 textColor，底色用 bgColor，圆角 radiusDp。底色解析不了时只改文字颜色。
     */
    public static void setTextViewColor(TextView textView, String textColor, String bgColor, int radiusDp) {
        Integer color = parse(textColor);
        Integer bg = parse(bgColor);
        // The two colors are applied independently, so an unparseable text color still lets a
        // valid background through.
        if (color != null) {
            textView.setTextColor(color);
        }
        if (bg != null) {
            textView.setBackground(roundRect(textView, bg, radiusDp));
        }
    }

    private static void apply(TextView textView, int textColor, int bgColor, int radiusDp) {
        textView.setTextColor(textColor);
        textView.setBackground(roundRect(textView, bgColor, radiusDp));
    }

    private static GradientDrawable roundRect(TextView textView, int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(DensityUtil.dip2px(textView.getContext(), radiusDp));
        return drawable;
    }

    private static int withAlpha(int color, int alphaPercent) {
        // Integer arithmetic truncates, so 33% gives 33 * 255 / 100 = 84, and the clamp maps
        // percentages below 0 or above 100 to 0 and 255.
        int alpha = Math.max(0, Math.min(255, alphaPercent * 255 / 100));
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    private static Integer parse(String color) {
        if (color == null || color.trim().equals("")) {
            return null;
        }
        String str = color.trim();
        if (!str.startsWith("#")) {
            // Because '#' is always prefixed, only hex forms are accepted; a color name such as
            // red becomes "#red" and fails to parse.
            str = "#" + str;
        }
        try {
            return Color.parseColor(str);
        } catch (IllegalArgumentException e) {
            // A malformed string makes parseColor throw, and that is turned into null so callers
            // can skip the change.
            return null;
        }
    }
}
