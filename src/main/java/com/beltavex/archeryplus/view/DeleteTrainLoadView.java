package com.beltavex.archeryplus.view;

/**
 * Delete training record result; failures go through showTips.
 */
public interface DeleteTrainLoadView extends BaseLoadView {
    /**
     * Carries no data; failure text arrives through showTips below.
     */
    void deleteSuccess();

    void showTips(String msg);
}
