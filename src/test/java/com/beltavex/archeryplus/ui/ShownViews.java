package com.beltavex.archeryplus.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

/** What the user sees of a laid-out screen: views with a size, inside the window or scroll reach. */
public final class ShownViews {

    private ShownViews() {
    }

    /**
     * True when the view is shown with a size and, its scroll view (if any) scrolled to bring it to
     * the middle, lies whole inside the window. A dialog's or popup's view is checked in its own
     * window, which Robolectric lays at the screen's corner and no larger than the screen.
     */
    public static boolean seen(View view) {
        // A view of zero width or height counts as unseen even when shown.
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        ViewGroup scroll = (ViewGroup) scrollOf(view);
        if (scroll != null) {
            Rect inScroll = new Rect(0, 0, view.getWidth(), view.getHeight());
            // The view's bounds in the scroll view's coordinates, through any levels in between.
            scroll.offsetDescendantRectToMyCoords(view, inScroll);
            // Centres the view. For example, a view centred at y 900 in a scroll view 600 high
            // scrolls it to 600. The scroll stays moved for the caller.
            scroll.scrollTo(0, inScroll.centerY() - scroll.getHeight() / 2);
        }
        // a pixel of slack: pager pages are drawn through a page transformer
        Rect visible = new Rect();
        // This is the pixel of slack: a 360x99 visible part of a 360x100 view counts as whole.
        return view.getGlobalVisibleRect(visible)
                && visible.width() >= view.getWidth() - 1 && visible.height() >= view.getHeight() - 1;
    }

    /** Why a user does not see the view (see seen), or null when he does. */
    public static String why(View view) {
        if (view == null) {
            return "no such view";
        }
        // Calling seen first also scrolls the view, so the place reported below is the scrolled
        // one.
        if (seen(view)) {
            return null;
        }
        String scroll = scrollOf(view) == null ? ", not in a scroll view" : "";
        if (!view.isShown()) {
            // Walks from the view up to the first level that is not VISIBLE, the view itself
            // included.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.getVisibility() != View.VISIBLE) {
                    return "not shown: " + name(v) + (v.getVisibility() == View.GONE ? " is gone" : " is invisible");
                }
            }
            // Every level is VISIBLE, so the view is not attached to a window.
            return "not shown: not in a window";
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "zero size " + view.getWidth() + "x" + view.getHeight();
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int window = view.getRootView().getHeight();
        Rect visible = new Rect();
        String where = "at y " + at[1] + ".." + (at[1] + view.getHeight()) + " of a window " + window + " high";
        if (!view.getGlobalVisibleRect(visible)) {
            // A view starting at or below the window's height is below it. Any other view left
            // with no visible part is clipped.
            return (at[1] >= window ? "below the window " : "clipped away ") + where + scroll;
        }
        return "cut to " + visible.width() + "x" + visible.height() + " of " + view.getWidth() + "x" + view.getHeight()
                + ", " + where + scroll;
    }

    private static View scrollOf(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            // Only the nearest vertical scroll view is found and moved.
            if (p instanceof NestedScrollView || p instanceof ScrollView) {
                return (View) p;
            }
        }
        return null;
    }

    /** The view's id name and class, for messages. */
    public static String name(View view) {
        String id = "no id";
        if (view.getId() != View.NO_ID) {
            try {
                // An id not found in the resources throws, and the id is then shown in hex.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        return id + " (" + view.getClass().getSimpleName() + ")";
    }

    /** True when some text view under root shows text and is seen (see seen). */
    public static boolean seesText(View root, String text) {
        // Matches the whole text exactly, and only in a text view that is seen. The search is
        // depth first and stops at the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && seen(root)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (seesText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
