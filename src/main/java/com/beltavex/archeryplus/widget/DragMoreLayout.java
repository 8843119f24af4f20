/*
 * Slides the whole panel up and down by its own translationY, using the first child as a handle
 * that can be dragged or tapped. A ViewDragHelper captures only that handle. Each drag step is
 * clamped to the span from zero to the panel height minus the handle height, and is copied into
 * translationY. On release, onTouchEvent compares the travel since capture with a third of that
 * span, animates through goPosition to one end, and tells the OnGoTopListener which end was
 * chosen. Tapping the handle flips the top flag and animates to the other end the same way.
 * Several methods cast the layout params to RelativeLayout.LayoutParams, so the panel must sit
 * directly inside a RelativeLayout.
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
 * 更多菜单控件
 */


public class DragMoreLayout extends LinearLayout {

    /**
     * The handle, taken from child 0 in onFinishInflate; the touch callbacks compare against it,
     * so the layout must be inflated with at least one child.
     */
    View view;

    /**
     * Handle height cached by onMeasure; the travel span used throughout is the panel height minus
     * this value.
     */
    private int measuredHeight;
    /**
     * Created in a field initializer, so it exists before any constructor body runs; its callback
     * reads view and measuredHeight, which hold null and zero until inflation and measuring.
     */
    ViewDragHelper helper=ViewDragHelper.create(this, new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            if (view==child){
                Loger.e("手指放下");
               // The translation at the moment of capture becomes downMargin, the reference that
               // onTouchEvent measures the release offset against.
               float currentMargin =  getTranslationY();
                downMargin= (int) currentMargin;
                Loger.e("顶部距离"+downMargin);
                Loger.e("捕获到view");
            }
            return view==child;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // The helper's proposed top is added to the current translation to get the panel's
            // overall offset: with translation 100 and top 50 the tests use 150. At or below zero
            // it clamps to 0, past the span it clamps to the span, and otherwise top passes
            // through.
            int newTop = (int) (getTranslationY()+top);
            if (newTop<=0){
                return  0;
            }
            if (newTop>getMeasuredHeight()-measuredHeight){
                return getMeasuredHeight()-measuredHeight;
            }

            return top;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A positive vertical range lets the helper treat vertical movement as a drag.
            return getMeasuredHeight()-child.getMeasuredHeight()  ;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            // The helper's new top is mirrored into the panel's translationY, so the whole panel
            // follows the handle.
            setTranslationY(top);
        }
    });

    /**
     * translationY recorded when the handle is captured.
     */
    int downMargin;
    public DragMoreLayout(Context context) {
        this(context,null);
    }

    public DragMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }
     /**
      * True while the panel is at, or heading to, the top; taps flip it and goTop sets it, but
      * drag releases leave it unchanged.
      */
     boolean top=true;
    private OnGoTopListener onGoTopListener;
    public void setOnGoTopListener(OnGoTopListener onGoTopListener) {
        this.onGoTopListener = onGoTopListener;
    }

    public DragMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        findViewWithTag("");

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取DragMoreLayout要拖拽的按钮和点击区域

        view = getChildAt(0);

        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                // The flag is flipped before the branch, so a tap on a panel at the top sends it
                // to the bottom, and the next tap brings it back.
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
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(position, bottom);
        // Duration scales with distance: with panel height 1000 and handle 200 the span is 800, so
        // a full 800-pixel move takes 500 ms and a 400-pixel move takes 250 ms. The panel must be
        // taller than the handle, since equal heights make the divisor zero and the integer
        // division throws.
        valueAnimator.setDuration(500 * Math.abs(position - bottom) / (getHeight() - measuredHeight));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int position = (int) animation.getAnimatedValue();
                // topMargin is only written into the params object, with no setLayoutParams call,
                // so it holds the latest position as the next tap's start while translationY does
                // the visible move.
                params.topMargin = position;
                setTranslationY(position);
            }
        });
        valueAnimator.start();
    }

    public void goTop() {
        top=true;
        if (onGoTopListener != null) {
            onGoTopListener.goTop();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Starts from the current translationY rather than from the stored topMargin.
        goPosition((int) getTranslationY(), 0);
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
        // A down touch whose y lies above the current translationY is not intercepted, which
        // leaves it to the children.
        if (ev.getAction()==MotionEvent.ACTION_DOWN){
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) getLayoutParams();
            //按下在透明区域不允许拖动
            if (ev.getY()<getTranslationY())return false;
        }
        return helper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        helper.processTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_UP:
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) getLayoutParams();
                // Travel since capture, positive when the panel moved down. With a span of 900 the
                // threshold is 300: +350 settles at the bottom, +100 returns to the top, -300 goes
                // to the top, and -100 returns to the bottom. An offset of exactly zero with a
                // nonzero threshold matches no branch, so no animation runs.
                int offset = (int) (getTranslationY()-downMargin);
                if (offset>0 &&offset >= (getMeasuredHeight()-measuredHeight)/3)  {
                    if (onGoTopListener != null) {
                        onGoTopListener.goBottom();
                    }
                    goPosition((int) getTranslationY(),getHeight()-measuredHeight);
                }else if (offset>0&& offset < (getMeasuredHeight()-measuredHeight)/3){
                    if (onGoTopListener != null) {
                        onGoTopListener.goTop();
                    }
                    goPosition((int) getTranslationY(),0);
                }else if (offset<=0 && Math.abs(offset)>=(getMeasuredHeight()-measuredHeight)/3){
                    if (onGoTopListener != null) {
                        onGoTopListener.goTop();
                    }
                    goPosition((int) getTranslationY(),0);
                }else if (offset<0 && Math.abs(offset)<(getMeasuredHeight()-measuredHeight)/3){
                    if (onGoTopListener != null) {
                        onGoTopListener.goBottom();
                    }
                    goPosition((int) getTranslationY(),getMeasuredHeight()-measuredHeight);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                Loger.e("手指放下");
                // Returning false on a down above the panel's translation means this view receives
                // no further events of that gesture.
                layoutParams= (RelativeLayout.LayoutParams) getLayoutParams();
                //按下在透明区域不允许拖动
                if (event.getY()<getTranslationY())return false;
                break;
        }

        // Returning true keeps the rest of the gesture coming to this view, so the helper sees
        // every move and the release.
        return true;

    }
}
