/*
 * Glide transform that center-crops the source into the target size and rounds only the corners
 * chosen with setNeedCorner, leaving the others square. transform paints the source through a
 * scaled, offset BitmapShader into a rounded-rect path on a pooled bitmap. equals, hashCode and
 * the disk cache key all derive from the radius and the four corner flags, so differently shaped
 * results are cached separately.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：按目标尺寸居中裁剪，并只把指定的角切成圆角（如只要上面两个角）。
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Prefix of the cache key. It has to differ from other transforms' keys so their cached
     * results never collide with these.
     */
    private static final String ID = "com.zendenex.zendenex.customs.RoundedCornersTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /**
     * @param radius 圆角半径（px）
     */
    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** 选择哪些角是圆角：左上、右上、左下、右下 */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        // Call this before handing the transform to Glide. The flags feed equals, hashCode and the
        // cache key, so they decide which cached result is reused.
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A non-positive target size falls back to the source's own dimension.
        int width = outWidth > 0 ? outWidth : toTransform.getWidth();
        int height = outHeight > 0 ? outHeight : toTransform.getHeight();
        // Glide's pool.get returns a bitmap erased to transparent, and setHasAlpha keeps the cut
        // corners see-through.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        // 居中裁剪：按较大的缩放比铺满目标尺寸
        float scale = Math.max((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        // Worked example for a 200x100 source drawn into 100x100: scale = max(0.5, 1.0) = 1.0, dx
        // = (100 - 200) / 2 = -50 and dy = 0, so only the middle 100 px of width show.
        float dx = (width - toTransform.getWidth() * scale) / 2f;
        float dy = (height - toTransform.getHeight() * scale) / 2f;
        // CLAMP repeats the edge pixels, so rounding at the scaled edges leaves no gaps.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        shader.setLocalMatrix(matrix);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // Holds an x and a y radius per corner, clockwise from top-left, as addRoundRect expects.
        // A corner given 0 stays square.
        float[] radii = {
                leftTop ? radius : 0, leftTop ? radius : 0,
                rightTop ? radius : 0, rightTop ? radius : 0,
                rightBottom ? radius : 0, rightBottom ? radius : 0,
                leftBottom ? radius : 0, leftBottom ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // Built from the same fields equals compares, so equal transforms always hash alike.
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeds the same string into the digest so disk cache keys differ for each radius and
        // corner set. Changing its format makes earlier disk entries unreachable.
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
    }
}
