/*
 * Loads the task list without a token and passes the TaskEntity to a TaskView, or signals a
 * network or server error.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.sign.TaskEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TaskListPresent;
import com.beltavex.archeryplus.view.TaskView;

public class TaskListPresentImpl extends BasePresenterImpl<TaskView> implements TaskListPresent {

    public TaskListPresentImpl(TaskView baseView) {
        super(baseView);
    }

    @Override
    public void getTaskList() {
        addQueue(HttpManager.getInstance().getApiService().getTaskList(), new OnNetResponseListener<TaskEntity>() {
            @Override
            public void Success(TaskEntity taskEntity) {
                getView().getTaskSuccess(taskEntity);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Server failures and exceptions share showServerError. An exception passes code
                // 0, and its message is dropped.
                getView().showServerError(code);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onNoNetwork() {
                // No-network has its own view callback, separate from server errors.
                getView().showNetError();
            }

            @Override
            public void onException(String msg) {
                getView().showServerError(0);
            }
        });
    }
}
