/*
 * A LinearLayout that adds no behaviour; the shorter constructors pass null attributes and a zero
 * default style to the three-argument one.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScollTextView extends LinearLayout {
    public ScollTextView(Context context) {
        this(context,null);
    }

    public ScollTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
