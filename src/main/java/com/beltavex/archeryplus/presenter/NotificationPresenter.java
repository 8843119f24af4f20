/*
 * Empty presenter contract; all it offers comes from BasePresenter.
 */
package com.beltavex.archeryplus.presenter;

public interface NotificationPresenter extends BasePresenter {

}
