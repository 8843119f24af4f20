// Stands in for android-gif-drawable's listener (pl.droidsonroids.gif; the served library decodes
// in native code, which cannot load on the JVM).
package pl.droidsonroids.gif;

public interface AnimationListener {

    /** @param loopNumber 0-based number of the loop that has just ended */
    void onAnimationCompleted(int loopNumber);
}
