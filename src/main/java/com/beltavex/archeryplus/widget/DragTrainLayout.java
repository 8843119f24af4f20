/*
 * Moves a handle, the first child, up and down inside this LinearLayout by changing the handle's
 * own top margin. A ViewDragHelper captures only the handle and records its margin at capture. It
 * clamps each step to the span from zero to the layout height minus the handle height, and copies
 * the result into the margin. On release, onTouchEvent compares the margin change with a third of
 * that span, animates through goPosition to one end, and notifies the OnGoTopListener. Tapping the
 * handle flips the top flag and animates to the other end. The clamp casts this layout's own
 * params to RelativeLayout.LayoutParams, so it must sit directly in a RelativeLayout.
 */
package com.beltavex.archeryplus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.beltavex.archeryplus.util.tool.Loger;

/**
 * 练习页面
 */


public class DragTrainLayout extends LinearLayout {

    /**
     * Child 0, read by every callback; it is set in onFinishInflate, so the layout must be
     * inflated with at least one child.
     */
    View view;

    /**
     * Handle height from onMeasure; the travel span is the layout height minus this.
     */
    private int measuredHeight;
    ViewDragHelper helper=ViewDragHelper.create(this, new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (view==child){
                LayoutParams param= (LayoutParams) view.getLayoutParams();
                // The handle's top margin at capture is the reference for the release offset.
                downMargin=param.topMargin;
                Loger.e("顶部距离"+param.topMargin);
                Loger.e("捕获到view");
            }
            return view==child;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
           RelativeLayout.LayoutParams tempParams= (RelativeLayout.LayoutParams) (DragTrainLayout.this.getLayoutParams());

            // The helper's top is tested with this layout's own top margin in its parent added.
            // With that margin at 0 and a 1000-pixel layout holding a 200-pixel handle, tops of 0
            // or less return 0 and tops beyond 800 return 800.
            if (top+tempParams.topMargin <=0){
                return  0;
            }
            if (top+tempParams.topMargin>getMeasuredHeight()-measuredHeight){
                return getMeasuredHeight()-measuredHeight;
            }
            return top;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight()-child.getMeasuredHeight()  ;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            LayoutParams layoutParams= (LayoutParams) (view.getLayoutParams());
            // Writing the clamped top into the margin and reapplying the params lays the handle
            // out again at that position.
            layoutParams.topMargin=top;
            view.setLayoutParams(layoutParams);
        }
    });

    /**
     * Handle top margin captured when the drag starts.
     */
    int downMargin;
    public DragTrainLayout(Context context) {
        this(context,null);
    }

    public DragTrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
     /**
      * True while the handle is at, or heading to, the top; taps flip it and goTop sets it, but
      * drag releases leave it unchanged.
      */
     boolean top=true;
    private OnGoTopListener onGoTopListener;
    public void setOnGoTopListener(OnGoTopListener onGoTopListener) {
        this.onGoTopListener = onGoTopListener;
    }

    public DragTrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取DragTrainLayout要拖拽的按钮和点击区域

        view = getChildAt(0);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取距离顶部距离
                LayoutParams params = (LayoutParams) view.getLayoutParams();
                // Flipped before the branch, so each tap heads to the end opposite the one last
                // chosen.
                top=!top;
                if (top) {//点击到顶部
                    if (onGoTopListener != null) {
                        onGoTopListener.goTop();
                    }
                    goPosition(params.topMargin, 0);
                }
                else {
                    if (onGoTopListener != null) {
                        onGoTopListener.goBottom();
                    }
                    goPosition(params.topMargin, getMeasuredHeight() - measuredHeight);
                }
            }
        });

    }

    private void goPosition(int position, int bottom) {
        LayoutParams params= (LayoutParams) view.getLayoutParams();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(position, bottom);
        // Duration scales with distance: a 1000-pixel layout with a 200-pixel handle gives a span
        // of 800, so 800 pixels take 500 ms and 200 pixels take 125 ms. The layout must be taller
        // than the handle, since a zero divisor makes the integer division throw.
        valueAnimator.setDuration(500 * Math.abs(position - bottom) / (getHeight() - measuredHeight));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int position = (int) animation.getAnimatedValue();
                params.topMargin = position;
                // Each frame reapplies the same params object, so the margin change triggers a new
                // layout pass.
                view.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }

    public void goTop() {
        top=true;
        if (onGoTopListener != null) {
            onGoTopListener.goTop();
        }
        LayoutParams params= (LayoutParams) this.view.getLayoutParams();
        // Starts from the handle's current margin.
        goPosition(params.topMargin, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputed on every measure pass, so the span follows any change in the handle's size.
        measuredHeight = getChildAt(0).getMeasuredHeight();
        getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            // A down touch above the handle's top margin is not intercepted.
            LayoutParams params= (LayoutParams) view.getLayoutParams();
            //按下在透明区域不允许拖动
            if (ev.getY()<params.topMargin)return false;
        }
        return helper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        helper.processTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                LayoutParams layoutParams= (LayoutParams) view.getLayoutParams();
                // Positive when the handle moved down since capture. With a span of 600 the
                // threshold is 200: +250 settles at the bottom, +50 returns to the top, -200 goes
                // to the top, and -50 returns to the bottom. An offset of 0 matches no branch,
                // which leaves the handle where it stopped.
                int offset =layoutParams.topMargin-downMargin;
                if (offset>0 &&offset >= (getMeasuredHeight()-measuredHeight)/3)  {
                    if (onGoTopListener != null) {
                        onGoTopListener.goBottom();
                    }
                    goPosition(layoutParams.topMargin,getHeight()-measuredHeight);
                }else if (offset>0&& offset < (getMeasuredHeight()-measuredHeight)/3){
                    if (onGoTopListener != null) {
                        onGoTopListener.goTop();
                    }
                    goPosition(layoutParams.topMargin,0);
                }else if (offset<=0 && Math.abs(offset)>=(getMeasuredHeight()-measuredHeight)/3){
                    if (onGoTopListener != null) {
                        onGoTopListener.goTop();
                    }
                    goPosition(layoutParams.topMargin,0);
                }else if (offset<0 && Math.abs(offset)<(getMeasuredHeight()-measuredHeight)/3){
                    if (onGoTopListener != null) {
                        onGoTopListener.goBottom();
                    }
                    goPosition(layoutParams.topMargin,getMeasuredHeight()-measuredHeight);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down above the handle means no further events of that
                // gesture reach this view.
                layoutParams= (LayoutParams) view.getLayoutParams();
                //按下在透明区域不允许拖动
                if (event.getY()<layoutParams.topMargin)return false;
                break;
        }

        // Returning true keeps the gesture coming to this view, so the helper sees every move and
        // the release.
        return true;

    }
}
