/*
 * Deletes a training record on the server for a view that must be a DeleteTrainLoadView. The
 * record id and current token go through addQueue. Success calls deleteSuccess with no arguments,
 * a server failure shows a fixed tip and logs the code and description, and an exception shows its
 * message.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.DeleteTrainPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.DeleteTrainLoadView;

import okhttp3.ResponseBody;

public class DeleteTrainPresenterImpl extends BasePresenterImpl implements DeleteTrainPresenter {
    public DeleteTrainPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void deleteTrain(String record_id) {
        addQueue(HttpManager.getInstance().getApiService().deleteTrain(getToken(), record_id), new OnResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                getView().deleteSuccess();

            }

            @Override
            public void onFailed(int code, String desc) {
                getView().showTips("删除失败");
                Loger.e(desc + "删除失败" + code);
            }

            @Override
            public void onException(String msg) {
                getView().showTips(msg);
            }

            @Override
            public void onToken() {

            }
        });
    }

    /**
     * The constructor accepts any BaseLoadView, but every callback reaches the view through this
     * cast. Passing any other view type therefore throws ClassCastException at the first callback.
     */
    @Override
    public DeleteTrainLoadView getView() {
        return (DeleteTrainLoadView) baseView;
    }
}
