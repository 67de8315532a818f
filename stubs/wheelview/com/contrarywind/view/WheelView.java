/*
 * Stand-in for Android-PickerView's WheelView (com.contrarywind.view.WheelView), which no registry
 * serves. Written from the app's calls (NewDoneSpecialSetActivity): a vertical wheel of the
 * adapter's items with the current one in the centre between two divider lines.
 *
 * Dragging moves the items; on release the wheel settles on the item nearest the centre and
 * OnItemSelectedListener.onItemSelected gets its index. A tap on an item above or below the centre
 * settles on that item. Cyclic wheels wrap from the last item to the first. setCurrentItem places
 * the wheel without telling the listener. The wheel keeps its own offset (no View scrolling).
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final float LINE_SPACING = 1.8f;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int currentItem;
    private int itemsVisible = 7;
    private int textColorCenter = Color.parseColor("#2a2a2a");
    private int textColorOut = Color.parseColor("#a8a8a8");
    private int dividerColor = Color.parseColor("#d5d5d5");
    private float textSize;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    /** How far the items are dragged from their places, in pixels (down is positive). */
    private float offsetY;
    private float downY;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textSize = 20 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /** Item text size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            textSize = size * getResources().getDisplayMetrics().density;
            requestLayout();
            invalidate();
        }
    }

    /** How many items show at once (made odd, so one sits in the centre). */
    public void setItemsVisibleCount(int visibleCount) {
        if (visibleCount % 2 == 0) {
            visibleCount += 1;
        }
        itemsVisible = Math.max(1, visibleCount);
        requestLayout();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offsetY = 0;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    // ---------------------------------------------------------------- geometry

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return textSize * LINE_SPACING;
    }

    /** The item index shown at a slot, or -1 for an empty slot past a non-cyclic end. */
    private int indexAt(int slot) {
        int count = count();
        if (count == 0) {
            return -1;
        }
        if (isLoop) {
            return ((slot % count) + count) % count;
        }
        return slot >= 0 && slot < count ? slot : -1;
    }

    private int clampedCurrent() {
        int index = indexAt(currentItem);
        return index < 0 ? Math.max(0, Math.min(count() - 1, currentItem)) : index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(textSize);
        int width = getPaddingLeft() + getPaddingRight();
        for (int i = 0; i < count(); i++) {
            width = Math.max(width, (int) paint.measureText(String.valueOf(adapter.getItem(i))) + getPaddingLeft() + getPaddingRight());
        }
        int height = (int) (itemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count() == 0) {
            return;
        }
        paint.setTextSize(textSize);
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = indexAt(currentItem + i);
            if (index < 0) {
                continue;
            }
            float y = centerY + i * itemHeight + offsetY;
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? textColorCenter : textColorOut);
            Object item = adapter.getItem(index);
            canvas.drawText(item == null ? "" : String.valueOf(item), centerX, y + baseline, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    drag(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    // a tap on an outer item brings it to the centre
                    int slots = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    drag(-slots * itemHeight());
                }
                settle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return true;
        }
    }

    private void drag(float dy) {
        float itemHeight = itemHeight();
        offsetY += dy;
        while (offsetY > itemHeight / 2f) {
            currentItem--;
            offsetY -= itemHeight;
        }
        while (offsetY < -itemHeight / 2f) {
            currentItem++;
            offsetY += itemHeight;
        }
        if (!isLoop) {
            if (currentItem <= 0 && offsetY > 0) {
                currentItem = 0;
                offsetY = 0;
            } else if (currentItem >= count() - 1 && offsetY < 0) {
                currentItem = count() - 1;
                offsetY = 0;
            }
        }
        invalidate();
    }

    private void settle() {
        offsetY = 0;
        currentItem = clampedCurrent();
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
