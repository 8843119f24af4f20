package com.beltavex.archeryplus.entity.event;

/**
 * Shows or clears the error page of one live tab page.
 */
public class ErrorPageEvent {

    private int page;
    private boolean show;

    /**
     * One event type both shows and clears; show false means clear the error page of that page.
     */
    public ErrorPageEvent(int page, boolean show) {
        this.page = page;
        this.show = show;
    }

    public int getPage() {
        return page;
    }

    public boolean isShow() {
        return show;
    }
}
