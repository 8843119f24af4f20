/*
 * Loads profile-page data, either the signed-in user's or another user's, and passes the result or
 * an error code to the view. The signed-in request is skipped when no token is stored. When it
 * hits a token problem, it clears the cached login, the cached homepage and the stored token, so
 * later checks treat the user as signed out. The other-user requests report 401 but leave local
 * state as it is.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.UserHomeoageView;

public class UserHomepagePresenterImpl extends BasePresenterImpl<UserHomeoageView> implements UserHomepagePresenter {
    public UserHomepagePresenterImpl(UserHomeoageView mView) {
        super(mView);
    }


    @Override
    public void getMinehomepage() {
        // Reads the "token" key from EditorShare directly. If it is empty or missing, no request
        // is queued and the view gets no callback at all.
        if (TextUtils.isEmpty(EditorShare.getString("token"))) {
            Loger.e("没有token,无法获取个人信息");
            return;
        }
        addQueue(HttpManager.getInstance().getApiService().getMineHomepage(getToken()), new OnResponseListener<UserHomepage>() {
            @Override
            public void Success(UserHomepage data) {
                getView().getinfoSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                getView().getinfoError(errCode);
            }

            @Override
            public void onException(String msg) {
                getView().getinfoError(0);
            }

            // The view receives 401 before the cached login bean, the cached homepage and the
            // stored token are cleared.
            @Override
            public void onToken() {
                getView().getinfoError(401);
                DemoCache.setLoginBean(null);
                DemoCache.setUserHomepage(null);
                EditorShare.removeKey("token");
            }
        });
    }

    /**
     * Behaves like getOtherhomepage(id, 10); the value 10 is passed to the API as its third
     * argument.
     */
    @Override
    public void getOtherhomepage(String id) {
        addQueue(HttpManager.getInstance().getApiService().getOtherHomepage(getToken(), id,10), new OnResponseListener<UserHomepage>() {
            @Override
            public void Success(UserHomepage data) {
                getView().getinfoSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                getView().getinfoError(errCode);
            }

            @Override
            public void onException(String msg) {
                getView().getinfoError(0);
            }

            @Override
            public void onToken() {
                getView().getinfoError(401);
            }
        });
    }

    /**
     * size is passed to the API unchanged; otherwise the same as the single-argument overload.
     */
    @Override
    public void getOtherhomepage(String id,int size) {
        addQueue(HttpManager.getInstance().getApiService().getOtherHomepage(getToken(), id,size), new OnResponseListener<UserHomepage>() {
            @Override
            public void Success(UserHomepage data) {
                getView().getinfoSuccess(data);
            }

            @Override
            public void onFailed(int errCode, String msg) {
                getView().getinfoError(errCode);
            }

            @Override
            public void onException(String msg) {
                getView().getinfoError(0);
            }

            @Override
            public void onToken() {
                getView().getinfoError(401);
            }
        });
    }

}
