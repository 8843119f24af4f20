package com.beltavex.archeryplus.ui.aliyun;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.widget.VerticalViewPager;

/**
 * Pager for the short-video feed whose paging direction is chosen by setOrientation
 * (LinearLayout.HORIZONTAL or VERTICAL).
 */
public class DirectionalViewPager extends VerticalViewPager {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;

    public DirectionalViewPager(Context context) {
        super(context);
    }

    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Any value other than VERTICAL, HORIZONTAL included, makes the pager page horizontally.
     */
    public void setOrientation(int orientation) {
        setVertical(orientation == VERTICAL);
    }

    /**
     * Shows the page at index, without animation, when it is not the current one.
     */
    public void setIndex(int index) {
        // Calls before an adapter is set and indexes outside 0..count-1 are ignored.
        if (getAdapter() != null && index >= 0 && index < getAdapter().getCount() && index != getCurrentItem()) {
            setCurrentItem(index, false);
        }
    }
}
