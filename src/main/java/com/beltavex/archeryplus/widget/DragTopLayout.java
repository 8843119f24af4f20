/*
 * Splits a vertical LinearLayout into a top view, a drag button and a bottom view, and moves the
 * button by trading height between the two outer views. ViewDragHelper captures only the button.
 * Every pixel the drag moves down is added to the top view and taken from the bottom view, so
 * their combined height stays fixed. Reaching either edge during a drag, tapping the button, or
 * calling goTop or goBottom records the active end in the bottom flag and notifies the
 * OnDragListener. The first measure or size change stores the top view's height and snaps the
 * layout to the top state.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 *  上下拖拽控件
 */

public class DragTopLayout extends LinearLayout {
    //view的Y轴最小值
    final int MIN_TOP =0;
    /**
     * Set in onFinishInflate from children 0, 1 and 2, in that order.
     */
    View  dragBtn, bottomView, topView;
    /**
     * Button height, refreshed on each measure; the lowest allowed top is the layout height minus
     * this.
     */
    int dragBtnHeight;
    ViewDragHelper dragHelper;


    public DragTopLayout(Context context) {
        super(context);
        init();
    }


    public DragTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DragTopLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Top view's height from the first measure pass; goTop and goBottom give this whole amount to
     * one view and zero to the other.
     */
    private int topHeight;

    void init() {
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {


            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == dragBtn;
            }


            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {

                // Past the lowest point the top is capped (a 1200-pixel layout with a 100-pixel
                // button caps it at 1100), the bottom state is set and the listener is told. This
                // runs on every clamped move step, so holding the button past the edge notifies
                // the listener repeatedly.
                if (top > (getHeight() - dragBtnHeight)) {
                    LayoutParams bottom = (LayoutParams) bottomView.getLayoutParams();
                    LayoutParams topViewLayoutParams = (LayoutParams) topView.getLayoutParams();
                    bottomBottom = bottom.height;
                    topBottom = topViewLayoutParams.height;
                    //超过底部了
                    top = getHeight() - dragBtnHeight;
                    // Qualified with DragTopLayout.this because the local LayoutParams named
                    // bottom shadows the boolean field here.
                    DragTopLayout.this.bottom = true;
                    if (onDragListener != null) onDragListener.goBottom();
                } else if (top < MIN_TOP) {

                    LayoutParams bottom = (LayoutParams) bottomView.getLayoutParams();
                    LayoutParams topViewLayoutParams = (LayoutParams) topView.getLayoutParams();


                    bottomTop = topViewLayoutParams.height;
                    topTop = bottom.height;
                    DragTopLayout.this.bottom = false;
                    if (onDragListener != null) onDragListener.goTop();
                    top = MIN_TOP;
                }
                return top;
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return getMeasuredHeight() - child.getMeasuredHeight();
            }


            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                LayoutParams bottom = (LayoutParams) bottomView.getLayoutParams();
                //向下拖 bottom高度减少  top高度增高
                //向上拖 bottom高度增高  top高度减少
                bottom.height += -1*dy;
                bottomView.setLayoutParams(bottom);
                LayoutParams topViewLayoutParams = (LayoutParams) topView.getLayoutParams();
                // Adding dy here after subtracting it from the bottom view keeps the sum of the
                // two heights unchanged: a 20-pixel downward step turns top 300 and bottom 500
                // into 320 and 480.
                topViewLayoutParams.height += dy;
                topView.setLayoutParams(topViewLayoutParams);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the gesture arriving, so the helper sees the
        // moves and the release.
        return true;
    }

    private int bottomTop,bottomBottom,topTop,topBottom;
    /**
     * True when the bottom end is active; the click handler reads it to choose the opposite end.
     * It starts true, but the first measure pass calls goTop, which clears it.
     */
    boolean bottom = true;

    public interface OnDragListener {
        void goTop();

        void goBottom();
    }

    private OnDragListener onDragListener;

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    public void goTop() {

        if (onDragListener != null) onDragListener.goTop();
        // This assignment still refers to the boolean field; the local LayoutParams named bottom
        // declared next shadows it from that line on.
        bottom = false;
        LayoutParams bottom = (LayoutParams) this.bottomView.getLayoutParams();
        LayoutParams topViewLayoutParams = (LayoutParams) this.topView.getLayoutParams();
        bottom.height = topHeight;
        // The top view collapses to zero height, while the bottom view takes its former height.
        topViewLayoutParams.height = 0;

        topView.setLayoutParams(topViewLayoutParams);
        bottomView.setLayoutParams(bottom);
    }

    public void goBottom() {
        if (onDragListener != null) onDragListener.goBottom();
        bottom = true;
        LayoutParams bottom = (LayoutParams) this.bottomView.getLayoutParams();
        LayoutParams topViewLayoutParams = (LayoutParams) this.topView.getLayoutParams();
        // Mirror of goTop: the bottom view collapses and the top view gets back the stored
        // topHeight.
        bottom.height = 0;
        topViewLayoutParams.height = topHeight;
        topView.setLayoutParams(topViewLayoutParams);
        bottomView.setLayoutParams(bottom);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取DragLayout要拖拽的按钮和点击区域
        if (getChildCount() == 3) {
            topView = getChildAt(0);
            dragBtn = getChildAt(1);
            bottomView = getChildAt(2);
        } else {
            throw new IllegalStateException("DragLayout must have three direct childView");
        }
        dragBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag means the layout is at the bottom, so a tap moves it to the top, and
                // vice versa.
                if (bottom) {//点击到顶部
                    goTop();
                } else {//点击到底部
                    goBottom();
                }
            }
        });

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        dragBtnHeight = dragBtn.getMeasuredHeight();
        // The first measure pass keeps the top view's height and forces the top state, and the
        // flag makes this run only once; onSizeChanged holds the same guard for whichever runs
        // first.
        if (!first) {
            topHeight = topView.getMeasuredHeight();
            goTop();
            first = true;
        }
    }

    private boolean first;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The button height is refreshed here too, from the measure already taken for this size.
        dragBtnHeight = dragBtn.getMeasuredHeight();
        if (!first) {
            topHeight = topView.getMeasuredHeight();
            goTop();
            first = true;
        }
    }
}
