/*
 * Implements StateManager with an initListener body that does nothing.
 */
package com.beltavex.archeryplus.util;

public class StateManagerImpl implements StateManager {

    @Override
    public void initListener() {
    }

}
