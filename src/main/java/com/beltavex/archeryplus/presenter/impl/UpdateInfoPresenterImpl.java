/*
 * Turns single profile edits into one shared user-update request and relays the outcome to an
 * UpdateInfoLoadView. Each update method builds an UpdateRequest with one field set and hands it
 * to updateUser with a number naming that field. updateUser shows a dialog and queues the API call
 * with the stored token. Every callback branch dismisses the dialog again, and on success the
 * number is passed back so the view knows which field changed.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.UpdateRequest;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;

import okhttp3.ResponseBody;

public class UpdateInfoPresenterImpl extends BasePresenterImpl implements UpdateInfoPresenter {

    /**
     * The view passed here must be an UpdateInfoLoadView, since getView casts baseView to that
     * type and every callback goes through it.
     */
    public UpdateInfoPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void updateHead(String url) {
        UpdateRequest request = new UpdateRequest();
        request.setAvatar(url);
        // Type 1 marks the avatar; the other setters below use 2 for name, 3 for WeChat id, 4 for
        // bow category, 5 for sex, 6 for signature and 7 for site.
        updateUser(1, request);
    }

    @Override
    public void updateUser(final int type, UpdateRequest request) {
        Loger.e(type + "修改个人资料");
        getView().showDialog();
        addQueue(HttpManager.getInstance().getApiService().updateUser(getToken(), request), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody str) {
                Loger.e("修改成功");
                getView().updateSuccess(type);
                getView().dismissDialog();
            }

            @Override
            public void onFailed(int res, String msg) {
                Loger.e("修改失败");
                // A 204 code arriving through onFailed is handled exactly like Success, so the
                // view still receives updateSuccess with the same type.
                if (res == 204) {
                    getView().updateSuccess(type);
                    getView().dismissDialog();
                } else {
                    getView().updateError(res);
                    getView().dismissDialog();
                    Loger.e(res + "更新失败" + msg);
                }
            }

            @Override
            public void onException(String msg) {
                Loger.e("修改异常" + msg);
                getView().showTips(msg);
                getView().dismissDialog();
            }

            @Override
            public void onToken() {
                Loger.e("修改tokens");
                // The token callback sends the user to the view's not-logged-in dialog instead of
                // showing an error tip.
                getView().showNoLoginDialog();
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void updateName(String name) {
        UpdateRequest request = new UpdateRequest();
        request.setUsername(name);
        updateUser(2, request);
    }

    @Override
    public void updateWeichat(String weichat) {
        UpdateRequest request = new UpdateRequest();
        request.setWechatId(weichat);
        updateUser(3, request);
    }

    @Override
    public void updateBowtype(String bowtype) {
        UpdateRequest request = new UpdateRequest();
        request.setBowCategory(bowtype);
        updateUser(4, request);
    }

    @Override
    public void updateSex(String sex) {
        UpdateRequest request = new UpdateRequest();
        request.setMale(sex);
        updateUser(5, request);
    }

    @Override
    public void updateSign(String sign) {
        UpdateRequest request = new UpdateRequest();
        request.setSignature(sign);
        updateUser(6, request);
    }

    @Override
    public void updateLocation(String location) {
        UpdateRequest request = new UpdateRequest();
        request.setSite(location);
        updateUser(7, request);
    }


    @Override
    public UpdateInfoLoadView getView() {
        return (UpdateInfoLoadView) baseView;
    }

}
