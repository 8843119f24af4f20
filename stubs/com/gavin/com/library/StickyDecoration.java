// Replacement for StickyDecoration (com.gavin.com.library, not served here), doing the real work as
// a RecyclerView.ItemDecoration: a coloured header with the group name above the first row of each
// group, and the current group's header pinned at the top (pushed up by the next one), unless the
// OnDrawOverListener says not to draw it for that position. As in the library, the first row starts
// a group without its name being asked, and the top row's name is asked only where the listener
// lets it draw (a list's placeholder row has no name).
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.GroupListener;

public class StickyDecoration extends RecyclerView.ItemDecoration {

    public interface OnDrawOverListener {
        /** @return whether the pinned header is drawn while this position is at the top */
        boolean draw(int position);
    }

    public static class Builder {
        private final GroupListener groupListener;
        private int groupBackground = 0xFFF5F5F5;
        private int groupTextColor = 0xFF666666;
        private int groupHeight = 80;
        private int groupTextSize = 40;

        private Builder(GroupListener groupListener) {
            this.groupListener = groupListener;
        }

        public static Builder init(GroupListener groupListener) {
            return new Builder(groupListener);
        }

        public Builder setGroupBackground(int color) {
            groupBackground = color;
            return this;
        }

        public Builder setGroupTextColor(int color) {
            groupTextColor = color;
            return this;
        }

        /** In px. */
        public Builder setGroupHeight(int height) {
            groupHeight = height;
            return this;
        }

        /** In px. */
        public Builder setGroupTextSize(int size) {
            groupTextSize = size;
            return this;
        }

        public StickyDecoration build() {
            return new StickyDecoration(this);
        }
    }

    private final GroupListener groupListener;
    private final int groupHeight;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDrawOverListener onDrawOverListener;

    private StickyDecoration(Builder builder) {
        groupListener = builder.groupListener;
        groupHeight = builder.groupHeight;
        backgroundPaint.setColor(builder.groupBackground);
        textPaint.setColor(builder.groupTextColor);
        textPaint.setTextSize(builder.groupTextSize);
    }

    public void setOnDrawOverListener(OnDrawOverListener listener) {
        onDrawOverListener = listener;
    }

    private String name(int position) {
        return position < 0 ? null : groupListener.getGroupName(position);
    }

    private boolean firstInGroup(int position) {
        if (position == 0) {
            return true;
        }
        String name = name(position);
        return name != null && !name.equals(name(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && firstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // the listener is asked before the name: where it says no, the top row gets no header
            if (i == 0 && onDrawOverListener != null && !onDrawOverListener.draw(position)) {
                continue;
            }
            String name = name(position);
            if (name == null) {
                continue;
            }
            if (i == 0) {
                // pinned: at the top, pushed up when this group's last row leaves
                int bottom = Math.max(groupHeight, child.getTop());
                int next = position + 1;
                if (next < state.getItemCount() && !name.equals(name(next)) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawHeader(c, name, left, right, bottom - groupHeight);
            } else if (firstInGroup(position)) {
                drawHeader(c, name, left, right, child.getTop() - groupHeight);
            }
        }
    }

    private void drawHeader(Canvas c, String name, int left, int right, int top) {
        c.drawRect(left, top, right, top + groupHeight, backgroundPaint);
        float baseline = top + groupHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        c.drawText(name, left, baseline, textPaint);
    }
}
