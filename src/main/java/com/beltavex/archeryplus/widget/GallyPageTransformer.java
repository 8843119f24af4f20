/*
 * Gives ViewPager pages a gallery look by shrinking and tilting each page more the further it sits
 * from the centre. Pages left of centre turn one way, and pages at or right of centre turn the
 * other.
 */
package com.beltavex.archeryplus.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.util.tool.Loger;

public class GallyPageTransformer implements ViewPager.PageTransformer {

    private static final float min_scale = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Scale falls with distance but never below 0.85, and rotation is 20 degrees per page of
        // offset: position -0.1 gives 0.9 and 2°, and 0.5 gives 0.85 and -10°.
        float f = Math.max(min_scale, 1 - Math.abs(position));
        float rotate = 20 * Math.abs(position);
        Loger.e("" +position);
        // Pages beyond -1 get no change and keep whatever scale and rotation they last had.
        if (position < -1) {
        } else if (position < 0) {
            page.setScaleX(f);
            page.setScaleY(f);
            page.setRotationY(rotate);
        } else if (position >= 0 && position < 1) {
            page.setScaleX(f);
            page.setScaleY(f);
            page.setRotationY(-rotate);
        } else if (position >= 1) {
            page.setScaleX(f);
            page.setScaleY(f);
            page.setRotationY(-rotate);
        }

    }
}
