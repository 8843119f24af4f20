// Part of the SwipeRecyclerView replacement (com.yanzhenjie.recyclerview.swipe; the served 1.1.4 is
// built on the support-library RecyclerView, which this androidx build does not have), covering the
// 1.1 API and the 1.0 pieces the older screens use.
package com.yanzhenjie.recyclerview.swipe;

import java.util.ArrayList;
import java.util.List;

/** The buttons behind one side of a row. */
public class SwipeMenu {

    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
