/*
 * Lays out children left to right and moves a child to a new row when it would pass the available
 * width, as text wraps. onMeasure measures every child first. getWrapHeight then walks the
 * children with the same wrapping rule that onLayout later uses to place them, so the measured
 * height matches the rows drawn. Row height is a child's height including its vertical margins, so
 * rows stay evenly spaced only when all children are equally tall.
 */
package com.zendenex.zendenex.customs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义的按行换行布局
 */
public class WarpLinearLayout extends ViewGroup {
    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first, because both getWrapHeight and onLayout read their
        // measured sizes.
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        //获取wrap模式下的高度
        int wrapHeight=getWrapHeight(widthMeasureSpec);
        //获取宽度的大小
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        //重置高度
        setMeasuredDimension(widthSize, wrapHeight);
    }


    /**
     * 获得wrap模式下的整体高度
     *
     * @return 行数乘以子View高度
     */
    private int getWrapHeight(int widthMeasureSpec) {
        //总高度
        int finalHeight = 0;
        //最大宽度尺寸
        int parentMaxWidth=MeasureSpec.getSize(widthMeasureSpec);
         //一行宽度
        int lineWidth = 0;
         //行数
        int lineCount=1;
        // Example: with width 300 and three children each 120 wide, the running width goes 120,
        // 240, then 360. That passes 300, so lineCount becomes 2 and the new row starts at 120,
        // and the result is twice the last child's height. With no children the height is 0.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // The cast requires every child to carry WrapLayoutParams, which generateLayoutParams
            // supplies for children inflated from XML.
            WrapLayoutParams viewParams = (WrapLayoutParams) view.getLayoutParams();
            int width = view.getMeasuredWidth() + viewParams.leftMargin + viewParams.rightMargin;
            int height = view.getMeasuredHeight() + viewParams.topMargin + viewParams.bottomMargin;
            lineWidth+=width;
            //如果累加起来的一行长度比父亲最大宽度还宽，宽度重置，行数加一
            if(lineWidth>parentMaxWidth){
                lineCount++;
                lineWidth=width;
            }
            //获取计算的高度
            finalHeight=height*lineCount;
        }
        return finalHeight;
    }
    /**
     * 调整位置
     *
     * @param changed 尺寸或位置是否改变
     * @param l       left（相对父布局）
     * @param t       top（相对父布局）
     * @param r       right（相对父布局）
     * @param b       bottom（相对父布局）
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //子View坐标相对于本布局
        int maxLineWidth=r-l;
        int currentLineStartX=0;
        int currentLine=0;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            //获取测量后的宽高
            WrapLayoutParams viewParams = (WrapLayoutParams) childView.getLayoutParams();
            int width = childView.getMeasuredWidth() + viewParams.leftMargin + viewParams.rightMargin;
            int height = childView.getMeasuredHeight() + viewParams.bottomMargin + viewParams.topMargin;
            if(currentLineStartX+width>maxLineWidth){
                //换行
                currentLine++;
                currentLineStartX=0;
            }
            // Each child's top is its row index times its own height, so in the 120-wide example
            // the third child lands at x 0 and y one row height.
            int currentLineStartY=currentLine*height;
            childView.layout(currentLineStartX+viewParams.leftMargin, currentLineStartY, currentLineStartX+width, currentLineStartY+height);
            currentLineStartX+=width;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new WrapLayoutParams(getContext(), attrs);
    }

    public class WrapLayoutParams extends ViewGroup.MarginLayoutParams {
        public WrapLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }
}
