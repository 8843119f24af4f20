/*
 * Wraps a GestureDetector. The owner forwards touch events to onTouchEvent. The detector then
 * calls onClick for a confirmed single tap or onDoubleClick on a double tap, each with the tap's x
 * and y truncated to ints.
 */
package com.beltavex.archeryplus.ui.gift;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 单击/双击: tells a single tap from a double tap on the live layer and reports where it was.
 */
public class DoubleClickProcess {

    private final GestureDetector detector;

    public DoubleClickProcess(Context context, final OnClickDoubleLisener lisener) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true makes onTouchEvent report the down event as handled. A view that
                // returns that result keeps getting the rest of the gesture, which tap detection
                // needs.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                lisener.onClick((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                lisener.onDoubleClick((int) e.getX(), (int) e.getY());
                return true;
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public interface OnClickDoubleLisener {
        void onDoubleClick(int x, int y);

        void onClick(int x, int y);
    }
}
