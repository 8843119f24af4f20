/*
 * Callback reporting the selected type by its index and name.
 */
package com.beltavex.archeryplus.listener;

public interface OnTypeSelectListener {
    void onTypeSelect(int idx, String name);
}
