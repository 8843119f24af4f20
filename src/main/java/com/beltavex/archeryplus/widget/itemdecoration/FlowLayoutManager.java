/*
 * Places items in rows like tags: left to right, wrapping when the next item would cross the
 * content width, with rows stacked downward. onLayoutChildren measures every item once and records
 * its rectangle in frames, in content coordinates without padding. fill and scrollVerticallyBy
 * then only read frames and verticalOffset, adding views for the rows in view and shifting them up
 * by the offset. A new layout pass is needed before frames reflect any data change.
 */
package com.beltavex.archeryplus.widget.itemdecoration;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out left to right and starts a new row when the next one does not fit, like tags.
 * Scrolls vertically when the rows are higher than the list.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * verticalOffset is the scroll distance in px from the top of the content. totalHeight is the
     * height of all rows, set by the last layout.
     */
    private int verticalOffset;
    private int totalHeight;
    private final SparseArray<Rect> frames = new SparseArray<>();

    public FlowLayoutManager() {
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Lets RecyclerView run layout during its measure pass so the list can wrap its height
        // around the rows.
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            verticalOffset = 0;
            totalHeight = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        frames.clear();

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Passing 0 used space lets each child measure against the full width.
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            // 放不下就换行
            if (x + w > width && x > 0) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            frames.put(i, new Rect(x, y, x + w, y + h));
            x += w;
            lineHeight = Math.max(lineHeight, h);
            // The view is only measured here. Scrapping it lets fill get the same view back for
            // placement.
            detachAndScrapView(child, recycler);
        }
        totalHeight = y + lineHeight;
        // Clamps the old scroll to the new content. When the content is shorter than the list, the
        // result is 0.
        verticalOffset = Math.max(0, Math.min(verticalOffset, totalHeight - getVerticalSpace()));
        fill(recycler);
    }

    private int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    private int getVerticalSpace() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int space = getVerticalSpace();
        for (int i = 0; i < getItemCount(); i++) {
            Rect frame = frames.get(i);
            if (frame == null) {
                continue;
            }
            // 只添加当前可见的行（高度为0时是测量阶段，全部添加）
            if (space > 0 && (frame.bottom < verticalOffset || frame.top > verticalOffset + space)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + frame.left + lp.leftMargin;
            // The frame stores the margin-inclusive box, so the left and top margins are added
            // back to place the view itself.
            int top = getPaddingTop() + frame.top + lp.topMargin - verticalOffset;
            layoutDecorated(child, left, top, left + getDecoratedMeasuredWidth(child),
                    top + getDecoratedMeasuredHeight(child));
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scroll range is content height minus visible height, never below 0, so content shorter
        // than the list does not scroll.
        int max = Math.max(0, totalHeight - getVerticalSpace());
        int target = Math.max(0, Math.min(verticalOffset + dy, max));
        int consumed = target - verticalOffset;
        if (consumed == 0) {
            return 0;
        }
        verticalOffset = target;
        fill(recycler);
        return consumed;
    }
}
