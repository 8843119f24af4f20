/*
 * Handles codes scanned from QR images: getQrCode looks up a scanned code, and three bind methods
 * attach a code to a match, a rating or a gym rating. Each method builds a request where needed,
 * queues the API call through addQueue with an OnResponseListener, and reports through getView(),
 * which casts the stored base view to QrCodeLoadView. Each success goes to its own view method.
 * Failures pass the server code, and for the rating binds the message as well. Local exceptions
 * pass either code 0 or their message text, and token callbacks are only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.match.MatchInitEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.BindArrowRequest;
import com.beltavex.archeryplus.presenter.QrCodePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.QrCodeLoadView;

/**
 * Extends the raw BasePresenterImpl, so the typed view is obtained through the getView cast at the
 * end of the class.
 */
public class QrCodePresenterImpl extends BasePresenterImpl implements QrCodePresenter {
    public QrCodePresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getQrCode(String code) {
        // The scanned code is sent to the getBattleList endpoint, and the answer is parsed as a
        // QrCodeEntity.
        addQueue(HttpManager.getInstance().getApiService().getBattleList(getToken(), code)
                , new OnResponseListener<QrCodeEntity>() {

                    @Override
                    public void Success(QrCodeEntity result) {
                        getView().getQrCodeSuccess(result);
                        // The whole result is serialized with fastjson for the log after the view
                        // has already been notified.
                        Loger.e("qrcode"+JSON.toJSONString(result));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        Loger.e(code+"qrcode"+ msg);
                        // The server code and message are only logged. The view always gets the
                        // same fixed prompt asking the user to scan again, whatever the failure.
                        getView().getQrCodeError("请重新扫描二维码");
                    }

                    @Override
                    public void onToken() {
                        Loger.e("onToken");
                    }

                    @Override
                    public void onException(String localMsg) {
                        Loger.e("失败" + localMsg);
                        // Unlike onFailed, a local exception passes its own message text to the
                        // view.
                        getView().getQrCodeError(localMsg);
                    }
                });

    }

    @Override
    public void bindMatch(String code, String id) {
        // Only the code is set on the request body. The id is passed to bindMatch as a separate
        // argument, not stored in the request.
        BindArrowRequest request = new BindArrowRequest();
        request.setCode(code);
        addQueue(HttpManager.getInstance().getApiService().bindMatch(getToken(), request,id)
                , new OnResponseListener<MatchInitEntity>() {

                    @Override
                    public void Success(MatchInitEntity result) {
                        getView().bindMatchSuccess(result);
                        Loger.e("绑定比赛 "+ JSON.toJSONString(result));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().bindMatchError(code);
                        Loger.e(code + "绑定比赛" + msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("绑定比赛 onToken");
                    }

                    @Override
                    public void onException(String localMsg) {
                        // A local failure while binding a match is reported through
                        // getQrCodeError, not bindMatchError, so the scan screen's error handler
                        // also covers this case.
                        getView().getQrCodeError(localMsg);
                        Loger.e("绑定比赛" + localMsg );
                    }
                });

    }

    @Override
    public void bindRatingCode(String code, String id) {
        // Both code and id go into the request body through the two-argument constructor, unlike
        // bindMatch, which passes the id separately.
        BindArrowRequest request = new BindArrowRequest(code,id);
  addQueue(HttpManager.getInstance().getApiService().bindRating(getToken(),request)
                , new OnResponseListener<MatchInitEntity>() {

                    @Override
                    public void Success(MatchInitEntity result) {
                        getView().bindRatingSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().bindRatingError(code,msg);
                        Loger.e(code + "绑定评级" + msg );
                    }

                    @Override
                    public void onToken() {
                        Loger.e("绑定比赛 onToken");
                    }

                    @Override
                    public void onException(String localMsg) {
                        // A local exception calls the same error method as a server failure, with
                        // code 0 and the local message, so bindRatingError always receives a code
                        // and a message.
                        getView().bindRatingError(0,localMsg);
                        Loger.e("绑定评级" + localMsg );
                    }
                });


    }

    @Override
    public void bindGymRating(String code, String id) {
        // Follows the same flow as bindRatingCode, but against the gym-rating endpoint and with
        // its own success and error methods on the view. Its log text is the same as for rating
        // binding.
        BindArrowRequest request = new BindArrowRequest(code,id);
        addQueue(HttpManager.getInstance().getApiService().bindGymRating(getToken(),request)
                , new OnResponseListener<MatchInitEntity>() {

                    @Override
                    public void Success(MatchInitEntity result) {
                        getView().bindGymRatingSuccess(result);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().bindGymRatingError(code,msg);
                        Loger.e(code + "绑定评级" + msg );
                    }

                    @Override
                    public void onToken() {
                        Loger.e("绑定比赛 onToken");
                    }

                    @Override
                    public void onException(String localMsg) {
                        getView().bindGymRatingError(0,localMsg);
                        Loger.e("绑定评级" + localMsg );
                    }
                });
    }


    @Override
    public QrCodeLoadView getView() {
        // The constructor accepts any BaseLoadView, but this cast throws ClassCastException unless
        // that view implements QrCodeLoadView.
        return    (QrCodeLoadView) baseView;
    }
}
