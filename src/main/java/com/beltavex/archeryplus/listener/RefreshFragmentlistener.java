/*
 * Callbacks telling a fragment to refresh its content or to go top.
 */
package com.beltavex.archeryplus.listener;

public interface RefreshFragmentlistener {
    void refresh();
    void goTop();
}
