package com.beltavex.archeryplus.widget.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Spacing around list items, all values in dp.
 * (top, bottom): top goes above the first row only, bottom below every row; in a horizontal list
 * the same values go before the first item and after every item.
 * (left, right, bottom) and (left, top, right, bottom) give every item those offsets.
 * () and (paddingLeft, divider, color) draw a divider line of the colour below every item,
 * starting paddingLeft dp from the left; the line is 1px high unless setBottomMargin gives it a
 * height.
 */
public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    private int left;
    private int top;
    private int right;
    private int bottom;
    private boolean firstTop;

    private boolean divider;
    private int paddingLeft;
    private int bottomMargin;
    private Paint paint;

    /**
     * 0 means the count is unknown, and then every row keeps its bottom space.
     */
    private int itemSize;

    public BottomSpaceDecoration() {
        // Divider mode with color 0, which is transparent until setDividerColor gives it a color.
        this(0, true, 0);
    }

    public BottomSpaceDecoration(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
        // Only this constructor sets firstTop. It limits top to the first row and turns horizontal
        // lists into before-first and after-each spacing.
        this.firstTop = true;
    }

    public BottomSpaceDecoration(int left, int right, int bottom) {
        this(left, 0, right, bottom);
    }

    public BottomSpaceDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Turns on divider mode, in which left, top, right, bottom and itemSize are not used.
     */
    public BottomSpaceDecoration(int paddingLeft, boolean divider, int dividerColor) {
        this.paddingLeft = paddingLeft;
        this.divider = divider;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dividerColor);
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public void setDividerColor(int dividerColor) {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
        }
        divider = true;
        paint.setColor(dividerColor);
    }

    /**
     * Height of the divider band below each item, in dp.
     */
    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Number of items of the list; the last row then gets no bottom space.
     */
    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    private int dividerHeight(View view) {
        // 没有设置高度时画1px的线
        return bottomMargin > 0 ? ScreenInfo.dip2px(view.getContext(), bottomMargin) : 1;
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    private static boolean isHorizontal(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded explicitly; grids
        // always count as vertical here.
        return manager instanceof LinearLayoutManager
                && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed have no adapter position and get no offsets.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (divider) {
            outRect.set(0, 0, 0, dividerHeight(view));
            return;
        }
        int span = spanCount(parent);
        // The dp values are converted on every call, using the view's context.
        int l = ScreenInfo.dip2px(view.getContext(), left);
        int t = ScreenInfo.dip2px(view.getContext(), top);
        int r = ScreenInfo.dip2px(view.getContext(), right);
        int b = ScreenInfo.dip2px(view.getContext(), bottom);
        // With firstTop, only the first span positions (the first row) keep the top space. This
        // check and the next assume every item takes one span.
        if (firstTop && position >= span) {
            t = 0;
        }
        // This is the first position of the last row. With 10 items and span 3, (10-1)/3*3 = 9, so
        // only position 9 qualifies; with 9 items it is 6, so positions 6 to 8.
        if (itemSize > 0 && position >= (itemSize - 1) / span * span) {
            // 最后一行不加底部间距
            b = 0;
        }
        // In a horizontal list, top becomes the left offset and bottom the right offset, so the
        // spacing runs along the scroll axis.
        if (firstTop && isHorizontal(parent)) {
            outRect.set(t, 0, b, 0);
        } else {
            outRect.set(l, t, r, b);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!divider || paint == null) {
            return;
        }
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        // The line starts after the list padding plus paddingLeft dp and ends at the right
        // padding.
        int start = parent.getPaddingLeft() + ScreenInfo.dip2px(parent.getContext(), paddingLeft);
        int end = parent.getWidth() - parent.getPaddingRight();
        int height = dividerHeight(parent);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band starts right under the item's bottom margin and follows translationY, so it
            // moves with item animations.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(start, top, end, top + height, paint);
        }
    }
}
