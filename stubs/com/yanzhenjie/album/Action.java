// Part of the Album replacement (com.yanzhenjie.album; the served 2.1.3 / 2.0.2 are built on the
// support library, which this androidx build does not have): a picker of the images or videos in the
// device's MediaStore.
package com.yanzhenjie.album;

/**
 * A result callback. The 2.1 form onAction(result) and the 2.0 form onAction(requestCode, result)
 * are both offered; the picker calls the 2.0 form, which passes on to the 2.1 form unless it is
 * overridden.
 */
public interface Action<T> {

    default void onAction(T result) {
    }

    default void onAction(int requestCode, T result) {
        onAction(result);
    }
}
