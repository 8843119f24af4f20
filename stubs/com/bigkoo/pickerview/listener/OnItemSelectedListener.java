// Part of the PickerView 2.x replacement (com.bigkoo.pickerview, not served here).
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    /** Called when a scroll of the wheel settles on an item. */
    void onItemSelected(int index);
}
