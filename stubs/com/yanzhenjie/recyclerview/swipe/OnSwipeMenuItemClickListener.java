// Part of the SwipeRecyclerView replacement (com.yanzhenjie.recyclerview.swipe; the served 1.1.4 is
// built on the support-library RecyclerView, which this androidx build does not have), covering the
// 1.1 API and the 1.0 pieces the older screens use.
package com.yanzhenjie.recyclerview.swipe;

/** 1.0 API. */
public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
