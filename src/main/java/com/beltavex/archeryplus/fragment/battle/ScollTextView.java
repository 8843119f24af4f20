/*
 * A LinearLayout with no added behaviour; the XML-inflation constructor forwards to the
 * three-argument one with a default style attribute of 0.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScollTextView extends LinearLayout {

    public ScollTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
