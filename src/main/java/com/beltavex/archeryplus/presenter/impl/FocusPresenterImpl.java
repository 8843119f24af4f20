/*
 * Follows and unfollows a user for the current token, then reports the result to a FocusLoadView.
 * focus puts the id in a UserIdRequest body and unFocus passes it directly. Both then hand their
 * call to addFocus, whose boolean picks the success callback and failure tip the view gets. Each
 * getView call casts the view given to the constructor.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.UserIdRequest;
import com.beltavex.archeryplus.presenter.FocusPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.FocusLoadView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class FocusPresenterImpl extends BasePresenterImpl implements FocusPresenter {
    public FocusPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void focus(String userId) {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().focus(getToken(), new UserIdRequest(userId));
        addFocus(call, true);
    }

    /**
     * Shared response handler. isFocus is final so the anonymous listener can read it. True routes
     * to focusSuccess and the follow-failure tip; false routes to unFocusSuccess and the
     * unfollow-failure tip.
     */
    private void addFocus(Call<ResponseBody> call, final boolean isFocus) {
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody body) {
                if (isFocus) {
                    getView().focusSuccess();
                } else {
                    getView().unFocusSuccess();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                Loger.e(error + " " + code);
                // A 400 or 500 code shows the cannot-follow-yourself tip for both follow and
                // unfollow. Any other code, such as 404, falls through to the tip for the action
                // that was attempted.
                if (code == 500 || code == 400) {
                    getView().showTips("不能关注自己");
                } else {
                    if (isFocus) {
                        getView().showTips("关注失败");
                    } else {
                        getView().showTips("取消关注失败");
                    }
                }
            }

            @Override
            public void onException(String exception) {
                getView().showTips(exception);
            }

            @Override
            public void onToken() {
                Loger.e("关注token");
            }
        });
    }

    @Override
    public void unFocus(String userId) {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().unFocus(getToken(), userId);
        addFocus(call, false);
    }

    @Override
    public FocusLoadView getView() {
        // Throws ClassCastException if the view passed to the constructor does not implement
        // FocusLoadView.
        return (FocusLoadView) baseView;
    }
}
