/*
 * Draws a five-star rating from a float progress. Five empty stars are laid in a row, full stars
 * then cover the whole part of progress, and one more star shows the fractional part. setProgress
 * stores the value and invalidates, so onDraw repaints from the stored progress. The size is fixed
 * by the empty star's intrinsic size and the gap.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

/**
 * 素材评分控件
 */

public class MateriaRatingBar extends View {

    private Drawable backgroundDrawable;
    private Drawable progressDrawable;
    private Drawable halfDrawable;

    //进度
    private float progress = 0;
    /**
     * Gap in pixels between adjacent stars, shared by onMeasure and onDraw so the measured width
     * and the drawn positions agree.
     */
    private int margin;

    public MateriaRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundDrawable = ContextCompat.getDrawable(context, R.mipmap.battle_star_empty);
        progressDrawable = ContextCompat.getDrawable(context, R.mipmap.battle_star_full);
        halfDrawable = ContextCompat.getDrawable(context, R.mipmap.battle_star_half);
        margin = ScreenInfo.dip2px(context,5);
    }

    public MateriaRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = backgroundDrawable.getIntrinsicWidth();
        int height = backgroundDrawable.getIntrinsicHeight();
        // Ignores the parent's measure specs and uses five star widths plus four gaps, e.g. 40 px
        // stars and a 10 px gap give 5*40+4*10 = 240 px wide and one star high.
        setMeasuredDimension(width*5+margin*4,height);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height =backgroundDrawable.getIntrinsicHeight();
        int width= backgroundDrawable.getIntrinsicWidth();
        for (int i = 0; i < 5; i++) {
            // Star i starts at (margin+width)*i, so with 40 px stars and a 10 px gap the third
            // star (i=2) spans 100 to 140.
            backgroundDrawable.setBounds((margin+width)*i,0,(margin+width)*i+width,height);
            backgroundDrawable.draw(canvas);
        }
        if (progress!=0){
            Loger.e("不等于0");
            for (int i = 0; i < Math.floor(progress) ; i++) {
                progressDrawable.setBounds((margin+width)*i,0,(margin+width)*i+width,height);
                progressDrawable.draw(canvas);
            }

            int left = (int) Math.floor(progress);

            // For progress 2.3, stars 0 and 1 are full and the remainder of about 0.3 draws a half
            // star at index 2. For 2.7 the remainder 0.7 draws a full star, giving three full
            // stars. A whole value such as 3.0 has remainder 0 and adds nothing after the loop.
            if (progress%1 >= 0.5){
                progressDrawable.setBounds((margin+width)*left,0,(margin+width)*left+width,height);
                progressDrawable.draw(canvas);

            }else if (progress%1 > 0 && progress%1 < 0.5){
                halfDrawable.setBounds((margin+width)*left,0,(margin+width)*left+width,height);
                halfDrawable.draw(canvas);
            }
        }
    }
}
