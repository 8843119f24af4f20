/*
 * An image view that shows a circular crop of a bitmap, draws an optional frame drawable at its
 * top-left, and places a target drawable at the view centre, moved by a given offset.
 * setImageBitmap(Bitmap,int,int) crops the bitmap, recycles the source, stores the offset and asks
 * for a redraw. onDraw then layers the frame and the target over the cropped image.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

public class GlassImage extends AppCompatImageView {

    /**
     * circleCrop reuses this paint and leaves the last bitmap shader set on it.
     */
    Paint paint;
    private Drawable boundleDrawable;
    /**
     * centerX and centerY are recomputed on each draw; gapX and gapY are the target's pixel offset
     * from the centre.
     */
    private int centerX, centerY, gapX, gapY;

    private Drawable tickDrawable;

    public GlassImage(Context context) {
        this(context, null);
    }

    public GlassImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlassImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        // Loaded once here; its intrinsic size sets the target's bounds on each draw.
        tickDrawable = ContextCompat.getDrawable(getContext(), R.drawable.target_big);
    }

    /**
     * The frame appears on the next draw, because this setter does not call invalidate.
     */
    public void setBoundleDrawable(Drawable boundleDrawable) {
        this.boundleDrawable = boundleDrawable;
    }

    /**
     * Cuts the largest centred square and masks it to a circle: a 300x200 bitmap gives min 200, x
     * 50 and y 0, the shader moves by (-50, 0), and a circle of radius 100 fills a 200x200 output.
     * Null input returns null.
     */
    private Bitmap circleCrop(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = (bitmap.getWidth());
        int height = (bitmap.getHeight());
        int min = Math.min(width, height);
        int x = (bitmap.getWidth() - min) / 2;
        int y = (bitmap.getHeight() - min) / 2;

        Bitmap output = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        //用原图作为画笔的着色器
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-x, -y);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        //画出一个圆形
        canvas.drawCircle(min / 2f, min / 2f, min / 2f, paint);

        return output;
    }

    public void setImageBitmap(Bitmap bitmap, int gapX, int gapY) {
        Bitmap bitmap1 = circleCrop(bitmap);
        // The source bitmap is recycled after cropping, so callers must not use the bitmap they
        // passed in afterwards.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        this.gapX = gapX;
        this.gapY = gapY;
        super.setImageBitmap(bitmap1);
        invalidate();
    }

    /**
     * 绘制边框图和偏移后的靶标。
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        if (boundleDrawable != null) {
            // The local names are swapped, but setBounds still spans intrinsic width by intrinsic
            // height from the top-left corner.
            int width = boundleDrawable.getIntrinsicHeight();
            int height = boundleDrawable.getIntrinsicWidth();
            boundleDrawable.setBounds(0, 0, height, width);
            boundleDrawable.draw(canvas);
        }

        if (tickDrawable != null) {
            int width = tickDrawable.getIntrinsicWidth();
            int height = tickDrawable.getIntrinsicHeight();
            // Centres the target, then shifts it: in a 400 px wide view with a 40 px drawable and
            // gapX 10, left is 190 and right is 230.
            tickDrawable.setBounds(centerX - width / 2 + gapX, centerY - height / 2 + gapY, centerX + width / 2 + gapX, centerY + height / 2 + gapY);
            tickDrawable.draw(canvas);
        }
    }


}
