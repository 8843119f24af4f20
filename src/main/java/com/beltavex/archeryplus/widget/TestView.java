/*
 * Touch-driven view that stamps a target image at the finger position into an offscreen bitmap
 * sized to the view, then shows that bitmap on each draw. Moves store the latest point under key 0
 * and invalidate. onDraw first copies the bitmap to the screen and then paints the stored point
 * into the bitmap, so each new marker appears on the following frame.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TestView extends View {
    private Paint paint;
    private Bitmap bitmap;
    /**
     * Only key 0 is ever written, so at most one point is stored and each move replaces it.
     */
    private Map<Integer,Point> map = new ConcurrentHashMap<>();
    public TestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        mCanvas = new Canvas();
    }

    public TestView(Context context) {
        this(context,null);
    }

    public TestView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each size change allocates a new empty bitmap, dropping anything drawn before.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas.setBitmap(bitmap);
    }

    private Canvas mCanvas;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(bitmap!=null){

            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
        // The bitmap is never cleared, so every marker painted into it stays, leaving a trail of
        // past positions.
        drawPoint(mCanvas);
    }

    private void drawPoint(Canvas canvas) {
        Set<Integer> keys = map.keySet();
        for (Integer key:
                keys) {
            Point point = map.get(key);
            if(point!=null){
                Drawable arrow = ContextCompat.getDrawable(getContext(), R.mipmap.target);
                int intrinsicWidth = arrow.getIntrinsicWidth();
                int intrinsicHeight = arrow.getIntrinsicHeight();
                // Centres the image on the point, e.g. a 40 by 40 image at (100, 100) spans (80,
                // 80) to (120, 120).
                arrow.setBounds(point.x - intrinsicWidth / 2,
                        point.y - intrinsicHeight / 2, point.x+ intrinsicWidth / 2,
                        point.y + intrinsicHeight / 2);
                arrow.draw(canvas);
            }

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                Loger.e("ACTION_DOWN");

                break;
            case MotionEvent.ACTION_MOVE:
                Loger.e("ACTION_MOVE");
                map.put(0, new Point((int) event.getX(),(int) event.getY()));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                Loger.e("ACTION_UP");
                break;
        }
        // Returning true for every action, including the down event, keeps the following move
        // events coming to this view.
        return true;
    }
}
