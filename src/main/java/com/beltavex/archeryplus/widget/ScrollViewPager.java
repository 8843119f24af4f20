/*
 * A ViewPager whose paging can be turned off with setCanScoll(false). When it is off, the pager
 * neither intercepts touches from its children nor handles them itself, so swipes do not change
 * pages. The flag starts as true.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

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
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because of the short-circuit, super is not called at all while paging is off.
        return canScoll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled the pager neither intercepts nor handles drags, so children keep them.
        if (canScoll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }
}
