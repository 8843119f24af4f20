/*
 * Draws a twelve-column bar chart of counts keyed by the labels X, 10 down to 1, and M, taken from
 * a map handed in through setData. Each draw asks getMaxValue for a pixels-per-count scale so the
 * largest count fills the view height minus 60dp. A nonzero count gets a rounded bar with a
 * gradient chosen by getLinearShader from its label, and the number is printed above it. A zero
 * count gets a 2dp grey stub. Labels run along a 20dp strip at the bottom, and a finger lift
 * toggles a selected column index.
 */
package com.beltavex.archeryplus.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

import java.util.Map;

public class ColoumChart extends View {
    Map<String, Integer> map;
    /**
     * Fixed column order: position i sets the horizontal slot of column i, and each label is also
     * the map key read for that column.
     */
    private String[] scoreType = {"X", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1", "M"};
    private int[] heights = new int[12];
    /**
     * Used as both the x and y corner radius of every bar, 8dp converted to pixels.
     */
    private int radius = ScreenInfo.dip2px(getContext(), 8);
    /**
     * Despite its name, holds the pixels-per-count scale returned by getMaxValue, and it is
     * recomputed on every draw.
     */
    private float maxValue;
    /**
     * Multiplies each bar height; onDraw sets it to 1 before drawing, so bars appear at full
     * height.
     */
    private float fraction;
    private ValueAnimator valueAnimator;
    /**
     * Column chosen by the last finger lift; -1 means no column is chosen.
     */
    int index = -1;

    public ColoumChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColoumChart(Context context) {
        this(context, null);
    }

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColoumChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Cancels any running animator before the new map is stored, then invalidates so the next
     * onDraw reads the new counts. The map is kept by reference.
     */
    public void setData(Map<String, Integer> map) {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        this.map = map;
        invalidate();
    }

    /**
     * Returns a scale, not a maximum: the usable height (view height minus 60dp) divided by the
     * largest non-null count. For example, a 460px view with 60dp = 120px leaves 340px, and a
     * largest count of 17 gives 20px per count. When every count is 0 or null, or the map is
     * empty, it returns 0 instead of dividing by zero. The map must already be set.
     */
    public float getMaxValue() {
        int max = 0;
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            Integer value = entry.getValue();
            if(value!=null){
                max = Math.max(value, max);
            }
        }
        if (max == 0) {
            return 0;
        }
        return (getHeight() - ScreenInfo.dip2px(getContext(), 60)) / (float) max;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
       // Only a finger lift changes the selection; down and move events go straight to the default
       // handling.
       if(event.getAction()==MotionEvent.ACTION_UP){
           float x = event.getX();
           int width = getWidth() / 12;
           // Adds 1 unless x falls exactly on a slot boundary. With a 1080px view each slot is
           // 90px, so x = 100 gives 1.11 + 1, truncated to column 2, and x = 45 gives column 1.
           int mod = x % width > 0 ? 1 : 0;
           int column = (int) (x / width + mod);

           // Lifting again on the column that is already chosen clears the choice back to -1.
           if(column==index){
               index = -1;
           }else {
               index =  (int) (x / width + mod);
           }
       }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(map==null){
            return;
        }
        // The bar is 13dp wide; the slot width comes from integer division of the view width by
        // 12.
        int width = ScreenInfo.dip2px(getContext(), 13);
        int one = getWidth() / 12;
        paint.setTextSize(ScreenInfo.sp2px(getContext(), 10));
        paint.setColor(ContextCompat.getColor(getContext(), R.color.orange_light));
        // A 20dp strip is reserved at the bottom for labels, so every bar bottom sits at drawH +
        // includeHeight, which is the view height minus 20dp.
        int includeHeight = ScreenInfo.dip2px(getContext(), 20);
        paint.setTextAlign(Paint.Align.CENTER);
        int drawH = getHeight() - includeHeight * 2;
        maxValue = getMaxValue();
        fraction = 1;
        // Replaces the 10sp size set above before any text is drawn, so all text is 12sp.
        paint.setTextSize(ScreenInfo.sp2px(getContext(), 12));
        for (int i = 0; i < scoreType.length; i++) {
            String score = scoreType[i];
            Integer integer = map.get(score);
            int scoreValue = integer;
            //画分数
            int dx = (i) * one + one / 2;

            // Each bar is centred in its slot at dx = i * one + one / 2; for example, with 90px
            // slots, column i = 2 is centred at 225.
            if(scoreValue!=0) {
                RectF rect = new RectF();
                rect.left = (dx - width / 2);
                rect.right = (dx + width / 2);
                rect.bottom = drawH + includeHeight;
                // The bar height is count × scale × fraction; at 20px per count, a count of 5
                // draws 100px tall.
                rect.top = rect.bottom - scoreValue * maxValue * fraction;

                paint.setStyle(Paint.Style.FILL);
                // The shader is set only for the fill and is cleared right after, so the text
                // drawn next uses a plain color.
                paint.setShader(getLinearShader(score));
                canvas.drawRoundRect(rect, radius, radius, paint);
                paint.setShader(null);
                paint.setStyle(Paint.Style.STROKE);

                Rect rec = new Rect();
                String string = scoreValue + "";
                paint.getTextBounds(string, 0, string.length(), rec);

                paint.setColor(ContextCompat.getColor(getContext(), R.color.black_3));


                Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
                // Places the vertical centre of the count text about 10dp above the bar top: half
                // the font height is added and the font's bottom offset is subtracted to get a
                // baseline.
                int baseline = (int) (rect.top - ScreenInfo.dip2px(getContext(), 10) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
                canvas.drawText(string, dx, baseline, paint);
            }else{
                paint.setStyle(Paint.Style.FILL);
                RectF rect = new RectF();
                rect.left = (dx - width / 2);
                rect.right = (dx + width / 2);
                rect.bottom = drawH + includeHeight;
                // A zero count still draws a 2dp stub, so an empty column stays visible.
                rect.top = rect.bottom - ScreenInfo.dip2px(getContext(), 2);
                paint.setColor(Color.parseColor("#D8D8D8"));
                canvas.drawRoundRect(rect, radius, radius, paint);
            }

            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);

            paint.setColor(ContextCompat.getColor(getContext(), R.color.black_9));
            Rect rect = new Rect();
            paint.getTextBounds(score, 0, score.length(), rect);
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            // Centres the label vertically in the bottom strip, at the view height minus 10dp.
            int baseline = (getHeight() - includeHeight / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
            canvas.drawText(score, dx, baseline, paint);
        }
    }

    /**
     * Pairs labels into color bands: X/10/9, 8/7, 6/5, 4/3 and 2/1. M and any other label get a
     * flat app background color. Every gradient runs from y = 0 to the full view height, so each
     * bar shows only the slice of the gradient that matches its own vertical position.
     */
    public LinearGradient getLinearShader(String index) {
        LinearGradient linearGradient = null;
        switch (index) {
            case "X":
            case "10":
            case "9":
                int linear = Color.parseColor("#FFEE8A");
                int linear1 = Color.parseColor("#FFDF74");
                linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), linear, linear1, Shader.TileMode.MIRROR);
                break;
            case "8":
            case "7":

                int linear3 = Color.parseColor("#FF8488");
                int linear4 = Color.parseColor("#E96568");
                linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), linear3, linear4, Shader.TileMode.MIRROR);
                break;
            case "6":
            case "5":
                int linear5 = Color.parseColor("#9FF6FF");
                int linear6 = Color.parseColor("#65D4FF");
                linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), linear5, linear6, Shader.TileMode.MIRROR);
                break;
            case "4":
            case "3":
                int linear7 = Color.parseColor("#AEAEAE");
                int linear8 = Color.parseColor("#999999");
                linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), linear7, linear8, Shader.TileMode.MIRROR);
                break;
            case "2":
            case "1":
                int linear9 = Color.parseColor("#F0F0F0");
                int linear10 = Color.parseColor("#F0F0F0");
                linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), linear9, linear10, Shader.TileMode.MIRROR);
                break;
            case "M":
                int appbgcolor2 = ContextCompat.getColor(getContext(), R.color.appbgcolor);
                linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), appbgcolor2, appbgcolor2, Shader.TileMode.MIRROR);
                break;

            default:
                int appbgcolor = ContextCompat.getColor(getContext(), R.color.appbgcolor);
                linearGradient = new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), appbgcolor, appbgcolor, Shader.TileMode.MIRROR);
                break;

        }
        return linearGradient;
    }
}
