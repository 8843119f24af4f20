/*
 * Provides a clickable text span that draws its text in a chosen colour without an underline, and
 * forwards taps to a ClickEvent callback.
 */
package com.beltavex.archeryplus.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class TalkRoomNameClickSpan extends ClickableSpan {
    private Context context;

    private int color;
    private ClickEvent clickEvent;

    public TalkRoomNameClickSpan(Context context, int color, ClickEvent clickEvent) {
        this.context = context;
        this.color = color;
        this.clickEvent = clickEvent;
    }
    /**
     * Uses Color.RED when no colour is given.
     */
    public TalkRoomNameClickSpan(Context context, ClickEvent clickEvent) {
        this.context = context;
        this.color = Color.RED;
        this.clickEvent = clickEvent;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);
        tp.setColor(color);
        // Turns off the underline that ClickableSpan draws by default, leaving only the colour
        // change.
        tp.setUnderlineText(false);
    }

    public interface ClickEvent {
        void clicked();
    }

    /**
     * The callback passed to the constructor must not be null, since it is called without a check
     * on every tap.
     */
    @Override
    public void onClick(View view) {
        //触发点击回调
        clickEvent.clicked();

    }
}
