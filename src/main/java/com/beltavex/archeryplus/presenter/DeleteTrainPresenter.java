/*
 * Presenter contract with one call taking a train id as a string.
 */
package com.beltavex.archeryplus.presenter;

public interface DeleteTrainPresenter extends BasePresenter {

    void deleteTrain(String trainId);
}
