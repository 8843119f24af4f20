/*
 * Fetches the user's rating for one teaching entry and reports it to a MineRatingLoadView. Every
 * path other than success goes through getinfoError with a code: the response code on failure, 401
 * when the token callback fires, and 0 on an exception. The view can therefore tell the cases
 * apart by the number alone.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.discover.rate.entity.MineRate;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.MineRatingPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.MineRatingLoadView;

public class MineRatingPresenterImpl extends BasePresenterImpl<MineRatingLoadView> implements MineRatingPresenter {
    public MineRatingPresenterImpl(MineRatingLoadView view) {
        super(view);
    }

    @Override
    public void getMineRating(int teachingId) {
        // The teachingId is passed unchanged as a request parameter alongside the token.
        addQueue(HttpManager.getInstance().getApiService().getMineRating(getToken(), teachingId), new OnResponseListener<MineRate>() {
            @Override
            public void Success(MineRate data) {
                getView().getMineRatingSuccess(data);
            }

            @Override
            public void onToken() {
                getView().getinfoError(401);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getinfoError(code);
                Loger.e(code + "getMineRating" + msg);
            }

            @Override
            public void onException(String msg) {
                getView().getinfoError(0);
            }


        });
    }
}
