// Stands in for the R class Android's build generates for Rong IMKit (io.rong, not served here):
// the ids the app uses, taken from the app's own resources.
package io.rong.imkit;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int content = com.beltavex.archeryplus.R.id.content;

        private id() {
        }
    }
}
