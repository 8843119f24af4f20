/*
 * Reports clicks on several kinds of content to the server, one method per kind, each taking an
 * id. Each public method only builds the matching API call and passes it to the shared private
 * click(), so all six kinds are handled the same way. No token is sent with these calls. The view
 * hears of success and of a failure with its message, while exceptions and token callbacks are
 * only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.ClickPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.ClickView;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class ClickPresenterImpl extends BasePresenterImpl implements ClickPresenter{
    public ClickPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public ClickView getView() {
        return (ClickView) baseView;
    }

    @Override
    public void clickVideo(String id) {
        // For example, clickVideo("42") builds the clickVideo call for id "42", and a successful
        // reply ends in the view's clickSuccess().
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().clickVideo(id);
        click(call);

    }

    @Override
    public void clickLiveHistory(String id) {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().clickLiveHistory(id);
        click(call);
    }

    @Override
    public void clickArtical(String id) {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().clickArtical(id);
        click(call);
    }

    @Override
    public void clickLiveVideo(String id) {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().clickLiveVideo(id);
        click(call);
    }

    @Override
    public void clickBattleVideo(String id) {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().clickBattleVideo(id);
        click(call);
    }

    @Override
    public void clickMatchVideo(String id) {
        Call<ResponseBody> call = HttpManager.getInstance().getApiService().clickMatchVideo(id);
        click(call);
    }

    /**
     * This is the single place where click responses are handled, so changing a callback here
     * changes it for all six public methods at once.
     */
    private void click(Call<ResponseBody> call){
        addQueue(call, new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody response) {
                getView().clickSuccess();
                Loger.e("点击成功");
            }

            @Override
            public void onFailed(int code, String message) {
                Loger.e(message + "点击错误" + code);
                // The view gets the server's message text but not the code; the code goes only
                // into the log.
                getView().clickError(message);
            }

            @Override
            public void onException(String message) {
                // Exceptions are not shown to the user here, unlike in the other presenters, which
                // pass them to showTips.
                Loger.e("点击错误" + message);
            }

            @Override
            public void onToken() {
                Loger.e( "点击token");
            }
        });
    }
}
