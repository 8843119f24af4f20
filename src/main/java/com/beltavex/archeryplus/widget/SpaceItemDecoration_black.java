/*
 * getItemOffsets reserves the gap under an item and onDraw paints a strip of the same size there,
 * both asking hasSpace, so reserved gaps and painted strips agree.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space (px) below every item except the last, filled with the given colour.
 */
public class SpaceItemDecoration_black extends RecyclerView.ItemDecoration {

    private int space;
    private Paint paint;

    public SpaceItemDecoration_black(Context context, int space, int color) {
        this.space = space;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    private boolean hasSpace(RecyclerView parent, View view, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, and the last item of the
        // state get no gap; e.g. with 5 items, positions 0 to 3 get one.
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = hasSpace(parent, view, state) ? space : 0;
    }

    /**
     * onDraw paints before the items are drawn, so any item that overlaps a strip covers it.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasSpace(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the bottom margin and the translation keeps the strip under the child while
            // it moves in animations; e.g. bottom 200, margin 0 and space 10 fill 200 to 210.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + space, paint);
        }
    }
}
