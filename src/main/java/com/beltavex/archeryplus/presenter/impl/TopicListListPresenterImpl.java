/*
 * Loads topics for the view in two independent requests: a page of the topic list and the current
 * topic, neither of which sends a token. Each maps success to its own view method, failures and
 * exceptions to its error method with the server code or 0, and a missing network to showNetError.
 * Only the list request also calls showServerError on failure.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.entity.topic.TopicListEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.TopicListPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.TopicListLoadView;

/**
 * 话题列表（分页）和当前话题
 */
public class TopicListListPresenterImpl extends BasePresenterImpl<TopicListLoadView> implements TopicListPresenter {

    public TopicListListPresenterImpl(TopicListLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getTopicList(int msgid, int sessionId) {
        // msgid = pageSize, sessionId = pageStart, in the order of the endpoint
        addQueue(HttpManager.getInstance().getApiService().getTopicList(msgid, sessionId),
                new OnNetResponseListener<TopicListEntity>() {
                    @Override
                    public void Success(TopicListEntity response) {
                        getView().getTopicListSuccess(response);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // The code goes to both getTopicListError and showServerError, while the
                        // message only goes to the log.
                        getView().getTopicListError(code);
                        getView().showServerError(code);
                        Loger.e(code + "话题列表" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String msg) {
                        // An exception carries no code, so 0 is passed, and the view cannot tell
                        // it from a server reply with code 0.
                        getView().getTopicListError(0);
                        Loger.e("话题列表" + msg);
                    }

                    @Override
                    public void onToken() {
                        Loger.e("话题列表token");
                    }
                });
    }

    /**
     * Takes no argument and shares no field with getTopicList in this class, so the two requests
     * may run in any order or together.
     */
    @Override
    public void getCurrentTopic() {
        addQueue(HttpManager.getInstance().getApiService().getCurrentTopic(),
                new OnNetResponseListener<Topic>() {
                    @Override
                    public void Success(Topic response) {
                        getView().getCurrentTopicSuccess(response);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Only the error method runs here, and showServerError is left out, unlike
                        // the list request.
                        getView().getCurrentTopicError(code);
                        Loger.e(code + "当前话题" + msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        getView().showNetError();
                    }

                    @Override
                    public void onException(String msg) {
                        getView().getCurrentTopicError(0);
                        Loger.e("当前话题" + msg);
                    }

                    @Override
                    public void onToken() {
                        // A token callback only logs, and the view keeps whatever it showed
                        // before.
                        Loger.e("当前话题token");
                    }
                });
    }
}
