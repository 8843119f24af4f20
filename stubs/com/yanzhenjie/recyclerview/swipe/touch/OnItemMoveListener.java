// Part of the SwipeRecyclerView replacement (com.yanzhenjie.recyclerview.swipe; the served 1.1.4 is
// built on the support-library RecyclerView, which this androidx build does not have), covering the
// 1.1 API and the 1.0 pieces the older screens use.
package com.yanzhenjie.recyclerview.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    /** A dragged row passed another; @return true when the app moved its data */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    /** A row was swiped away. */
    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
