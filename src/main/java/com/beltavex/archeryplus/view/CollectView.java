/*
 * Paired success and integer-error callbacks for collect and un-collect actions, added on top of
 * ErrorPageView.
 */
package com.beltavex.archeryplus.view;

public interface CollectView extends ErrorPageView {
    void collectSuccess();

    void collectError(int errorCode);

    void unCollectSuccess();

    void unCollectError(int errorCode);
}
