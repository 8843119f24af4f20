/*
 * Draws a hexagon with two vertical sides, centred in the view, whose height equals the view
 * width. When a bitmap has been given, it is scaled to the whole view and cut to the hexagon
 * through an offscreen bitmap with SRC_IN. The hexagon outline is then stroked on top in
 * sideColor. With no bitmap, only the outline and a fixed centred text label are drawn. width,
 * height and radius come from onSizeChanged, which has to run before onDraw.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class SixLineImage extends View {
    private float sideWidth = 10;
    private int sideColor = Color.WHITE;
    private PorterDuffXfermode mPorterDuffXfermode;
    public Bitmap bgSrc;
    private int width;
    private int height;
    private Paint srcPaint;
    private Paint sidePaint;
    private int radius = 130;

    public SixLineImage(Context context) {
        this(context, null);
    }

    public SixLineImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SixLineImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SixLineImage);
        // 1 and 0 are positions in the SixLineImage styleable array: stroke width (default 2 dp)
        // and outline colour.
        sideWidth = ta.getDimensionPixelSize(1, ScreenInfo.dip2px(context,2));
        sideColor =  ta.getColor(0, ContextCompat.getColor(context,R.color.gym_barebow));
        ta.recycle();
        // Must run after the attributes are read, because sidePaint copies sideWidth and sideColor
        // when it is created.
        initPaint();
    }




    private void initPaint() {
        sidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sidePaint.setStyle(Paint.Style.STROKE);
        sidePaint.setStrokeWidth(sideWidth);
        sidePaint.setColor(sideColor);

        srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The hexagon's radius is half the width, so it is 2 × radius tall and √3 × radius wide.
        // For example, a width of 200 gives a hexagon 200 tall and about 173.2 wide.
        radius = width / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new offscreen bitmap is made for each draw, and the hexagon filled with srcPaint's
        // default FILL style serves as the mask.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap);
        drawPicture(canvas1, srcPaint);
        if (bgSrc != null) {
            // SRC_IN keeps the bitmap's pixels only where the mask already has alpha, so
            // everything outside the hexagon stays transparent.
            srcPaint.setXfermode(mPorterDuffXfermode);
            canvas1.drawBitmap(bgSrc, null, new RectF(0, 0, width, height), srcPaint);
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Clears the mode so later drawPicture calls with srcPaint draw normally again.
            srcPaint.setXfermode(null);
        }

        // The outline is drawn last so it sits over the image, and the stroke is centred on the
        // path.
        drawPicture(canvas,sidePaint);
        if(bgSrc==null){
            Paint paint=new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(ContextCompat.getColor(getContext(),R.color.black_9));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(ScreenInfo.sp2px(getContext(),14));
            String text="未上榜";
            Rect rect=new Rect();
            paint.getTextBounds(text,0,2,rect);
            Paint.FontMetricsInt fontMetricsInt=paint.getFontMetricsInt();
                paint.setTypeface(Typeface.DEFAULT);
            // Centres the text vertically: half the view height plus half the text box height,
            // minus the descent. For example, a height of 100, top -20 and bottom 6 give 50 + 13 -
            // 6 = 57.
            int baseLine= getHeight()/2+(fontMetricsInt.bottom-fontMetricsInt.top)/2-fontMetricsInt.bottom;
            canvas.drawText("未上榜",getWidth()/2,baseLine,paint);
        }

    }

    /**
     * Traces the hexagon from the top point to upper-left, lower-left, bottom, lower-right and
     * upper-right, then closes it. left is the x of the left sides and top is the y of the top
     * point; both centre the shape, for example 13.4 and 20 for a 200 x 240 view.
     */
    private void drawPicture( Canvas canvas,Paint paint) {
        float left = (float) ((width - Math.sqrt(3) * radius) / 2);

        float top = (float) ((height - radius * 2) / 2.0);
        Path path = new Path();
        path.moveTo((float) (left + Math.sqrt(3) * radius / 2), top);
        path.lineTo(left, top + radius / 2);
        path.lineTo(left, top + radius * 1.5f);
        path.lineTo((float) (left + Math.sqrt(3) * radius / 2), top + radius * 2);
        path.lineTo((float) (left + Math.sqrt(3) * radius), top + radius * 1.5f);
        path.lineTo((float) (left+Math.sqrt(3)*radius),top+radius/2.0f);
        path.lineTo((float) (left+Math.sqrt(3)*radius/2),top);
        path.close();
        canvas.drawPath(path,paint);
    }


    /**
     * Only this setter triggers a redraw when the bitmap changes.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bgSrc = bitmap;
        invalidate();
    }
}
