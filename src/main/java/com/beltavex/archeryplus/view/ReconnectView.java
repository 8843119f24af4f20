/*
 * Adds one reconnect callback to the members of BaseLoadView.
 */
package com.beltavex.archeryplus.view;

public interface ReconnectView extends BaseLoadView {
    public void reconnect();
}
