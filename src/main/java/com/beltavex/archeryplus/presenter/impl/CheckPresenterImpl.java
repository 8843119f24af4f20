/*
 * Sends the check-in requests for the current user: the daily check-in, a check-in for a given
 * past date, getting and deleting a check-in card, and getting a number of gold coins. Each method
 * builds one call with the token from getToken(), adds a request body where it needs one, and
 * passes the call to the inherited addQueue with its own listener. Only check() and reCheck()
 * report success to the view. In every method an exception message becomes a tip, while failures
 * and token callbacks mostly end in the log.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.CheckRequest;
import com.beltavex.archeryplus.http.request.GoldRequest;
import com.beltavex.archeryplus.presenter.CheckPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.CheckView;

import okhttp3.ResponseBody;

public class CheckPresenterImpl extends BasePresenterImpl implements CheckPresenter {
    public CheckPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public CheckView getView() {
        return (CheckView) baseView;
    }

    @Override
    public void check() {
        // If this request fails, nothing is shown to the user; only the log records it.
        addQueue(HttpManager.getInstance().getApiService().check(getToken()), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().checkSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e("签到失败");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("签到失败onToken");
            }
        });
    }

    @Override
    public void reCheck(final int year,final int month,final int date) {
        // The year, month and date go into the request body unchanged. No range check is done
        // here, so a value such as month 13 is sent as given.
        CheckRequest data = new CheckRequest();
        data.setYear(year);
        data.setMonth(month);
        data.setDate(date);
        addQueue(HttpManager.getInstance().getApiService().reSign(getToken(), data), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                // The view is given the date this call asked for, not any value read from the
                // response body. Because the parameters are final, the callback can still use them
                // after reCheck returns.
                getView().reCheckSuccess(year,month,date);
                Loger.e("补签成功");
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(code + "补签失败" + message);
                // A failure is both logged with its code and message and shown to the user as a
                // fixed tip, unlike check(), which only logs.
                getView().showTips("补签失败");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("补签失败onToken");
            }
        });
    }

    @Override
    public void getCheckCard() {
        // On success only a log line is written; the view is not told, so any card count on screen
        // has to be refreshed elsewhere.
        addQueue(HttpManager.getInstance().getApiService().getCheckCard(getToken()), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                Loger.e("得到一张补签卡");
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e("获取补签卡失败");

            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("获取补签卡失败onToken");
            }
        });

    }

    @Override
    public void deleteCheckCard() {
        // As with getCheckCard(), success and failure only reach the log, and only an exception
        // message reaches the view.
        addQueue(HttpManager.getInstance().getApiService().deleteCheckCard(getToken()), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                Loger.e("删除一张补签卡");
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e("删除补签卡");

            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("删除补签卡onToken");
            }
        });

    }

    @Override
    public void getGold(final int count) {
        GoldRequest data = new GoldRequest();
        data.setCount(count);
        // The count is sent in the request body and also written to the success log. For example,
        // getGold(5) logs the text followed by 5. The view is not called on success or failure.
        addQueue(HttpManager.getInstance().getApiService().getGold(getToken(), data), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                Loger.e("获取金币"+count);
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e("获取金币");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                Loger.e("获取金币onToken");
            }
        });

    }
}
