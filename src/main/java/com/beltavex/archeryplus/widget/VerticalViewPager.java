package com.beltavex.archeryplus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that can page vertically: with setVertical(true) swipes up and down turn the pages
 * and each page slides in from below.
 */
public class VerticalViewPager extends ViewPager {

    /**
     * False by default, so the pager works as a plain horizontal ViewPager until setVertical(true)
     * is called.
     */
    private boolean vertical;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
        if (vertical) {
            // Pages are drawn from last to first while they slide vertically. Overscroll is turned
            // off because the pager's edge glow runs along the horizontal axis.
            setPageTransformer(true, new VerticalTransformer());
            setOverScrollMode(OVER_SCROLL_NEVER);
        } else {
            setPageTransformer(false, null);
        }
    }

    public boolean isVertical() {
        return vertical;
    }

    /**
     * Swaps the x and y of the event, scaled to the view, so the horizontal pager logic sees a
     * vertical drag as a horizontal one.
     */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Before layout the size is zero, so the event passes through unchanged instead of being
        // divided by zero.
        if (width == 0 || height == 0) {
            return ev;
        }
        // Each axis is scaled to the other's range. On a 1080x1920 view, a touch at y=960 becomes
        // x=540.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!vertical) {
            return super.onInterceptTouchEvent(ev);
        }
        // swapXY changes the event in place, so the pager decides on interception from the swapped
        // coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标给子 view
        swapXY(ev);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!vertical) {
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(swapXY(ev));
    }

    private static class VerticalTransformer implements PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Pages more than one page away are hidden. Alpha is set back to 1 because a hidden
            // page comes back into range when the pager scrolls.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
                return;
            }
            page.setAlpha(1);
            // 抵消横向滑动，改为纵向平移
            page.setTranslationX(page.getWidth() * -position);
            // Positions -1..1 map to one page height, so at 0.5 the page sits half a page below
            // its slot.
            page.setTranslationY(position * page.getHeight());
        }
    }
}
