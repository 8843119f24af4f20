package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose own touch handling can be switched off with setCanScoll.
 */
public class ScrollViewPager extends ViewPager {
    boolean canScoll = true;

    public ScrollViewPager(Context context) {
        this(context, null);
    }


    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCanScoll() {
        return canScoll;
    }

    public void setCanScoll(boolean canScoll) {
        this.canScoll = canScoll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only onTouchEvent is gated; onInterceptTouchEvent is inherited, so the pager may still
        // intercept drags when disabled.
        if (canScoll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }
}
