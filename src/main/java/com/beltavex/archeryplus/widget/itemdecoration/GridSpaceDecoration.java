/*
 * Adds dp-based spacing around the items of a grid. The column is worked out from the adapter
 * position and span count, as if each item filled one span. A plain list counts as one column, so
 * every item then gets both left and right.
 */
package com.beltavex.archeryplus.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Grid spacing in dp: left goes before the first column, right after the last column, top above
 * the first row and bottom below every row.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public GridSpaceDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int span = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // Example with span 3: position 4 is in column 1 and row 1, so it gets no left, right or
        // top, only bottom. Position 2 gets top and right.
        int column = position % span;
        outRect.left = column == 0 ? ScreenInfo.dip2px(view.getContext(), left) : 0;
        outRect.right = column == span - 1 ? ScreenInfo.dip2px(view.getContext(), right) : 0;
        outRect.top = position < span ? ScreenInfo.dip2px(view.getContext(), top) : 0;
        outRect.bottom = ScreenInfo.dip2px(view.getContext(), bottom);
    }
}
