package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that reports its vertical scroll position on every scroll, for headers that change
 * as the page scrolls.
 */
public class AnimationScrollView extends NestedScrollView {

    private OnScrollChangeListener onScrollListener;

    public AnimationScrollView(Context context) {
        this(context, null);
    }

    public AnimationScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null removes the listener; scroll changes then go to no one.
     */
    public void setOnScrollListener(OnScrollChangeListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Both arguments are the vertical position t; since it is measured from the top, the
            // distance from the top is the same number.
            onScrollListener.onScrollChanged(t, t);
        }
    }

    public interface OnScrollChangeListener {
        /**
         * @param scrollY 当前滚动位置
         * @param deltaY  从顶部滚动的距离
         */
        void onScrollChanged(int scrollY, float deltaY);
    }
}
