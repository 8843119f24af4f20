/*
 * A SwipeRefreshLayout that adds its own rules for when a downward drag starts a refresh, based on
 * a DirectionalViewPager given through setViewPager. A downward move past the touch slop is
 * intercepted only while the pager shows its first item. On other pages the drag is left to the
 * children. On release, an upward drag of more than 100 px on the last page shows a centred toast.
 * setViewPager must be called before moves arrive, since the move branch reads the pager without a
 * null check.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltavex.archeryplus.ui.aliyun.DirectionalViewPager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

public class SmartRefreshView extends SwipeRefreshLayout {

    private float downY;
    DirectionalViewPager viewPager;
    GestureDetector.OnGestureListener gestureListener=new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            Loger.e("refresh onDown");
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Loger.e("refresh onSingleTapUp");
            performClick();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Loger.e("refresh onScroll");
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Loger.e("refresh onScroll");
            return false;
        }
    };
    private GestureDetector gestureDetector=new GestureDetector(getContext(),gestureListener);
    public SmartRefreshView(Context context) {
        this(context,null);
    }

    public SmartRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Calling super first lets SwipeRefreshLayout track every event, DOWN included; its answer
        // is ignored here and asked for again at the end.
        super.onInterceptTouchEvent(ev);
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:{
                // Moves and releases are measured from this press position, not from the previous
                // event.
                downY=ev.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE:{
                float offsetY=ev.getY()-downY;
                // For example, with a slop of 24 px, a drag from y=100 to y=130 gives 30, which
                // passes.
                if(offsetY>ViewConfiguration.get(getContext()).getScaledTouchSlop()){
                    if(viewPager.getCurrentItem()!=0){
                        // Returning false off the first page leaves the drag with the pager and
                        // its children, so no refresh starts.
                        return false;
                    }
                    if(viewPager.getAdapter()==null||viewPager.getAdapter().getCount()<=0){
                    }
                    // On the first page the gesture is taken over, so this layout's onTouchEvent
                    // handles the pull.
                    return true;
                }else{
                    Loger.e("onInterceptTouchEvent"+offsetY);
                }
                break;
            }

            case MotionEvent.ACTION_UP:{
                float offsetY=ev.getY()-downY;
                //向上滑动
                if(offsetY<-100){
                    if(viewPager!=null&&viewPager.getAdapter()!=null){
                        // Only the last page triggers the toast.
                        if(viewPager.getCurrentItem()==viewPager.getAdapter().getCount()-1){
                            ToasUtil.showCenterToast("暂无更多");
                        }
                    }
                }
                break;
            }
        }

        // For DOWN, UP and small moves, SwipeRefreshLayout's own interception decision is
        // returned.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public void setViewPager(DirectionalViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
