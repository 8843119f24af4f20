/*
 * Elevate callbacks: success carries no data, and failure arrives as a result string, not a code.
 */
package com.beltavex.archeryplus.view;

public interface ElevateView extends BaseView {
    void onElevateSuccess();

    void onElevateError(String result);
}
