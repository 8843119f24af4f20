/*
 * setUpWidth must supply the rows before gifts can be shown; with no rows, messages just wait.
 * addMessageQueue appends a message and calls showNext. showNext hands queued messages to free
 * rows in order and, when none is free, retries every CHECK_TIME ms through the check runnable
 * until the queue drains.
 */
package com.beltavex.archeryplus.ui.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.beltavex.archeryplus.entity.message.MessageExtra;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 主播端小礼物: small gifts received by the host are queued and shown on the free gift rows
 * ("name 送出 gift"); when every row is busy they wait for the next free one.
 */
public class GiftHostController {

    private static final long CHECK_TIME = 500;

    /**
     * Scanned in list order, so the first row that is not showing takes the next message.
     */
    protected final List<GiftLayout> giftLayouts = new ArrayList<>();
    protected final LinkedList<MessageExtra> queue = new LinkedList<>();
    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected Context context;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            showNext();
        }
    };

    public void setUpWidth(Context context, List<GiftLayout> layouts) {
        this.context = context;
        giftLayouts.clear();
        giftLayouts.addAll(layouts);
    }

    public void addMessageQueue(MessageExtra extra) {
        queue.offer(extra);
        showNext();
    }

    protected void showNext() {
        // Removing a pending check first keeps at most one retry scheduled, however often showNext
        // is called.
        handler.removeCallbacks(check);
        while (!queue.isEmpty()) {
            GiftLayout free = freeLayout();
            if (free == null) {
                handler.postDelayed(check, CHECK_TIME);
                return;
            }
            // show marks the row busy at once, so the next turn of the loop finds another row or
            // stops.
            free.show(text(queue.poll()));
        }
    }

    private GiftLayout freeLayout() {
        for (GiftLayout layout : giftLayouts) {
            if (!layout.isShowing()) {
                return layout;
            }
        }
        return null;
    }

    protected CharSequence text(MessageExtra extra) {
        // A missing user or gift becomes an empty name. Example: no user and gift "A" gives " 送出
        // A".
        String user = extra.getUser() == null ? "" : extra.getUser().getUsername();
        String gift = extra.getGift() == null ? "" : extra.getGift().getName();
        return user + " 送出 " + gift;
    }
}
