/*
 * Draws star icons at points on a circle around the view centre, with the pattern chosen by an
 * achievement code. setAchievement stores the code and requests a redraw. onDraw sets the centre
 * fields and dispatches to drawOne, drawTwo or drawFour, which place stars through drawLeft and
 * drawRight. The public helpers read centerX and centerY, so onDraw must have set them first.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;

public class CircleStarView extends View {

  private int height;
  private int width;
  /**
   * Each drawing helper overwrites this with half the view width minus half the icon width, so the
   * value onDraw sets never reaches a star.
   */
  private int radius;
  private String achievement;
  private int circle;
  private int centerX, centerY;

  public CircleStarView(Context context) {
    this(context, null);
  }

  public CircleStarView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CircleStarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    float scale = getResources().getDisplayMetrics().density;

    // 获取View的宽度（减去5dp边距）
    width = (int) (getWidth() - (5 * scale));
    height = (int) (getHeight() - (5 * scale));

    centerX = getWidth() / 2;
    centerY = getHeight() / 2;

    radius = width / 2;

    if (!TextUtils.isEmpty(achievement)) {
      // A null, empty or unknown code draws nothing. SS3 and SS5 stack patterns: one plus two
      // stars, and four plus one.
      switch (achievement) {
        case "SS1":
          drawOne(canvas);
          break;
        case "SS2":
          drawTwo(canvas);
          break;
        case "SS3":
          drawOne(canvas);
          drawTwo(canvas);
          break;
        case "SS4":
          drawFour(canvas);
          break;
        case "SS5":
          drawFour(canvas);
          drawOne(canvas);
          break;
        default:
          break;
      }
    }
  }

  public void drawTwo(Canvas canvas) {
    drawLeft(canvas, 60);
    drawRight(canvas, 60);
  }

  public void drawFour(Canvas canvas) {
    drawTwo(canvas);
    // With centre (100,100) and radius 80, the 30 degree pair lands at x = 100 ± 69, y = 140,
    // above the 60 degree pair.
    drawLeft(canvas, 30);
    drawRight(canvas, 30);
  }

  /**
   * Draws a star on the vertical line through centerX, with centerX plus radius as its vertical
   * centre. SS5 uses the larger image.
   */
  public void drawOne(Canvas canvas) {
    Drawable icon = ContextCompat.getDrawable(getContext(),
        "SS5".equals(achievement) ? R.mipmap.rating_star_big : R.mipmap.rating_star);
    int half = icon.getIntrinsicWidth() / 2;
    radius = getWidth() / 2 - half;

    // 垂直位置取 centerX + radius
    int iconY = radius + centerX;
    icon.setBounds(centerX - half, iconY - half, centerX + half, iconY + half);
    icon.draw(canvas);
  }

  /**
   * 绘制点
   *
   * @param canvas canvas
   * @param degree 角度
   */
  public void drawRight(Canvas canvas, int degree) {
    //画点 便于取角度
    Paint paint1 = new Paint();
    paint1.setColor(Color.RED);
    // A default Paint draws this as a single red pixel at the centre.
    canvas.drawPoint(centerX, centerY, paint1);

    Drawable icon = ContextCompat.getDrawable(getContext(),
        "SS5".equals(achievement) ? R.mipmap.rating_star_big : R.mipmap.rating_star);
    int half = icon.getIntrinsicWidth() / 2;
    // Pulling the radius in by half the icon keeps the icon inside the width: a 200px view and a
    // 40px icon give 100 - 20 = 80.
    radius = getWidth() / 2 - half;

    // Canvas y grows downward, so a positive sine places the star below the centre. At 60 degrees
    // with radius 80 this gives (140,169).
    int mx = (int) (centerX + radius * Math.cos(Math.toRadians(degree)));
    int my = (int) (centerY + radius * Math.sin(Math.toRadians(degree)));
    icon.setBounds(mx - half, my - half, mx + half, my + half);
    icon.draw(canvas);
  }

  /**
   * 绘制点
   *
   * @param canvas canvas
   * @param degree 角度
   */
  public void drawLeft(Canvas canvas, int degree) {
    Drawable icon = ContextCompat.getDrawable(getContext(),
        "SS5".equals(achievement) ? R.mipmap.rating_star_big : R.mipmap.rating_star);
    int half = icon.getIntrinsicWidth() / 2;
    radius = getWidth() / 2 - half;

    // Subtracting the cosine term mirrors drawRight, so 60 degrees gives (60,169).
    int mx = (int) (centerX - radius * Math.cos(Math.toRadians(degree)));
    int my = (int) (centerY + radius * Math.sin(Math.toRadians(degree)));
    icon.setBounds(mx - half, my - half, mx + half, my + half);
    icon.draw(canvas);
  }

  public void setAchievement(String achievement) {
    this.achievement = achievement;
    invalidate();
  }
}
