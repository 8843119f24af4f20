/*
 * Player view for a video list row that adds nothing to the PLDroid texture view; each constructor
 * hands its arguments straight to the matching parent constructor.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pili.pldroid.player.widget.PLVideoTextureView;

/**
 * The player view of a video list row.
 */
public class MyVideoView extends PLVideoTextureView {

    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
