/*
 * ViewPager page transformer that shrinks pages, and can fade them, as they move away from the
 * centre. Each page shrinks toward the edge nearest the current page, and the boolean constructor
 * can turn off fading so that only scaling is applied.
 */
package com.beltavex.archeryplus.ui.pagertransform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaAndScalePageTransformer implements ViewPager.PageTransformer {
    final float SCALE_MAX = 0.85f;
    final float ALPHA_MAX = 0.5f;
    private boolean isAlpha = true;

    public AlphaAndScalePageTransformer() {
    }

    public AlphaAndScalePageTransformer(boolean isAlpha) {
        this.isAlpha = isAlpha;
    }

    @Override
    public void transformPage(View page, float position) {
        // Both values are 1 at position 0 and fall linearly on either side, e.g. position -1 or 1
        // gives scale 0.85 and alpha 0.5.
        float scale = position < 0 ? (1.0f - SCALE_MAX) * position + 1.0f : (SCALE_MAX - 1.0f) * position + 1.0f;
        float alpha = position < 0 ? (1.0f - ALPHA_MAX) * position + 1.0f : (ALPHA_MAX - 1.0f) * position + 1.0f;

        if (position < 0) {//左边动画
            page.setPivotX(page.getWidth());//设置主轴x中心点
            page.setPivotY(page.getHeight() / 2);//设置主轴y中心点
        } else {//右边
            page.setPivotX(0);//设置主轴x中心点
            page.setPivotY(page.getHeight() / 2);//设置主轴y中心点

        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (isAlpha)
            page.setAlpha(Math.abs(alpha));
    }
}
