/*
 * A full-size overlay view that draws the battle_room_msg icon, first placed 15dp from the right
 * edge and 80dp from the bottom. The user can drag the icon by a touch that starts on it, and taps
 * are reported to a listener set through setOnClickListener. onDraw builds the icon rectangle
 * once; after that, onTouchEvent moves it by each move delta and redraws. A GestureDetector fed
 * every event turns single taps into click calls.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

public class DragImage extends View {

    public DragImage(Context context) {
        this(context,null);
    }

    private GestureDetector detector;

    GestureDetector.OnGestureListener onGestureListener= new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(clickListener!=null){
                clickListener.onClick(DragImage.this);
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * Holds the listener in its own field instead of View's, so only the detector's single-tap
     * callback invokes it.
     */
    View.OnClickListener clickListener;

    public DragImage(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DragImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, onGestureListener);
    }

    private float centerX;
    private float centerY;
    /**
     * Icon bounds in view pixels; null until the first onDraw, after which only dragging changes
     * it.
     */
    private Rect rectF;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        int id = R.mipmap.battle_room_msg;
        Drawable drawable = ContextCompat.getDrawable(getContext(), id);

        float density = getResources().getDisplayMetrics().density;

        // Recomputed on every draw but used only when the rectangle is first built. For example,
        // at density 2 with a 1080px width and a 60px icon, centerX = 1080 - 30 - 30 = 1020.
        centerX = width-density*15-drawable.getIntrinsicWidth()/2;

        centerY=height-80*density-drawable.getIntrinsicHeight()/2;
        if(rectF==null) {
            rectF = new Rect();
            rectF.left = (int) (centerX - drawable.getIntrinsicWidth() / 2);
            rectF.right = (int) (centerX + drawable.getIntrinsicWidth() / 2);
            rectF.top = (int) (centerY - drawable.getIntrinsicHeight() / 2);
            rectF.bottom = (int) (centerY + drawable.getIntrinsicHeight() / 2);
        }

        drawable.setBounds(rectF.left, rectF.top, rectF.right, rectF.bottom);
        drawable.draw(canvas);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event before the switch, so a tap on the icon is reported even
        // though a down inside the icon returns early.
        detector.onTouchEvent(event);
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true for a down inside the icon claims the rest of the gesture, so its
                // move events arrive here; a down elsewhere goes to the default handling.
                if(rectF.contains((int) event.getX(),(int) event.getY())){
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the previous event, and then the reference point is
                // reset, so the icon follows the finger step by step: a down at 100, then moves to
                // 112 and 115, shift it 12 and then 3. The rectangle fields are ints, so a
                // compound add truncates fractions: an offset of 2.7 moves the icon 2px.
                offsetX = event.getX() - downX;
                offsetY = event.getY() - downY;
                rectF.left+=offsetX;
                rectF.right+=offsetX;
                rectF.top+=offsetY;
                rectF.bottom+=offsetY;
                invalidate();
                downX = event.getX();
                downY = event.getY();
                break;
        }
        return super.onTouchEvent(event);
    }

    float downX, downY, offsetX, offsetY;
}
