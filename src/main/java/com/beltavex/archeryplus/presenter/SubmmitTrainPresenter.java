/*
 * Adds submmitTrain, which takes a whole SubmmitTrainRequest, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

import com.beltavex.archeryplus.http.request.SubmmitTrainRequest;

public interface SubmmitTrainPresenter extends BasePresenter {

    void submmitTrain(SubmmitTrainRequest request);
}
