/*
 * Measures a FrameLayout as a square whose side comes from the incoming measure specs, and
 * forwards each size change to an optional SizeChangedNotifier.Listener after the framework's own
 * handling.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout implements SizeChangedNotifier {

    private SizeChangedNotifier.Listener _OnSizeChangedListener;

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // Both specs give a size of 0, so the children are measured normally first and the view
        // then shrinks to the smaller measured side.
        if (width == 0 && height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(size, size);
            return;
        }

        // With both sizes known the smaller one wins, e.g. 1080 by 1920 gives 1080. With one size
        // 0 the other is used, e.g. 600 by 0 gives 600. The side is then forced on both axes as
        // EXACTLY.
        int size = width != 0 && height != 0 ? Math.min(width, height) : Math.max(width, height);
        int newMeasureSpec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        super.onMeasure(newMeasureSpec, newMeasureSpec);
    }

    @Override
    public void setOnSizeChangedListener(Listener l) {
        _OnSizeChangedListener = l;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (_OnSizeChangedListener != null)
            _OnSizeChangedListener.onSizeChanged(this, w, h, oldw, oldh);
    }

}
