/*
 * Callbacks for a course purchase: a bare success signal, or failure with a code and a message.
 */
package com.beltavex.archeryplus.view;

public interface BuyCourseView extends BaseTipsView {
    void buySuccess();
    void buyError(int code, String msg);
}
