package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * Base for the app's popups: a PopupWindow on the given context with the double-tap gate the
 * screens use.
 */
public class BasePopupWindow extends PopupWindow {

    private long clickTime;
    private Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * True on the first tap and when more than 1000 ms passed since the last one.
     */
    public boolean filterClick() {
        long now = System.currentTimeMillis();
        // The time is stored even when a tap is rejected. With the last tap at 5000 ms, a tap at
        // 5800 fails and moves the mark, so the next tap passes only after 6800.
        boolean pass = clickTime == 0 || now - clickTime > 1000;
        clickTime = now;
        return pass;
    }
}
