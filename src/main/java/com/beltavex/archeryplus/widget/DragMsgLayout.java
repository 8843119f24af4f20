/*
 * Lets the user drag an image, the first child of this FrameLayout, by rewriting its right and
 * bottom margins instead of letting ViewDragHelper place it. The helper captures only that image,
 * and each position change shifts the margins by the reported dx and dy, so the image's layout
 * params decide where it sits.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.customview.widget.ViewDragHelper;

import com.beltavex.archeryplus.util.tool.Loger;

/**
 * 通知拖拽事件
 */

public class DragMsgLayout extends FrameLayout {

    /**
     * Set from child 0 in onFinishInflate and cast to ImageView, so the first child must be an
     * ImageView; the callbacks use it without a null check.
     */
    private ImageView imageView;

    public DragMsgLayout(Context context) {
        this(context,null);
    }


    public DragMsgLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragMsgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture arriving, so the helper can track
        // the drag.
        return true;
    }

    /**
     * Built in a field initializer, which runs before the constructor bodies, so it is ready for
     * the first touch event.
     */
    ViewDragHelper dragHelper=ViewDragHelper.create(this, new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            Loger.e((child==imageView)+"哈哈");
            return child==imageView;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {

            FrameLayout.LayoutParams layoutParams= (LayoutParams) child.getLayoutParams();

            Loger.e((imageView.getLeft()+"left"));
            // Returns the base Callback clamp instead of a computed bound.
            return super.clampViewPositionVertical(child, top, dy);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            Loger.e((imageView.getRight()+"right"));
            return super.clampViewPositionHorizontal(child, left, dx);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive range lets the helper take vertical drags during interception.
            return getMeasuredHeight()-child.getMeasuredHeight()  ;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            FrameLayout.LayoutParams layoutParams= (LayoutParams) imageView.getLayoutParams();
            // Margins follow the finger: moving right shrinks the right margin, and moving down
            // shrinks the bottom margin by dy.
            layoutParams.rightMargin-=dx;
            layoutParams.bottomMargin-=dy;
            imageView.setLayoutParams(layoutParams);
        }
    });

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        imageView = (ImageView) getChildAt(0);
    }
}
