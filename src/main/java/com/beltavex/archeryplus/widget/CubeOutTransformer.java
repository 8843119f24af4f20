/*
 * Rotates each page around its vertical axis by 90° per page of offset, pivoting on the edge
 * nearest the centre page, so pages turn outward like a cube.
 */
package com.beltavex.archeryplus.widget;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0f ? view.getWidth() : 0f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90f * position);
    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
