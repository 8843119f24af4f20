/*
 * Adds one argument-free void call, getTaskList, to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface TaskListPresent extends BasePresenter {

    void getTaskList();
}
