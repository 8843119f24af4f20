/*
 * Callback reporting the position of a clicked item in a list.
 */
package com.beltavex.archeryplus.listener;

public interface OnItemClickListener {
    void onItemClick(int pos);
}
