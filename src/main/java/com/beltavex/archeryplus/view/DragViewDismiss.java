/*
 * ACTION_DOWN records the raw finger position, and each ACTION_MOVE adds the difference since the
 * last event to the translation. Up or cancel then runs the outside test on the view's centre.
 */
package com.beltavex.archeryplus.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picture that the finger can drag around its parent. Let go with more than half of it outside
 * the parent and it is hidden and put back in its place.
 */
public class DragViewDismiss extends View {

    /**
     * Last raw screen coordinates; raw values are used because the view's own coordinates shift as
     * it is translated.
     */
    private float lastX;
    private float lastY;

    public DragViewDismiss(Context context) {
        this(context, null);
    }

    public DragViewDismiss(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewDismiss(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture in the middle of a
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // DOWN must be consumed so that the following MOVE and UP events are delivered
                // here.
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMostlyOutside()) {
                    // 拖出去一半以上就消失，位置复原
                    setVisibility(GONE);
                    setTranslationX(0);
                    setTranslationY(0);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isMostlyOutside() {
        if (!(getParent() instanceof View)) {
            return false;
        }
        View parent = (View) getParent();
        // The centre is in the parent's coordinates: left or top, plus translation, plus half the
        // size. For example, left 100, translation -180 and width 120 give 100 - 180 + 60 = -20,
        // which is outside, so the view hides.
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        float centerY = getTop() + getTranslationY() + getHeight() / 2f;
        return centerX < 0 || centerY < 0 || centerX > parent.getWidth() || centerY > parent.getHeight();
    }
}
