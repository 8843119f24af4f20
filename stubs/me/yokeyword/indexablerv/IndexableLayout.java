// Replacement for IndexableRecyclerView's IndexableLayout (me.yokeyword.indexablerv, not served
// here), doing the real work in plain views: a RecyclerView of the adapter's letter titles and
// entities, and a letter bar on the right; touching a letter scrolls to it and shows the letter in
// the middle of the view.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * No letter title stays pinned at the top while the list scrolls, unlike the library's
 * IndexableLayout, which keeps the current letter's title as a sticky header.
 */
public class IndexableLayout extends FrameLayout {

    /** Sorts by the first letter only. */
    public static final int MODE_FAST = 0;
    /** Sorts by all letters. */
    public static final int MODE_ALL_LETTERS = 1;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    private IndexableAdapter<Object> adapter;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> rowsAdapter = new RowsAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        int pad = (int) (4 * density);
        indexBar.setPadding(pad, pad, pad, pad);
        addView(indexBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END));
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onIndexTouch(event);
            }
        });
        overlay = new TextView(context);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(32);
        overlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x99000000);
        bg.setCornerRadius(8 * density);
        overlay.setBackground(bg);
        overlay.setVisibility(GONE);
        int size = (int) (72 * density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<Object>) adapter;
        this.adapter.setOnChanged(new Runnable() {
            @Override
            public void run() {
                rowsAdapter.notifyDataSetChanged();
                buildIndexBar();
            }
        });
        recyclerView.setAdapter(rowsAdapter);
        buildIndexBar();
    }

    /** MODE_FAST or MODE_ALL_LETTERS; call after setAdapter. */
    public void setCompareMode(int mode) {
        if (adapter != null) {
            adapter.setCompareMode(mode);
        }
    }

    /** The touched letter is shown in the middle of the view. */
    public void setOverlayStyle_Center() {
        ((LayoutParams) overlay.getLayoutParams()).gravity = Gravity.CENTER;
        overlay.requestLayout();
    }

    private void buildIndexBar() {
        indexBar.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (EntityWrapper<Object> row : adapter.rows()) {
            if (row.isTitle()) {
                TextView letter = new TextView(getContext());
                letter.setText(row.getIndexTitle());
                letter.setTextSize(12);
                letter.setGravity(Gravity.CENTER);
                indexBar.addView(letter);
            }
        }
    }

    private boolean onIndexTouch(MotionEvent event) {
        int count = indexBar.getChildCount();
        if (count == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                View first = indexBar.getChildAt(0);
                View last = indexBar.getChildAt(count - 1);
                float span = Math.max(1, last.getBottom() - first.getTop());
                int i = (int) ((event.getY() - first.getTop()) / span * count);
                i = Math.max(0, Math.min(count - 1, i));
                String letter = ((TextView) indexBar.getChildAt(i)).getText().toString();
                overlay.setText(letter);
                overlay.setVisibility(VISIBLE);
                scrollToLetter(letter);
                return true;
            default:
                overlay.setVisibility(GONE);
                return true;
        }
    }

    private void scrollToLetter(String letter) {
        List<EntityWrapper<Object>> rows = adapter.rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).isTitle() && rows.get(i).getIndexTitle().equals(letter)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                return;
            }
        }
    }

    private class RowsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return adapter.rows().get(position).isTitle() ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder holder = viewType == TYPE_TITLE
                    ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EntityWrapper<Object> row = adapter.rows().get(position);
                    if (row.isTitle()) {
                        if (adapter.titleClickListener() != null) {
                            adapter.titleClickListener().onItemClick(v, position, row.getIndexTitle());
                        }
                    } else if (adapter.contentClickListener() != null) {
                        adapter.contentClickListener().onItemClick(v, row.getOriginalIndex(), position, row.getData());
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EntityWrapper<Object> row = adapter.rows().get(position);
            if (row.isTitle()) {
                adapter.onBindTitleViewHolder(holder, row.getIndexTitle());
            } else {
                adapter.onBindContentViewHolder(holder, row.getData());
            }
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.rows().size();
        }
    }
}
