/*
 * Each method builds a short snackbar on the given view and does nothing for a null view; the
 * top-aligned variants move the snackbar's own view before it is shown.
 */
package com.beltavex.archeryplus.util.tool;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar 提示: a short message at the top of the screen (default) or at the bottom, optionally
 * on a coloured background.
 */
public class SnackbarUtils {

    public static void showSnackBar(View view, String text) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        toTop(snackbar);
        snackbar.show();
    }

    public static void showSnackBar(View view, String text, int color) {
        if (view == null) {
            return;
        }
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        // The colour is an ARGB int painted over the whole snackbar view.
        snackbar.getView().setBackgroundColor(color);
        toTop(snackbar);
        snackbar.show();
    }

    public static void showBottomSnackBar(View view, String text) {
        if (view == null) {
            return;
        }
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Only FrameLayout.LayoutParams carry a gravity here; with any other params the snackbar keeps
     * its default bottom place.
     */
    private static void toTop(Snackbar snackbar) {
        View snackView = snackbar.getView();
        ViewGroup.LayoutParams params = snackView.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            snackView.setLayoutParams(params);
        }
    }
}
