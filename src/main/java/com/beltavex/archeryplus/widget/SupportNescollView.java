/*
 * NestedScrollView subclass that adds no behaviour: each constructor chains to the three-argument
 * one, and onTouchEvent passes every event straight to the parent, so it scrolls exactly like
 * NestedScrollView.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class SupportNescollView extends NestedScrollView {

    public SupportNescollView(Context context) {
        this(context,null);
    }

    public SupportNescollView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SupportNescollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int top;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

}
