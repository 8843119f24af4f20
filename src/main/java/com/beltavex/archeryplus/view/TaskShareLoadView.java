/*
 * Adds shareSuccess, with no arguments, to what TaskLoadView requires.
 */
package com.beltavex.archeryplus.view;

public interface TaskShareLoadView extends TaskLoadView {
    void shareSuccess();
}
