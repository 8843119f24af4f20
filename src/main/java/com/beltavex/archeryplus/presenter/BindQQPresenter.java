/*
 * Presenter contract that adds no methods to BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface BindQQPresenter extends BasePresenter{

}
