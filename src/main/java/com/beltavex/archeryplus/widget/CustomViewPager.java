package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.util.tool.Loger;

/**
 * ViewPager that can be locked against swiping and that, while unlocked, claims clearly
 * horizontal gestures from its children.
 */
public class CustomViewPager extends ViewPager {
    private GestureDetector gestureDetector;
    boolean canScoll = true;
    private boolean horizontalScroll;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, listener);
    }

    public CustomViewPager(Context context) {
        this(context, null);
    }

    GestureDetector.OnGestureListener listener = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            float x = Math.abs(distanceX);
            float y = Math.abs(distanceY);
            Loger.e(x + " onScroll " + y);
            horizontalScroll = x > y * 3;
            // A scroll counts as horizontal only when its x distance is more than three times its
            // y distance; that case is recorded and makes onScroll return false.
            if (x > y * 3) {
                return false;
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    };

    public boolean isCanScoll() {
        return canScoll;
    }

    public void setCanScoll(boolean canScoll) {
        this.canScoll = canScoll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Loger.e("0 dispatchTouchEvent");
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When locked the pager consumes nothing, so events fall through to its parent.
        if (canScoll) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Steals the gesture from children as soon as the detector reports a horizontal scroll;
        // a locked pager intercepts nothing.
        horizontalScroll = false;
        if (!gestureDetector.onTouchEvent(ev) && horizontalScroll && canScoll) {
            Loger.e("0 false");
            return true;
        }
        Loger.e("0 onInterceptTouchEvent");

        return canScoll && super.onInterceptTouchEvent(ev);
    }
}
