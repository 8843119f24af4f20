/*
 * An ItemDecoration whose getItemOffsets reserves room for the divider after each item but the
 * last, and whose onDraw paints the divider in that room. Both use size() for the thickness and
 * isLast for the skip. When there is no divider, the offsets are zero and nothing is drawn.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider drawable between the items of a linear list, under each item for VERTICAL and to the
 * right of each item for HORIZONTAL; without a drawable the theme's listDivider is used.
 */
public class LinearDivider extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;
    private int orientation;

    public LinearDivider(Context context, int orientation) {
        // Reads listDivider from the context's theme, then recycles the TypedArray.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // This is null when the theme has no listDivider.
        this.divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    public LinearDivider(Context context, int orientation, Drawable divider) {
        this.divider = divider;
        this.orientation = orientation;
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        // Any orientation other than VERTICAL is treated as horizontal and uses the drawable's
        // width.
        int size = orientation == LinearLayoutManager.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // 没有固有尺寸的drawable（纯色）画1px
        return size > 0 ? size : 1;
    }

    private boolean isLast(RecyclerView parent, View view, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last adapter item, or a view with no adapter position, gets no divider. With 5
        // items, positions 0 to 3 get one.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets must stay in step with onDraw, or the divider would overlap items or leave gaps.
        if (isLast(parent, view, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Adding the translation keeps the divider under its item while the item is
                // animated.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                // The divider spans the list width between paddings, not just the child's width.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
