/*
 * Shows a target image and lets the user place up to twelve shot marks by touch, magnifying the
 * target while a finger is down. onTouchEvent writes the current touch into map under key
 * position, updates longPress and the pan offsets, then calls invalidate. onDraw paints the plain
 * or doubled bitmap, and drawDot paints every mark from map with the same offsets. Lifting the
 * finger turns the live mark into a completed one and advances position.
 */
package com.beltavex.archeryplus.widget.target;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 可以缩放的靶纸view
 */
public class ScaleTargetView extends View {
    /**
     * Decoded once in the constructor; onDraw draws it directly or through matrix.
     */
    private Bitmap bitmap;
    private Matrix matrix;
    /**
     * The matrix takes this value only in the constructor, and drawDot hardcodes the same factor
     * of two, so changing it alone would misalign marks with the enlarged image.
     */
    private float scale = 2;//长按放大的scale的值
    /**
     * Set to 60 dp in pixels, for example 180 px at density 3; the live mark is drawn this far
     * above the finger.
     */
    private float translateY;//长按的时候，目标点上移的真实位置
    /**
     * Keyed by shot index; the entry at position is overwritten on every touch event until release
     * marks it complete.
     */
    HashMap<Integer,TargetPoint> map = new HashMap<Integer,TargetPoint>();
    Paint paint;
    /**
     * 可以记录已经点了几枪 ,
     */
    int position = 0;
    /**
     * True from ACTION_DOWN until ACTION_UP; selects the magnified layout in onDraw and drawDot.
     */
    boolean longPress;
    /**
     * Negated finger distance from the view centre; reset to zero on release.
     */
    private float offsetX;
    private float offsetY;
    private float downX;
    private float downY;
    private GestureDetector detector;
    private final String TAG = "msg";

    /**
     * Mark in plain view coordinates; complete is false for the live mark and true once the finger
     * lifts.
     */
    class TargetPoint{
        private float x;
        private float y;
        private boolean complete;

        public TargetPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Returns this so a point can be built and flagged in one expression.
         */
        public TargetPoint setComplete(boolean complete) {
            this.complete = complete;
            return this;
        }
    }
    public ScaleTargetView(Context context) {
        this(context,null);
    }

    public ScaleTargetView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleTargetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.target_10);
        matrix = new Matrix();
        matrix.setScale(scale,scale);
        translateY = 60*(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth()/2;
        float cy = getHeight()/2;
        if(longPress){
            // The doubled copy is centred at the view centre plus the offset, so the spot under
            // the finger stays under it. Example: in a 1000 px wide view with a touch at x 600,
            // offsetX is -100 and the copy is centred at 400. The spot that was 100 px right of
            // centre is now 200 px right, at 600.
            Bitmap map = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,false);
            canvas.drawBitmap(map,cx - map.getWidth()/2+offsetX,cy - map.getHeight()/2+offsetY,paint);
        }else {
            canvas.drawBitmap(bitmap,cx-bitmap.getWidth()/2,cy-bitmap.getHeight()/2,paint);
        }
        // Marks are painted after the bitmap so they appear on top.
        drawDot(canvas);
        if(longPress){
            Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.target_big);
            int iw = drawable.getIntrinsicWidth();
            int ih = drawable.getIntrinsicHeight();
            Rect rect = new Rect();
            rect.left = (int) (cx-iw/2);
            rect.top = (int)(cy - ih /2);
            rect.right = (int)(cx + iw/2);
            rect.bottom = (int)(cy + ih/2);
        }else{
            Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.target);
            int iw = drawable.getIntrinsicWidth();
            int ih = drawable.getIntrinsicHeight();
            Rect rect = new Rect();
            rect.left = (int) (cx-iw/2);
            rect.top = (int)(cy - ih /2);
            rect.right = (int)(cx + iw/2);
            rect.bottom = (int)(cy + ih/2);
        }

    }

    /**
     * 显示落点
     */
    private void drawDot(Canvas canvas){
        float cx = getWidth()/2;
        float cy = getHeight()/2;
        Iterator<Map.Entry<Integer, TargetPoint>> iterator = map.entrySet().iterator();
        //绘制标记位置
        while(iterator.hasNext()){
            Map.Entry<Integer, TargetPoint> next = iterator.next();
            TargetPoint value = next.getValue();
            Drawable drawable = ContextCompat.getDrawable(getContext(),longPress?R.drawable.target_big:R.drawable.target);
            int w = drawable.getIntrinsicWidth();
            int h  = drawable.getIntrinsicHeight();
            Rect rect = new Rect();
            if(longPress){
                // Completed marks map to cx + 2*(value.x - cx) + offsetX, the same transform as
                // the enlarged bitmap; the live mark stays at the finger's x.
                float x = value.complete?(value.x+ offsetX +(value.x - cx)):value.x;
                // Raising the live mark by translateY at double scale corresponds to translateY/2
                // on the plain target, which is the amount subtracted when the shot is stored.
                float y = value.complete?(value.y+offsetY+(value.y - cy)):(value.y-translateY);

                rect.left = (int) (x - w/2);
                rect.top = (int) (y-h/2) ;
                rect.right = (int) (x+w/2);
                rect.bottom = (int) (y+h/2) ;
                drawable.setBounds(rect);
            }else{
                // Plain mode uses the stored coordinates unchanged.
                float x = value.x;
                float y = value.y;
                rect.left = (int) (x - w/2);
                rect.top = (int) (y-h/2) ;
                rect.right = (int) (x+w/2);
                rect.bottom = (int) (y+h/2) ;
                drawable.setBounds(rect);
            }
            drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX()-(getWidth()/2);
        float dy = event.getY()-(getHeight()/2);
        // Every event, including the release, first records the raw touch as an incomplete mark.
        map.put(position,new TargetPoint(event.getX(),event.getY()));
        float dx1 = event.getX()-(getWidth()/2);
        float dy1 = event.getY()-(getHeight()/2)-translateY/2;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Negating the distance pans the enlarged image so the touched spot stays under
                // the finger.
                offsetX = -dx;
                offsetY = -dy;
                longPress = true;
                Log.d(TAG, dx + " x y "+dy);
                Log.d(TAG, offsetX + "offset"+offsetY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on every move so the alignment follows the finger.
                offsetX = -dx;
                offsetY = -dy;
                Log.d(TAG, dx + " x y "+dy);
                Log.d(TAG, offsetX + "offset"+offsetY);
                break;
            case MotionEvent.ACTION_UP:
                offsetX = -dx;
                offsetY = -dy;
                Log.d(TAG, dx + " x y "+dy);
                Log.d(TAG, offsetX + "offset"+offsetY);
                // Stores the plain-target point that was shown under the raised live mark.
                map.put(position,new TargetPoint(event.getX(),event.getY()-translateY/2).setComplete(true));
                longPress = false;
                // Once position reaches 11 it stays there, so every later shot replaces entry 11.
                if(position<11){
                    position++;
                }
                offsetX = 0;
                offsetY = 0;
                break;
        }
        TargetPoint point = map.get(0);
        invalidate();
        // Returning true claims the gesture, so move and up events keep arriving here.
        return true;
    }
}
