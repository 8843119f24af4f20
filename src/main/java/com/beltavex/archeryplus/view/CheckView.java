/*
 * Callbacks for check and re-check; re-check success reports readyCount, singCount and roundCount.
 */
package com.beltavex.archeryplus.view;

public interface CheckView extends BaseLoadView {
    void checkSuccess();

    void reCheckSuccess(int readyCount, int singCount, int roundCount);

    void showTips(String msg);
}
