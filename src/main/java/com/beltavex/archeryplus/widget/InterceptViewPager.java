/*
 * A ViewPager that can hold a reference to one other view. When a touch begins, it reads that
 * view's bounds for logging and then leaves the interception decision to ViewPager. findView
 * separately offers a depth-first search for a TypeView inside a view tree.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.util.tool.Loger;

public class InterceptViewPager extends ViewPager {
    private View touchView;

    public InterceptViewPager(@NonNull Context context) {
        this(context, null);
    }

    public InterceptViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchView(View view) {
        this.touchView = view;
    }

    /**
     * Returns the first TypeView found in child order, descending into nested groups before moving
     * to the next sibling. Returns null when the given view is not a group or nothing matches; the
     * root itself is never tested.
     */
    public View findView(View view) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = group.getChildAt(i);
            if (v instanceof TypeView) {
                return v;
            }
            else if (v instanceof ViewGroup) {
                View found = findView(v);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Bounds are read only on ACTION_DOWN and only if setTouchView was called. The result of
        // super is returned unchanged, so paging behaves as in a plain ViewPager.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && touchView != null) {
            int lf = touchView.getLeft();
            int rt = touchView.getRight();
            int top = touchView.getTop();
            int btm = touchView.getBottom();
            Loger.e(ev.getY() + " left " + lf + " right " + rt + " top " + top + " bottom " + btm);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the reference on detach stops the pager from holding the view after it leaves
        // the window, so setTouchView must be called again after reattaching.
        touchView = null;
    }
}
