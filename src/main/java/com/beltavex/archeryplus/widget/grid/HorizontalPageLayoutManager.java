/*
 * A RecyclerView LayoutManager that splits items into pages of rows × columns cells. Cells fill
 * row by row, and the pages sit side by side. offsetX is the only scroll state:
 * scrollHorizontallyBy and scrollToPosition change it within 0..getMaxOffset. Then fill throws
 * away all views and rebuilds the visible cells from each item's index and offsetX. rows and
 * columns are used as divisors, so both must be positive.
 */
package com.beltavex.archeryplus.widget.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, filled row by row, with the pages side by side;
 * the list scrolls horizontally one page width per page.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    private int rows;
    private int columns;
    /**
     * Horizontal scroll distance in px from the left edge of page 0.
     */
    private int offsetX;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageCount() {
        int perPage = rows * columns;
        // Rounds up: 13 items with 6 per page give (13 + 5) / 6 = 3 pages.
        return (getItemCount() + perPage - 1) / perPage;
    }

    /**
     * The last page's left edge. With 3 pages of width 900 px, scrolling stops at 1800.
     */
    private int getMaxOffset() {
        return Math.max(0, (getPageCount() - 1) * getPageWidth());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            // With no items, drops all views and resets the scroll, so a refilled adapter starts
            // on page 0.
            detachAndScrapAttachedViews(recycler);
            offsetX = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Clamps the offset after a data or size change that may have removed pages.
        offsetX = Math.min(offsetX, getMaxOffset());
        fill(recycler);
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        int itemWidth = pageWidth / columns;
        int itemHeight = getPageHeight() / rows;
        int perPage = rows * columns;
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / perPage;
            int index = i % perPage;
            // Example: rows 2, columns 3, pageWidth 900, item 8. This gives page 1, cell 2, column
            // 2, so left = 900 + 600 - offsetX.
            int left = page * pageWidth + (index % columns) * itemWidth - offsetX;
            // 不在屏幕内的不添加
            if (left + itemWidth <= 0 || left >= pageWidth) {
                continue;
            }
            int top = (index / columns) * itemHeight;
            View child = recycler.getViewForPosition(i);
            addView(child);
            // 每个格子占 1/columns 宽、1/rows 高
            int widthUsed = pageWidth - itemWidth;
            int heightUsed = getPageHeight() - itemHeight;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
            lp.height = RecyclerView.LayoutParams.MATCH_PARENT;
            measureChildWithMargins(child, widthUsed, heightUsed);
            int l = getPaddingLeft() + left + lp.leftMargin;
            int t = getPaddingTop() + top + lp.topMargin;
            layoutDecorated(child, l, t, l + getDecoratedMeasuredWidth(child), t + getDecoratedMeasuredHeight(child));
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps the target offset to the scroll range. Returning less than dx tells RecyclerView
        // that an edge has been reached.
        int target = Math.max(0, Math.min(offsetX + dx, getMaxOffset()));
        int consumed = target - offsetX;
        if (consumed == 0) {
            return 0;
        }
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        int perPage = rows * columns;
        // Jumps to the left edge of the page holding position. requestLayout then rebuilds the
        // views through onLayoutChildren.
        offsetX = Math.min((position / perPage) * getPageWidth(), getMaxOffset());
        requestLayout();
    }
}
