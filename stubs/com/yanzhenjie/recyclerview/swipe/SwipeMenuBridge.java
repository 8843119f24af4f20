// Part of the SwipeRecyclerView replacement (com.yanzhenjie.recyclerview.swipe; the served 1.1.4 is
// built on the support-library RecyclerView, which this androidx build does not have), covering the
// 1.1 API and the 1.0 pieces the older screens use.
package com.yanzhenjie.recyclerview.swipe;

/** 1.1 API: the tapped menu button. */
public final class SwipeMenuBridge {

    private final Closeable closeable;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(Closeable closeable, int direction, int position, int adapterPosition) {
        this.closeable = closeable;
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }

    /** Index of the button in its menu. */
    public int getPosition() {
        return position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        closeable.smoothCloseMenu();
    }
}
