/*
 * Floating chat view that inflates layout_window_chat and can be dragged around the screen. A
 * press records where the finger landed, both inside the view and on screen, and each move shifts
 * the window through the WindowManager. A release at the exact press point counts as a tap and
 * calls the shared OnMsgClickListener. The view must be added through a WindowManager from an
 * Activity context, because the layout params are cast to WindowManager.LayoutParams and the
 * context to Activity.
 */
package com.beltavex.archeryplus.ui.call;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

/**
 * 悬浮上的layout
 */

public class FloatLayout extends RelativeLayout {


    private static int statusBarHeight;
    private float x;
    private float y;

    /**
     * Finger offset inside the view at press time. Subtracting it during a drag keeps the grab
     * point under the finger.
     */
    private float xInView;
    private float yInView;
    /**
     * Latest finger position in screen coordinates, with the status bar height removed from y.
     */
    private float xInScreen;
    private float yInScreen;
    /**
     * Press position, compared with the latest position on release to tell a tap from a drag.
     */
    private float xDownInScreen;
    private float yDownInScreen;


    public static interface OnMsgClickListener {
        public void showMsg();
    }

    /**
     * The field is static, so one listener is shared by every FloatLayout, and the instance setter
     * below replaces it for all of them.
     */
    public static OnMsgClickListener onMsgClickListener;

    public static int viewWidth,viewHeight;

    public FloatLayout(Context context) {
        this(context, null);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_window_chat, this);
          ImageView img = (ImageView) findViewById(R.id.img);
    }

    public void setOnMsgClickListener(OnMsgClickListener onMsgClickListener){
        FloatLayout.onMsgClickListener=onMsgClickListener;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时记录必要数据,纵坐标的值都需要减去状态栏高度
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY() - ScreenInfo.getStatusHeight(getContext());
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - ScreenInfo.getStatusHeight(getContext());


                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY() - ScreenInfo.getStatusHeight(getContext());
                // 手指移动的时候更新小悬浮窗的位置
                updateViewPosition();
                break;
            // The floats are compared exactly. Any move event that leaves the finger at a
            // different point turns the gesture into a drag, and no tap fires.
            case MotionEvent.ACTION_UP:
                // 如果手指离开屏幕时，xDownInScreen和xInScreen相等，且yDownInScreen和yInScreen相等，则视为触发了单击事件。

               if(xDownInScreen == xInScreen && yDownInScreen == yInScreen)
                {
                    //查看图文信息
                    if (onMsgClickListener!=null){
                        Loger.e("显示弹窗");
                        onMsgClickListener.showMsg();
                    }else {
                        Loger.e("显示弹窗 listener空");
                    }
                }

                break;
            default:
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the following move and up
        // events coming to this view.
        return true;
    }


    /**
     * 更新小悬浮窗在屏幕中的位置。
     */
    private void updateViewPosition() {

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) getLayoutParams();
        // Example: a press at raw (300, 600) with a 60 px status bar and an in-view offset of (20,
        // 30) gives x = 300 - 20 = 280 and y = 600 - 60 - 30 = 510.
        params.x = (int) (xInScreen - xInView);
        params.y = (int) (yInScreen - yInView);

        // updateViewLayout applies the new params to this view, which must already be added to the
        // window.
        ViewManager.getWindowManager((Activity) getContext()).updateViewLayout(this, params);
    }



}
