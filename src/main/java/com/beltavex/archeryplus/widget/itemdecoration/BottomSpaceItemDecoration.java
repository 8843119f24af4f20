/*
 * Gives every RecyclerView item a blank band of a fixed pixel height below it by setting only the
 * bottom inset.
 */
package com.beltavex.archeryplus.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given space (px) below every item.
 */
public class BottomSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public BottomSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The top, left and right insets stay zero, because RecyclerView clears the rect before
        // each call.
        outRect.bottom = space;
    }
}
