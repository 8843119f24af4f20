/*
 * Presenter contract with one call taking a live id string.
 */
package com.beltavex.archeryplus.presenter;

public interface LiveVideoPresenter extends BasePresenter {

    void getLiveVideo(String liveId);
}
