// Part of the PickerView 2.x replacement (com.bigkoo.pickerview, not served here): what a WheelView
// shows.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
