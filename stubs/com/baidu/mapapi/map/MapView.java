// Plain stand-in for Baidu's MapView (com.baidu.mapapi, not served here; the real map renders vendor
// tiles in native code): no map picture, a plain grid, with the markers and the info window placed
// around the map status target by Web Mercator projection at its zoom.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint gridPaint = new Paint();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        gridPaint.setColor(0xFFE0DCD3);
        dotPaint.setColor(Color.RED);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, as is onPause below; the SDK's MapView pauses and resumes its own map rendering
     * in these lifecycle calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Only removes child views such as the info window; the SDK's onDestroy also releases the map
     * and its resources.
     */
    public void onDestroy() {
        removeAllViews();
    }

    void refresh() {
        requestLayout();
        invalidate();
    }

    void showInfoWindow(InfoWindow window) {
        removeAllViews();
        if (window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        addView(window.view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refresh();
    }

    /** Screen point of a position for the current status. */
    private PointF project(LatLng point) {
        double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.status.zoom - 3);
        PointF target = mercator(map.status.target, world);
        PointF p = mercator(point, world);
        return new PointF(p.x - target.x + getWidth() / 2f, p.y - target.y + getHeight() / 2f);
    }

    private static PointF mercator(LatLng point, double world) {
        double x = (point.longitude + 180) / 360 * world;
        double lat = Math.toRadians(Math.max(-85, Math.min(85, point.latitude)));
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world;
        return new PointF((float) x, (float) y);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        InfoWindow window = map.infoWindow;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (window != null && child == window.view) {
                PointF p = project(window.position);
                int l = (int) (p.x - child.getMeasuredWidth() / 2f);
                int t = (int) (p.y - child.getMeasuredHeight()) + window.yOffset;
                child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
            } else {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = 48 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        for (MarkerOptions marker : map.markers) {
            if (marker.position == null) {
                continue;
            }
            PointF p = project(marker.position);
            Bitmap icon = marker.icon == null ? null
                    : BitmapFactory.decodeResource(getResources(), marker.icon.resourceId);
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                canvas.drawCircle(p.x, p.y, 8 * getResources().getDisplayMetrics().density, dotPaint);
            }
        }
    }
}
