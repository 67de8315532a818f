/*
 * Computes each animation frame's point on a curve bent toward one stored control point.
 */
package com.zendenex.zendenex.customs;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 二阶贝塞尔曲线估值器：起点、终点由 ValueAnimator.ofObject 给出，控制点由构造传入，
 * 用于“加入分享”时小图沿弧线飞到底部的动画。
 */
public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private final PointF mControlPoint;

    public BezierTypeEvaluator(PointF controlPoint) {
        this.mControlPoint = controlPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // (1−t)²·start + 2t(1−t)·control + t²·end; with start (0,0), control (100,0), end
        // (100,100) and t = 0.5 this gives (75, 25).
        float u = 1 - t;
        float x = u * u * startValue.x + 2 * t * u * mControlPoint.x + t * t * endValue.x;
        float y = u * u * startValue.y + 2 * t * u * mControlPoint.y + t * t * endValue.y;
        return new PointF(x, y);
    }
}
