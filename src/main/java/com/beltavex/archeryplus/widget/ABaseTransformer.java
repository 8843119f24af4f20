package com.beltavex.archeryplus.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Base of the page transformers: resets each page, then lets the subclass transform it. When
 * paging is not enabled the page is held in place, so only the transform moves it.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * Gets the page after onPreTransform has reset it, so it starts from a clean state each time.
     */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        // The reset runs first so that rotation, scale or alpha left from a previous frame do not
        // add up with the new transform.
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * Returns false here, so by default every page is held in place at the pager's centre.
     */
    protected boolean isPagingEnabled() {
        return false;
    }

    protected void onPreTransform(View page, float position) {
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        // This cancels the pager's own slide: width 1080 at position 0.5 gives translationX -540,
        // so the page stays put. Pivots are left at 0,0; subclasses set their own.
        page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
        // 屏幕外的页面隐藏
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
