/*
 * Adds a fixed pixel gap below each RecyclerView item except the last, so the list ends flush.
 */
package com.beltavex.archeryplus.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds the given space (px) below every item except the last one.
 */
public class BottomSpaceItemDecorationWithoutLast extends RecyclerView.ItemDecoration {

    private int space;

    public BottomSpaceItemDecorationWithoutLast(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 5 items, positions 0 to 3 get the gap and position 4 gets none. Views with no
        // adapter position get none either.
        outRect.bottom = position != RecyclerView.NO_POSITION && position < count - 1 ? space : 0;
    }
}
