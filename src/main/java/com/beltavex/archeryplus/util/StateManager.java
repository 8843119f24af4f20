/*
 * Declares a single no-argument contract, initListener.
 */
package com.beltavex.archeryplus.util;

public interface StateManager {

    void initListener();

}
