/*
 * Interface for views that report a size change to a registered listener, giving the new and old
 * width and height.
 */
package com.beltavex.archeryplus.widget;

import android.view.View;

public interface SizeChangedNotifier {
    interface Listener {
        void onSizeChanged(View view, int width, int height, int oldWidth, int oldHeight);
    }
    void setOnSizeChangedListener(Listener l);
}
