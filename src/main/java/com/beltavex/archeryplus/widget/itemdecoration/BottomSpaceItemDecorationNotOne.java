/*
 * Adds a fixed pixel gap below each RecyclerView item except the one at adapter position 0.
 */
package com.beltavex.archeryplus.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given space (px) below every item except the first one.
 */
public class BottomSpaceItemDecorationNotOne extends RecyclerView.ItemDecoration {

    private int space;

    public BottomSpaceItemDecorationNotOne(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only positions above 0 get the gap, so both position 0 and NO_POSITION (-1) get none.
        outRect.bottom = position > 0 ? space : 0;
    }
}
