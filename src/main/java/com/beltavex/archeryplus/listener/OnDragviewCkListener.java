/*
 * Callback receiving the object behind a click on a drag view.
 */
package com.beltavex.archeryplus.listener;

public interface OnDragviewCkListener {
    void dragViewCk(Object object);
}
