/*
 * Interpolates a Point along a quadratic Bézier curve that runs from the start value to the end
 * value and bends toward the control point given at construction; coordinates are truncated to
 * int.
 */
package com.beltavex.archeryplus.util.tool;

import android.animation.TypeEvaluator;
import android.graphics.Point;

public class BezierEvaluator implements TypeEvaluator<Point> {

    private Point controllPoint;

    public BezierEvaluator(Point controllPoint) {
        this.controllPoint = controllPoint;
    }

    @Override
    public Point evaluate(float t, Point startValue, Point endValue) {
        // At t = 0.5 the weights are 0.25, 0.5 and 0.25, so the point lies halfway between the
        // chord's midpoint and the control point.
        int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
        int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
        return new Point(x, y);
    }

}
