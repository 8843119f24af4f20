/*
 * Clickable text span that draws its text in the app's coke colour with no underline and, when
 * tapped, opens a fixed page in WebActivity using the context given at construction.
 */
package com.beltavex.archeryplus.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.WebActivity;

public class MyClickText extends ClickableSpan{

    private Context context;
    /**
     * The same page opens for every instance; it is not set per span.
     */
    private final String url = "https://protocol-host.example:3104/static/protocol.html";


    public MyClickText(Context context){
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link style first, and the colour and underline are then
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.coke));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        WebActivity.go(context, url);
    }
}
