/*
 * Draws a line chart with one point per LineEntry in equal-width columns, scaled so the largest
 * value sits 20 dp below the top. onDraw builds two paths point by point through childDraw: one
 * closed down to the baseline and filled with a vertical gradient, and one stroked as the line. It
 * then draws a ring at each point, the value above it and the key below it. setData replaces the
 * list and triggers a redraw; nothing is drawn while the list is null or empty.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.beltavex.archeryplus.util.NumberUtils;

import java.util.List;

/**
 * 折现图
 */
public class LineChart extends View {
    private List<LineEntry> data;
    Paint paint;
    //像素密度
    private float density;
    /**
     * scaledDensity sizes the label text so it follows the user's font scale; density sizes
     * margins and dots.
     */
    private float scaledDensity;

    public void setData(List<LineEntry> data) {
        this.data = data;
        invalidate();
    }

    /**
     * Gradient colors for the filled area, top color then bottom color.
     */
    private int high= Color.parseColor("#779FDD");
    private int low=Color.parseColor("#EDF3FF");


    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);

        density = getResources().getDisplayMetrics().density;
        scaledDensity = getResources().getDisplayMetrics().scaledDensity;

    }

    /**
     * 获取最大值
     */
    private float getMax() {
        if (data==null || data.size()==0){
            return 0;
        }
        // Starting at 0 makes the maximum 0 when all values are negative as well.
        float max = 0;
        for (int i = 0; i < data.size(); i++) {
            max = Math.max(max, data.get(i).getValue());
        }

        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = getWidth();
        int h = getHeight();

        if (data!=null && data.size()>0){
            float max = getMax();

            Path path = new Path();
            // 20 dp in pixels, rounded: the bands above the highest point and below the baseline
            // that hold the value text and key labels.
            int space = (int) (density * 20 + 0.5f);
            // Pixels per unit value, with 20 dp left free at the top and bottom. An all-zero data
            // set makes max 0, so the scale is 0 and every point sits on the bottom line.
            float H = max > 0 ? (h - space*2) / max : 0;
            // Column width by integer division; each point sits at the column center, lain*i +
            // lain/2. With w 700 and 7 points, lain is 100 and x runs 50, 150 … 650; with h 400,
            // density 2 and max 10, space is 40, H is 32 and value 5 lands at y = 400 - 40 - 160 =
            // 200.
            int lain = w / data.size();

            /**
             * 折线图
             */
            paint.setStyle(Paint.Style.FILL);
            // Vertical gradient over the full view height; CLAMP keeps the end colors beyond its
            // ends.
            LinearGradient linearGradient = new LinearGradient(getWidth() /2, 0,
                    getWidth() / 2, getHeight(), high, low, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            Path path2 = new Path();
            for (int i = 0; i < data.size(); i++) {
                childDraw(i, lain, h - space, H, path, path2);
                // 填充区域闭合到底部
                if(i!=0 && i==data.size()-1){
                    path.lineTo(lain * i + lain / 2, (h - space));
                    path.lineTo(lain / 2, (h - space));
                    path.close();
                }
            }
            canvas.drawPath(path, paint);
            // Shader cleared so the stroked line uses the plain color instead of the gradient.
            paint.setShader(null);
            paint.setColor(Color.parseColor("#7496FF"));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path2, paint);


            for (int i = 0; i < this.data.size(); i++) {
                float x = lain * i + lain / 2;
                float y = h - space - data.get(i).getValue() * H;

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.parseColor("#7496FF"));
                // A colored 4 dp dot covered by a 2 dp white dot, forming a ring.
                canvas.drawCircle(x, y, 4*density + 0.5f, paint);
                paint.setColor(Color.parseColor("#ffffff"));
                canvas.drawCircle(x, y, 2*density + 0.5f, paint);

                paint.setStyle(Paint.Style.STROKE);
                paint.setTextSize(9 * scaledDensity + 0.5f);
                paint.setTextAlign(Paint.Align.CENTER);

                drawTopValue(canvas, space, i, x, y);
                // More than 7 keys are drawn slanted; up to 7 stay horizontal.
                if (data.size()>7){
                    drawSlopeBottom(canvas, space, i, x);
                }else {
                    drawBottom(canvas, space, i, x);
                }


            }
        }


    }

    private void drawTopValue(Canvas canvas, int space, int i, float x, float y) {
        String intValue = NumberUtils.getIntValue(data.get(i).getValue());
        // The text is cut to its first three characters.
        if (intValue.length()>3){
            intValue = intValue.substring(0,3);
        }
        Rect rect = new Rect();
        paint.getTextBounds(intValue, 0, intValue.length(), rect);
        paint.setColor(Color.parseColor("#333333"));
        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Baseline that vertically centers the text half a margin above the point: the center,
        // plus half the font height, minus its descent.
        int baseline = (int) (y - space / 2 + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom);
        canvas.drawText(intValue, x, baseline, paint);
    }

    private void drawBottom(Canvas canvas, int space, int i, float x) {
        paint.setColor(Color.parseColor("#999999"));
        Rect rect = new Rect();
        paint.getTextBounds(data.get(i).getKey(), 0, data.get(i).getKey().length(), rect);

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the key vertically in the bottom 20 dp band.
        int baseline = getHeight() - space / 2  + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        canvas.drawText(data.get(i).getKey(), x, baseline, paint);
    }

    private void drawSlopeBottom(Canvas canvas, int space, int i, float x) {
        paint.setColor(Color.parseColor("#999999"));
        Rect rect = new Rect();
        paint.getTextBounds(data.get(i).getKey(), 0, data.get(i).getKey().length(), rect);

        Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Saved and restored so the translation and rotation affect only this label.
        canvas.save();
        canvas.translate(x,getHeight() - space / 2 );
        // Rotated 45 degrees counter-clockwise about its anchor at the column center in the bottom
        // band.
        canvas.rotate(-45);
        int baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        canvas.drawText(data.get(i).getKey(), 0, baseline, paint);
        canvas.restore();

    }

    /**
     * h is the baseline y (view height minus margin), not the view height; the first point starts
     * both paths and each later one extends them.
     */
    private void childDraw(int i, int lain, int h, float H, Path path, Path path2) {
        float x = lain * i + lain / 2 ;
        float y = h - data.get(i).getValue() * H;

        if (i==0){
            path.moveTo(x,y);
            path2.moveTo(x,y);

        }else {
            path.lineTo(x,y );
            path2.lineTo(x,y );

        }
    }
}
