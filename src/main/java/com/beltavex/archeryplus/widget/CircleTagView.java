/*
 * Fills a circle in the colour read from XML and centres an optional drawable on it. The
 * constructor reads the attributes once, and onDraw sizes the circle to the smaller view side.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.beltavex.archeryplus.R;

public class CircleTagView extends View {
  Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int color;
  private Drawable drawable;

  public CircleTagView(Context context) {
    this(context, null);
  }

  public CircleTagView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleTagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleTagView);
    // Red is used when the layout sets no digitalColor.
    color = ta.getColor(R.styleable.CircleTagView_digitalColor, Color.RED);
    drawable = ta.getDrawable(R.styleable.CircleTagView_digitalDrawable);
    ta.recycle();
    paint.setColor(color);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();
    int size = Math.min(width, height);
    int x = width / 2;
    int y = height / 2;
    // A 100x60 view gets a circle of radius 30 centred at (50,30).
    canvas.drawCircle(x, y, size / 2, paint);
    if (drawable == null) {
      return;
    }
    int dHeight = drawable.getIntrinsicHeight();
    int dWidth = drawable.getIntrinsicWidth();
    // The drawable keeps its intrinsic size, so it can spill past the circle. Integer halving
    // trims odd sizes: a 25px width gives bounds 24px wide.
    drawable.setBounds(x - dWidth / 2, y - dHeight / 2, x + dWidth / 2, y + dHeight / 2);
    drawable.draw(canvas);
  }
}
