/*
 * Compound view that inflates the live_view layout into itself and exposes its two SurfaceViews,
 * big and small, for video; small is put in media-overlay Z order so it draws above big.
 */
package com.beltavex.archeryplus.ui.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;

public class LiveView extends LinearLayout {
    private SurfaceView big, small;

    public LiveView(Context context) {
        this(context, null);
    }

    public LiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.live_view, this);
        big = findViewById(R.id.big);
        small = findViewById(R.id.small);
        small.setZOrderMediaOverlay(true);
        //推流 主播
        big.getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);
        //video  translucent
        big.getHolder().setType(SurfaceHolder.SURFACE_TYPE_GPU);
        // Keeps the screen on while the small surface is shown.
        small.getHolder().setKeepScreenOn(true);
        small.getHolder().setKeepScreenOn(true);
    }

    public SurfaceView getBig() {
        return big;
    }

    public SurfaceView getSmall() {
        return small;
    }
}
