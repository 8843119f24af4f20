/*
 * Base contract extended by each presenter interface here, declaring cancleAll.
 */
package com.beltavex.archeryplus.presenter;

public interface BasePresenter {
    void cancleAll();
}
