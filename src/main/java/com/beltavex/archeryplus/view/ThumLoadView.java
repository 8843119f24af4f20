/*
 * Thumpup and unThumpup outcomes: each has a success with no payload and an int on error.
 */
package com.beltavex.archeryplus.view;

public interface ThumLoadView extends BaseTipsView {
    void unThumpupSuccess();
    void unThumpupError(int exception);
    void thumpupSuccess();
    void thumpupError(int exception);

}
