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
     * the middle, lies whole inside the window.
     */
    public static boolean seen(View view) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof NestedScrollView || p instanceof ScrollView) {
                ViewGroup scroll = (ViewGroup) p;
                Rect inScroll = new Rect(0, 0, view.getWidth(), view.getHeight());
                scroll.offsetDescendantRectToMyCoords(view, inScroll);
                scroll.scrollTo(0, inScroll.centerY() - scroll.getHeight() / 2);
                break;
            }
        }
        // a pixel of slack: pager pages are drawn through a page transformer
        Rect visible = new Rect();
        return view.getGlobalVisibleRect(visible)
                && visible.width() >= view.getWidth() - 1 && visible.height() >= view.getHeight() - 1;
    }

    /** True when some text view under root shows text and is seen (see seen). */
    public static boolean seesText(View root, String text) {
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
