/*
 * Presenter whose only behavior is returning the view it was built with, narrowed to
 * NotificationView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.presenter.NotificationPresenter;
import com.beltavex.archeryplus.view.BaseView;
import com.beltavex.archeryplus.view.NotificationView;

public class NotificationPresenterImpl extends BasePresenterImpl implements NotificationPresenter {


    public NotificationPresenterImpl(NotificationView baseView) {
        super(baseView);
    }

    @Override
    public NotificationView getView() {
        // The cast holds as long as baseView is the NotificationView handed to the constructor.
        return (NotificationView) baseView;
    }
}
