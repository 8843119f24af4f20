/*
 * A ViewPager that keeps its parent from taking horizontal swipes. Each press blocks parent
 * interception, and any move that is more vertical than horizontal allows it again.
 */
package com.beltavex.archeryplus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewpager extends ViewPager {

    /**
     * Coordinates of the previous event, so each move compares only the step since the last event.
     */
    int mLastX = 0;
    int mLastY = 0;

    public MyViewpager(Context context) {
        super(context);
    }

    public MyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {//返回触摸动作事件的类型。
            //当组件上有位移动作时触发。
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - mLastX) < Math.abs(y - mLastY)) {//上下滑动时交给父布局处理
                    // Example: last (100,200), now (103,210): 3 < 10, so the parent may take the
                    // scroll; equal steps keep the block.
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        return super.dispatchTouchEvent(ev);
    }
}
