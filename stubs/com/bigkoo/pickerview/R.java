// Stands in for the R class Android's build generates for PickerView (com.bigkoo.pickerview, not
// served here): the colour the app uses, taken from the app's own resources.
package com.bigkoo.pickerview;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int colorPrimary = com.beltavex.archeryplus.R.color.colorPrimary;

        private color() {
        }
    }
}
