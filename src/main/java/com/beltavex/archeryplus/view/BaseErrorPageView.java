/*
 * Builds on the tip and dialog hooks with error-page states: a server error with a code, a network
 * error, and a page reset.
 */
package com.beltavex.archeryplus.view;

public interface BaseErrorPageView extends BaseTipsView {
    void showServerError(int code);

    void showNetError();

    void resetPage();
}
