/*
 * Reports completed user tasks to the server for the current token. Four report methods each build
 * a TaskRequest with a fixed task code and share reportTask. On success reportTask posts an
 * AuthSuccessEvent on the default EventBus; its failures are only logged. Video shares use their
 * own endpoint keyed by video ID and notify the view directly.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.TaskRequest;
import com.beltavex.archeryplus.presenter.TaskPresent;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.TaskLoadView;
import com.beltavex.archeryplus.view.TaskShareLoadView;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class TaskPresentImpl extends BasePresenterImpl<TaskLoadView> implements TaskPresent {

    public TaskPresentImpl(TaskLoadView baseView) {
        super(baseView);
    }

    @Override
    public void reportDryGoods() {
        // These one-line methods differ only in the integer code put into TaskRequest; each
        // creates the call here, and reportTask queues it.
        reportTask (HttpManager.getInstance().getApiService().reportTask(getToken(),new TaskRequest(3)));
    }

    @Override
    public void reportLive() {
        reportTask (HttpManager.getInstance().getApiService().reportTask(getToken(),new TaskRequest(4)));
    }

    @Override
    public void reportShare() {

    }

    @Override
    public void reportVideoShare(String videoId) {
        // The share endpoint takes the video ID as its own argument rather than in a TaskRequest,
        // and it does not post an AuthSuccessEvent.
        addQueue(HttpManager.getInstance().getApiService().reportShareVideo(getToken(),videoId), new OnNetResponseListener<ResponseBody>() {

            @Override
            public void Success(ResponseBody responseBody) {
                // Only views that also implement TaskShareLoadView are told; for any other
                // TaskLoadView the success is silent, and all failure callbacks here do nothing.
                if (getView() instanceof TaskShareLoadView)
                    ((TaskShareLoadView)getView()).shareSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onToken() {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onException(String msg) {

            }
        });
    }

    @Override
    public void reportBountyVideo() {
        reportTask (HttpManager.getInstance().getApiService().reportTask(getToken(),new TaskRequest(20)));
    }

    @Override
    public void reportBountyOrArenaVideo() {
        reportTask (HttpManager.getInstance().getApiService().reportTask(getToken(),new TaskRequest(14)));
    }

    /**
     * Shared listener for the code-based reports: nothing reaches the view, so subscribers learn
     * of success only through the event.
     */
    private void reportTask(Call<ResponseBody> call) {
        addQueue(call, new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody responseBody) {
                Loger.e("报告成功");
                EventBus.getDefault().post(new AuthSuccessEvent());
            }

            @Override
            public void onFailed(int code, String msg) {
                Loger.e(code+"报告失败"+msg);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onNoNetwork() {
                Loger.e("报告失败网络异常");
            }

            @Override
            public void onException(String msg) {
                Loger.e("报告异常"+msg);
            }
        });
    }
}
