/*
 * Loads a fans list into a FansListLoadView, either the one tied to the token or another user's by
 * id. The two getFans overloads differ only in which API call they queue. Each uses an
 * OnResponseListener that sends the entity to getFansSuccess. On failure it reports the code, logs
 * it, then shows the error page. Every callback reaches the view through getView, which casts the
 * raw base view.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.fans.FansEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.FansListPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FansListLoadView;

public class FansListPresenterImpl extends BasePresenterImpl implements FansListPresenter {
    public FansListPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getFans() {

        // With no id, the token alone selects whose fans are returned.
        addQueue(HttpManager.getInstance().getApiService().getFans(getToken()), new OnResponseListener<FansEntity>() {
            @Override
            public void Success(FansEntity fansEntity) {
                getView().getFansSuccess(fansEntity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                // getFansError runs before showErrorPage, so the view handles the code first and
                // then switches to the error page.
                getView().getFansError(responseCode);
                Loger.e(responseCode + responseMsg);

                getView().showErrorPage();
            }

            @Override
            public void onException(String exceptionMsg) {

                // Exceptions skip getFansError and the log and go straight to the error page.
                getView().showErrorPage();
            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public void getFans(String id) {
        // The id picks the other user, and the token is still sent with it.
        addQueue(HttpManager.getInstance().getApiService().getOtherFans(getToken(), id), new OnResponseListener<FansEntity>() {
            @Override
            public void Success(FansEntity fansEntity) {
                getView().getFansSuccess(fansEntity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                getView().getFansError(responseCode);
                Loger.e(responseCode + responseMsg);

                getView().showErrorPage();
            }

            @Override
            public void onException(String exceptionMsg) {
                getView().showErrorPage();
            }

            @Override
            public void onToken() {

            }
        });
    }

    /**
     * The constructor takes any BaseLoadView, so the view passed must be a FansListLoadView or
     * each callback throws ClassCastException.
     */
    @Override
    public FansListLoadView getView() {
        return (FansListLoadView)baseView;
    }
}
