/*
 * A LinearLayout that takes every touch event it receives and logs horizontal movement.
 * ACTION_DOWN records x. Each ACTION_MOVE logs the distance from the previous event and then
 * updates downX, so every logged value is one step rather than the total since the press.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.util.tool.Loger;

public class ScrollTextLayout extends LinearLayout {
    private float downX;

    public ScrollTextLayout(Context context) {
        this(context, null);
    }

    public ScrollTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                Loger.e("dis" + (event.getX() - downX));
                downX = event.getX();
                break;

            }
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                break;
            }
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
