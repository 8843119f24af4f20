/*
 * Takes every touch away from its children and feeds it both to a gesture detector for double taps
 * and to its own drag handling. Dragging changes translation, not layout position, and moveBy
 * clamps it so the view stays inside its parent.
 */
package com.beltavex.archeryplus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Small floating window: it takes all touches from its children, follows the finger within its
 * parent and reports a double tap.
 */
public class DragLayout extends FrameLayout {

    private GestureDetector gestureDetector;
    private OnDoubleClickListener onDoubleClickListener;
    /**
     * The last pointer position is kept in raw screen coordinates. View-local coordinates would
     * shift as the view itself moves.
     */
    private float lastX;
    private float lastY;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector keep tracking, which it needs in order
                // to see the second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means children never get touches, so clicks inside them do not fire.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves by the change since the last event, so a finger going from x 100 to 112
                // moves the view 12px.
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                lastX = event.getRawX();
                lastY = event.getRawY();
                moveBy(dx, dy);
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void moveBy(float dx, float dy) {
        float x = getTranslationX() + dx;
        float y = getTranslationY() + dy;
        // Without a View parent no clamp is applied.
        if (getParent() instanceof View) {
            // 不拖出父布局
            View parent = (View) getParent();
            // Limits the translation so the edges stay within the parent. With left 20, right 120
            // and parent width 300, x is kept in the range -20 to 180.
            x = Math.max(-getLeft(), Math.min(x, parent.getWidth() - getRight()));
            y = Math.max(-getTop(), Math.min(y, parent.getHeight() - getBottom()));
        }
        setTranslationX(x);
        setTranslationY(y);
    }

    public interface OnDoubleClickListener {
        void onDoubleClick();
    }
}
