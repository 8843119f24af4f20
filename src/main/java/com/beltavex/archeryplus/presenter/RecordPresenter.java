/*
 * Extends BasePresenter with one argument-free void call, getRecord.
 */
package com.beltavex.archeryplus.presenter;

public interface RecordPresenter extends BasePresenter {

    void getRecord();
}
