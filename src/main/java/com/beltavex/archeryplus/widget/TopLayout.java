package com.beltavex.archeryplus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Top bar laid over scrolling content. With setHand(true) (the bar has its background) it takes
 * the touches on itself; with setHand(false) touches outside its children go through to the
 * content below.
 */
public class TopLayout extends RelativeLayout {

    /**
     * False by default, so touches pass through until setHand(true).
     */
    private boolean hand;

    public TopLayout(Context context) {
        this(context, null);
    }

    public TopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHand(boolean hand) {
        this.hand = hand;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no child handled. Returning true keeps them from the views
        // beneath. Otherwise the default RelativeLayout handling decides, and a non-clickable
        // layout passes them on.
        return hand || super.onTouchEvent(event);
    }
}
