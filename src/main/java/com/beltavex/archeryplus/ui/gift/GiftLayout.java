/*
 * The row starts fully transparent. show sets alpha to 1, marks the row busy and schedules
 * hideTask. hideTask clears the busy flag at once and fades the row out over 300 ms.
 * GiftHostController polls isShowing to pick a free row.
 */
package com.beltavex.archeryplus.ui.gift;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * One gift row of the live room: a rounded dark strip with a line of text. show puts a gift
 * message in it, which stays for 3 s and then the row hides again; isShowing tells whether the
 * row is busy.
 */
public class GiftLayout extends LinearLayout {

    private static final long SHOW_TIME = 3000;

    private TextView content;
    /**
     * Becomes false as the fade starts, not when it ends, so a row can be reused while it is still
     * fading.
     */
    private boolean showing;

    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            showing = false;
            animate().alpha(0f).setDuration(300).start();
        }
    };

    public GiftLayout(Context context) {
        this(context, null);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x88000000);
        background.setCornerRadius(ScreenInfo.dip2px(context, 20));
        setBackground(background);
        int padding = ScreenInfo.dip2px(context, 8);
        setPadding(padding * 2, padding, padding * 2, padding);
        content = new TextView(context);
        content.setTextColor(0xFFFFFFFF);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setAlpha(0f);
    }

    /**
     * 显示一条礼物消息，3 秒后隐藏
     */
    public void show(CharSequence text) {
        // Dropping a pending hide makes the 3 s count from this call when a busy row is shown
        // again.
        removeCallbacks(hideTask);
        content.setText(text);
        showing = true;
        // Stops any fade in progress so it does not override the alpha of 1 set next.
        animate().cancel();
        setAlpha(1f);
        postDelayed(hideTask, SHOW_TIME);
    }

    public boolean isShowing() {
        return showing;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide so it does not run after the row leaves the window.
        removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
