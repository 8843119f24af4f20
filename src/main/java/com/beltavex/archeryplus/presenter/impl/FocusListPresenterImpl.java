/*
 * Loads a follow list into a FocusListLoadView, either the one tied to the token or the one for a
 * given uid. Both getFocusList overloads queue their call with an OnResponseListener that sends
 * the FocusEntity to getFocusSuccess. A failure reports the code and shows the error page, an
 * exception logs and shows the error page, and onToken only logs. getView casts the raw base view
 * for every callback.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.focus.FocusEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.FocusListPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FocusListLoadView;

public class FocusListPresenterImpl extends BasePresenterImpl implements FocusListPresenter {
    public FocusListPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getFocusList() {
        // With no uid, the token alone selects which list is returned.
        addQueue(HttpManager.getInstance().getApiService().getFocus(getToken()), new OnResponseListener<FocusEntity>() {
            @Override
            public void Success(FocusEntity focusEntity) {
                getView().getFocusSuccess(focusEntity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                // getFocusError runs before showErrorPage, so the view receives the code before
                // switching to the error page.
                getView().getFocusError(responseCode);
                getView().showErrorPage();
                Loger.e(responseCode + " focus" + responseMsg);
            }

            @Override
            public void onException(String exceptionMsg) {
                Loger.e("focus" + exceptionMsg);
                getView().showErrorPage();
            }

            @Override
            public void onToken() {
                Loger.e("token");
            }
        });
    }

    @Override
    public void getFocusList(String uid) {
        // The uid names the other user, and the token is still sent with it.
        addQueue(HttpManager.getInstance().getApiService().getOtherFocus(getToken(), uid), new OnResponseListener<FocusEntity>() {
            @Override
            public void Success(FocusEntity focusEntity) {
                getView().getFocusSuccess(focusEntity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                // The view calls run in the same order as in the own-list request, but here the
                // log line comes before showErrorPage.
                getView().getFocusError(responseCode);
                Loger.e(responseCode + " focus" + responseMsg);
                getView().showErrorPage();
            }

            @Override
            public void onException(String exceptionMsg) {
                Loger.e("focus" + exceptionMsg);
                getView().showErrorPage();
            }

            @Override
            public void onToken() {
                Loger.e("token");

            }
        });
    }

    /**
     * The constructor takes any BaseLoadView, so the view passed must be a FocusListLoadView or
     * each callback throws ClassCastException.
     */
    @Override
    public FocusListLoadView getView() {
        return (FocusListLoadView)baseView;
    }
}
