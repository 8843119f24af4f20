/*
 * Presenter that keeps its view through the base class and returns it typed as BindQQView, holding
 * the creating activity and a ThirdLoginRequest alongside.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.content.Context;

import com.beltavex.archeryplus.http.request.ThirdLoginRequest;
import com.beltavex.archeryplus.presenter.BindQQPresenter;
import com.beltavex.archeryplus.ui.me.BindThirdActivity;
import com.beltavex.archeryplus.view.BaseView;
import com.beltavex.archeryplus.view.BindQQView;

public class BindQQPresenterImpl extends BasePresenterImpl implements BindQQPresenter {

    private BindThirdActivity context;
    private ThirdLoginRequest request = new ThirdLoginRequest();

    public BindQQPresenterImpl(BindQQView baseView, Context context) {
        super(baseView);
        // Any Context other than a BindThirdActivity fails this cast with ClassCastException.
        this.context = (BindThirdActivity) context;
    }

    @Override
    public BindQQView getView() {
        return (BindQQView) baseView;
    }
}
