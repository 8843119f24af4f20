/*
 * A list that fades only its top edge: the fading edge is switched on in the constructor, and the
 * bottom strength is forced to zero.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Message list laid over the video: the top edge fades out, the bottom (newest) stays sharp.
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalFadingEdgeEnabled(true);
        // The fade covers the top 30dp, converted to pixels for this screen.
        setFadingEdgeLength(ScreenInfo.dip2px(context, 30));
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Zero strength removes the bottom fade whatever the scroll state, while the top keeps the
        // strength RecyclerView computes.
        return 0;
    }
}
