/*
 * Shows a transparent-backed popup with three camera actions (reversal, beauty and share) and
 * forwards a tap on any of them to a ClickEvent listener supplied through setClickEvent.
 * Construction inflates the layout, binds it with ButterKnife so the three views call onClick, and
 * sizes the window. If no listener has been set when a tap arrives, the tap is only logged.
 */
package com.beltavex.archeryplus.dialog.live;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

public class CameraOptionWindow extends PopupWindow {

    /**
     * onClick reads this field on every tap, so the listener can be set before or after the popup
     * is shown, and a later call replaces the earlier listener.
     */
    public void setClickEvent(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public interface ClickEvent {
        void onReversal();
        void onBeauty();
        void onShare();
    }

    private ClickEvent clickEvent;
    private Activity context;

    public CameraOptionWindow(Activity context) {
        super(context);
        this.context=context;
        initPop();
    }

    /**
     * ButterKnife.bind and setContentView both use the same inflated view, so the click targets
     * that bind wires up are the ones the popup displays.
     */
    private void initPop() {
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_live_cameraoption,null);
        ButterKnife.bind(this,view);
        setContentView(view);
        // The width is the full screen width less 32 dp, as converted by ScreenInfo.dip2px. The
        // height is a fixed 70 dp whatever the content.
        setWidth(ScreenInfo.getWidth(context)-ScreenInfo.dip2px(context,32));
        setHeight(ScreenInfo.dip2px(context,70));
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @OnClick({R.id.share, R.id.reversal, R.id.beauty})
    public void onClick(View view) {
        // Each branch returns early when no listener is set, so a tap before setClickEvent only
        // writes a log line. Any id other than the three bound ones matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.reversal:
                if (clickEvent==null){
                    Loger.e("翻转click");
                    return;
                }
                clickEvent.onReversal();
                break;
            case R.id.beauty:
                if (clickEvent==null){
                    Loger.e("美颜click");
                    return;
                }
                clickEvent.onBeauty();
                break;
            case R.id.share:
                if (clickEvent==null){
                    Loger.e("分享click");
                    return;
                }
                clickEvent.onShare();
                break;
        }
    }
}
