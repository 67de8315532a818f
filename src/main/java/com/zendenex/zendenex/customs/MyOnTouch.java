/*
 * Lets a view be dragged with the finger. A touch that stays within 10 pixels of where it went
 * down counts as a click and shows a toast. Press state lives in fields, so one listener instance
 * follows one gesture at a time.
 */
package com.zendenex.zendenex.customs;

import android.view.MotionEvent;
import android.view.View;

import com.zendenex.zendenex.utils.ToastUtils;

public class MyOnTouch implements View.OnTouchListener {

    int[] temp = {0, 0};
    Boolean ismove = false;
    int downX = 0, downY = 0;

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int action = event.getAction();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                temp[0] = (int) event.getX();
                // Saves where the finger sits inside the view, so the view keeps that grab point
                // while it moves.
                temp[1] = y - view.getTop();
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                ismove = false;
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("hhhhhhhhhhhhhhhhhhhh");
                view.layout(x - temp[0], y - temp[1], x + view.getWidth() - temp[0], y - temp[1] + view.getHeight());
                // Example: a touch that goes down at (100,200) and is now at (105,215) has moved
                // 15 on y, so it counts as a drag.
                if (Math.abs(downX - x) > 10 || Math.abs(downY - y) > 10) {
                    ismove = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!ismove) {
                    //执行你按钮的点击事件
                    ToastUtils.showLong("你点击了这个按钮");
                }
                break;

        }
        return false;
    }
}
