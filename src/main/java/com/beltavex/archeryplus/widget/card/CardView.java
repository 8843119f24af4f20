package com.beltavex.archeryplus.widget.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's card container: a rounded, raised frame (androidx CardView) in the app's package.
 */
public class CardView extends androidx.cardview.widget.CardView {

    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every constructor only forwards, so all attributes and styles of the androidx CardView apply
     * unchanged.
     */
    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
