/*
 * Callbacks for setting a remind, whose success carries a code and a remindType, and for clearing
 * it, with tips for messages.
 */
package com.beltavex.archeryplus.view;

public interface CheckRemindView extends BaseLoadView {
    void remindSuccess(int code, int remindType);

    void unRemindSuccess();

    void showTips(String msg);
}
