// Replacement for DanmukuLight's DanMuView (com.anbetter.danmuku, not served here), doing the real
// work in a plain View: comments added with add() fly from the right edge to the left on as many
// lanes as the view's height holds, each lane taking a new comment once the last one has moved clear.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DanMuView extends View {

    /** Speed in dp per second. */
    private static final float SPEED_DP = 120;
    private static final float LANE_GAP_DP = 6;

    private static class Flying {
        String text;
        int color;
        float size;
        float width;
        int lane;
        long start;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Flying> flying = new ArrayList<>();
    private final List<DanMuModel> waiting = new ArrayList<>();
    private final float density;
    private boolean prepared;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanMuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setShadowLayer(2 * density, 0, 0, Color.BLACK);
    }

    /** Starts showing comments. */
    public void prepare() {
        prepared = true;
        invalidate();
    }

    /** Drops every comment and stops. */
    public void release() {
        prepared = false;
        flying.clear();
        waiting.clear();
        invalidate();
    }

    public void add(DanMuModel model) {
        waiting.add(model);
        invalidate();
    }

    private float laneHeight(float textSizePx) {
        return textSizePx + LANE_GAP_DP * density;
    }

    /** Puts waiting comments on free lanes. */
    private void launch(long now) {
        Iterator<DanMuModel> it = waiting.iterator();
        while (it.hasNext()) {
            DanMuModel model = it.next();
            float size = model.getTextSize() * getResources().getDisplayMetrics().scaledDensity;
            int lanes = Math.max(1, (int) (getHeight() / laneHeight(size)));
            int lane = freeLane(lanes, now);
            if (lane < 0) {
                return;
            }
            paint.setTextSize(size);
            Flying f = new Flying();
            f.text = model.getText().toString();
            f.color = model.getTextColor();
            f.size = size;
            f.width = paint.measureText(f.text);
            f.lane = lane;
            f.start = now;
            flying.add(f);
            it.remove();
        }
    }

    private int freeLane(int lanes, long now) {
        for (int lane = 0; lane < lanes; lane++) {
            boolean free = true;
            for (Flying f : flying) {
                if (f.lane == lane && x(f, now) + f.width + 20 * density > getWidth()) {
                    free = false;
                    break;
                }
            }
            if (free) {
                return lane;
            }
        }
        return -1;
    }

    private float x(Flying f, long now) {
        return getWidth() - (now - f.start) * SPEED_DP * density / 1000f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || getWidth() == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        launch(now);
        Iterator<Flying> it = flying.iterator();
        while (it.hasNext()) {
            Flying f = it.next();
            float x = x(f, now);
            if (x + f.width < 0) {
                it.remove();
                continue;
            }
            paint.setColor(f.color);
            paint.setTextSize(f.size);
            canvas.drawText(f.text, x, f.lane * laneHeight(f.size) + f.size, paint);
        }
        if (!flying.isEmpty() || !waiting.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }
}
