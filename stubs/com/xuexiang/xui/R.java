// Stands in for the R class Android's build generates for XUI (com.xuexiang.xui, not served here):
// the ids the app uses, taken from the app's own resources.
package com.xuexiang.xui;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int line = com.beltavex.archeryplus.R.id.line;
        public static final int container = com.beltavex.archeryplus.R.id.container;

        private id() {
        }
    }
}
