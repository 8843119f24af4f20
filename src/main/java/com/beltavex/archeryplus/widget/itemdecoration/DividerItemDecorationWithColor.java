/*
 * Draws a horizontal line of one colour under each item of a vertical RecyclerView except the
 * last. getItemOffsets reserves height px below each such item. onDraw fills that band with the
 * paint, using the same position rule, so the line never covers item content.
 */
package com.beltavex.archeryplus.widget.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 1px divider line of the given colour between the items of a vertical list.
 */
public class DividerItemDecorationWithColor extends RecyclerView.ItemDecoration {

    private Paint paint;
    /**
     * Line thickness in px. Both the reserved space and the drawn rectangle use it, so the two
     * stay equal.
     */
    private int height = 1;

    public DividerItemDecorationWithColor(int color) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1 ? height : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line spans the list's width inside its padding, whatever each child's width.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same rule as getItemOffsets: no line under the last item, and none under views
            // without a position, such as views being removed.
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts right below the child's bottom margin and adds translationY, so the line
            // moves with items while they animate.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
