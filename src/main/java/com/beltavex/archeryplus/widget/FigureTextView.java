/*
 * A text view that adds nothing to AppCompatTextView, since its three-argument constructor only
 * calls super.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 数字字母专用textview
 */
public class FigureTextView extends AppCompatTextView {

    public FigureTextView(Context context) {
        // Passes null attributes, and the two-argument constructor then passes a zero default
        // style attribute, so every path ends in the three-argument constructor.
        this(context, null);
    }

    public FigureTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FigureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


}
