/*
 * Builds a horizontal row of star images and fills them to show a rating. The constructor reads
 * attributes and inflates total stars, all starting empty. setScore marks the leading stars full
 * and the rest empty. When clicking is enabled, each star's click handler calls set, which turns
 * the tapped position into a score and reports the resulting count to the registered
 * OnStarSeekListener.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

public class IndicatorStar extends LinearLayout {

    private OnStarSeekListener onStarSeekListener;
    private int count;
    private double score;
    private int total;
    private Drawable empty;
    private Drawable full;
    private boolean click;
    private int marginRight;

    public IndicatorStar(Context context) {
        this(context, null);
    }

    public IndicatorStar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorStar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);

        int dip8 = ScreenInfo.dip2px(context, 8);
        // Attribute indices are 0 clickable (false), 1 spacing (8dp), 3 star count (5), 4 empty
        // drawable and 5 full drawable. A missing drawable falls back to the built-in mipmap
        // stars.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorStar);
        empty = typedArray.getDrawable(4);
        full = typedArray.getDrawable(5);
        marginRight = typedArray.getDimensionPixelSize(1, dip8);
        click = typedArray.getBoolean(0, false);
        total = typedArray.getInt(3, 5);

        typedArray.recycle();

        Loger.e(marginRight +"");
        for (int i = 0; i < total; i++) {
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_indicator, null);
            if (empty != null)
                imageView.setImageDrawable(empty);
            else
                imageView.setImageResource(R.mipmap.rating_star_empty);
            if (click) {
                // The loop index is copied to a final local so the anonymous listener captures
                // this star's own position.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        set(finalI);
                    }
                });
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Layout margins stay zero; the spacing between stars comes from padding instead.
            if (i == total - 1)
                params.rightMargin = 0;
            else
                params.rightMargin = 0;

            // marginRight is applied as horizontal padding on both sides of every star except the
            // first star's left side, so with the 8dp default neighbouring stars sit 16dp apart.
            // Clickable stars also get this padding above and below, which enlarges each touch
            // area.
            if (click) {
                if (i == 0)
                    imageView.setPadding(0, marginRight, marginRight, marginRight);
                else
                    imageView.setPadding(marginRight, marginRight, marginRight, marginRight);
            }else {
                if (i == 0)
                    imageView.setPadding(0, 0, marginRight, 0);
                else
                    imageView.setPadding(marginRight, 0, marginRight, 0);
            }
            imageView.setLayoutParams(params);
            addView(imageView);
        }
    }

    public void setOnStarSeekListener(OnStarSeekListener onStarSeekListener) {
        this.onStarSeekListener = onStarSeekListener;
    }

    public int getCount() {
        return count;
    }

    /**
     * 选中到指定位置的星星，位置从0开始
     * @param count 星星位置
     */
    public void set(int count) {
        // Tapping the first star while it is already selected clears the rating to 0. Any other
        // tap at index i fills stars 0 through i, so tapping index 2 gives a score and count of 3.
        if (getChildAt(count).isSelected() && count == 0)
            setScore(0);
        else
            setScore(count + 1);
        // The listener receives the rounded-up count computed by setScore, not the raw tapped
        // index.
        if (onStarSeekListener != null)
            onStarSeekListener.onStarSeek(this.count);
    }

    public void setScore(double score) {
        this.score = score;
        int intScore = (int) score;
        // Any fractional score is rounded up: 3.0 gives count 3, while 3.2 gives intScore 3 and
        // count 4, so a partial star shows as full.
        this.count = intScore == score ? intScore : intScore + 1;
        // Expects count between 0 and total, since every index below total is looked up as an
        // existing child ImageView.
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (full != null)
                imageView.setImageDrawable(full);
            else
                imageView.setImageResource(R.mipmap.rating_star_full);
            // The selected state marks filled stars; set reads it on the first star to decide
            // whether a tap clears the rating.
            imageView.setSelected(true);
        }
        for (int i = count; i < total; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            if (empty != null)
                imageView.setImageDrawable(empty);
            else
                imageView.setImageResource(R.mipmap.rating_star_empty);
            imageView.setSelected(false);
        }
    }

    public interface OnStarSeekListener {
        void onStarSeek(int count);
    }
}
