// Replacement for DanmukuLight's DanMuParentView (com.anbetter.danmuku, not served here): the frame
// the layouts put around a DanMuView.
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DanMuParentView extends FrameLayout {

    public DanMuParentView(Context context) {
        super(context);
    }

    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
