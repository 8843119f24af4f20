/*
 * Gives every RecyclerView item a blank band of a fixed pixel height above it by setting only the
 * top inset.
 */
package com.beltavex.archeryplus.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given space (px) above every item.
 */
public class TopSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public TopSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The other sides stay zero, because RecyclerView clears the rect before each call.
        outRect.top = space;
    }
}
