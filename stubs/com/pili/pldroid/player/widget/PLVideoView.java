// Plain stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player, not served here; the real
// view decodes and renders in native code): the same black frame and playback clock as the
// PLVideoTextureView stand-in.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoView extends PLVideoTextureView {

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
