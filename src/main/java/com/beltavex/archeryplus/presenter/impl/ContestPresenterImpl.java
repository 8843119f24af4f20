/*
 * Loads paged contest lists for ContestView from the server: all contests, contests of one type,
 * the user's own contests and the user's own events. Each method passes the stored token, the page
 * and the page size, then hands the call and a listener to addQueue. All four listeners report to
 * the same getContestListSuccess, so the callback itself does not say which list arrived. Server
 * failures go to showServerError with the server code, exceptions with 0, and a missing network to
 * showNetError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.ContestListEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ContestPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ContestView;

/**
 * 获取比赛列表
 */

public class ContestPresenterImpl extends BasePresenterImpl<ContestView> implements ContestPresenter {
    public ContestPresenterImpl(ContestView baseView) {
        super(baseView);
    }

    //获取比赛列表
    @Override
    public void getContestList(int page, int pageSize) {
        // The trailing null fills the same fourth argument that getContestListByType sets to
        // typeName, so no type is given here.
        addQueue(HttpManager.getInstance().getApiService().
                getContestList(getToken(), page, pageSize, null), new OnNetResponseListener<ContestListEntity>() {
            @Override
            public void Success(ContestListEntity o) {
                getView().getContestListSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                // An exception has no server code, so 0 is passed to showServerError; a view that
                // branches on the code sees 0 for local failures.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                // A token problem is only logged; the view gets no callback for it.
                Loger.e("比赛列表token");
            }
        });
    }

    //获取我的比赛列表
    @Override
    public void getMyContest(int page, int pageSize) {
        // Same flow as getContestList but against the user's own contest endpoint, which takes no
        // type argument.
        addQueue(HttpManager.getInstance().getApiService().
                getMyContestList(getToken(), page, pageSize), new OnNetResponseListener<ContestListEntity>() {
            @Override
            public void Success(ContestListEntity o) {
                getView().getContestListSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                Loger.e("获取我的比赛 token");
            }
        });
    }


    //获取我的赛事列表
    @Override
    public void getMySaishi(int page, int pageSize) {
        // Uses the user's event endpoint, yet the result still arrives as a ContestListEntity
        // through getContestListSuccess, so the view handles both own-list kinds alike.
        addQueue(HttpManager.getInstance().getApiService().
                getMySaishiList(getToken(), page, pageSize), new OnNetResponseListener<ContestListEntity>() {
            @Override
            public void Success(ContestListEntity o) {
                getView().getContestListSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
                // The log text matches getMyContest's, so the log line alone does not show which
                // of the two requests hit the token case.
                Loger.e("获取我的比赛 token");
            }
        });

    }

    //获取某种比赛的列表
    @Override
    public void getContestListByType(String typeName, int page, int pageSize) {
        // Example: typeName "recurve", page 2 and pageSize 10 ask for the second page of ten
        // contests of that type; a null typeName makes the call identical to getContestList.
        addQueue(HttpManager.getInstance().getApiService().
                getContestList(getToken(), page, pageSize, typeName), new OnNetResponseListener<ContestListEntity>() {
            @Override
            public void Success(ContestListEntity o) {
                getView().getContestListSuccess(o);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showServerError(code);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                getView().showServerError(0);
            }

            @Override
            public void onToken() {
            }
        });
    }
}
