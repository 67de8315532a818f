/*
 * Renders a ScrollView's whole content into a white-backed bitmap for long-image sharing, and can
 * crop a strip off the top of a bitmap. The result of getScrollViewBitmap can be passed to
 * cropBitmap. Both methods convert dp to px with DensityUtil.
 */
package com.zendenex.zendenex.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * 长图分享用的截图工具
 */
public class BitmapUtils {

    /**
     * 把 ScrollView 的全部内容（包括滚出屏幕的部分）画成一张长图，底部再留出 bottomDp 高的白边。
     */
    public static Bitmap getScrollViewBitmap(Activity activity, ScrollView scrollView, int bottomDp) {
        // The children's heights are summed, because the ScrollView's own height covers only the
        // visible part.
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        // Width and height are clamped to at least 1, because createBitmap throws on zero sizes.
        int width = Math.max(1, scrollView.getWidth());
        int extra = DensityUtil.dip2px(activity, bottomDp);
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height + extra), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white first, so transparent areas and the extra bottom margin come
        // out white.
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }

    /**
     * 裁掉图片顶部 topDp 高的一条（被标题栏盖住的部分）；图片不够高时原样返回。
     */
    public static Bitmap cropBitmap(Bitmap bitmap, Activity activity, int topDp) {
        if (bitmap == null) {
            return null;
        }
        int top = DensityUtil.dip2px(activity, topDp);
        // For example, topDp 48 at density 3 gives top = 144 px. A bitmap only 100 px high is then
        // returned unchanged.
        if (top <= 0 || top >= bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), bitmap.getHeight() - top);
    }
}
