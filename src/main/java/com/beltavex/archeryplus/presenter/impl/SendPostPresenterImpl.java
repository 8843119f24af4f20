/*
 * Builds a post request and submits it either to a channel or to no channel, showing a blocking
 * dialog while the call runs. sendPost fills a SendPostRequest as a photo post and hands it to
 * sendVideo. sendVideo picks the endpoint, shows the dialog and queues the call through the
 * inherited addQueue. Every listener callback dismisses the dialog first, so the dialog is closed
 * on success, failure, exception and token outcomes alike.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.text.TextUtils;

import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.http.LongHttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.SendPostRequest;
import com.beltavex.archeryplus.presenter.SendPostPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SendPostView;

import java.util.List;

import retrofit2.Call;

public class SendPostPresenterImpl extends BasePresenterImpl<SendPostView> implements SendPostPresenter {
    public SendPostPresenterImpl(SendPostView baseView) {
        super(baseView);
    }

    @Override
    public void sendPost(String channelsId, String title, String content, String address, List<Photo> photos, List<String> to) {
        SendPostRequest sendPostRequest = new SendPostRequest();
        sendPostRequest.setContent(content);
        sendPostRequest.setPhotos(photos);
        // The type is fixed to "photo" here; a caller that needs another type builds its own
        // request and calls sendVideo directly.
        sendPostRequest.setType("photo");
        sendPostRequest.setTo(to);
        sendPostRequest.setAddress(address);
        sendPostRequest.setTopicTitle(title);
        sendVideo(channelsId, sendPostRequest);
    }


    @Override
    public void sendVideo(String channelsId, SendPostRequest request) {
        Call<IdBean> call;
        // TextUtils.isEmpty is true for both null and "", so a channelsId of null or "" goes to
        // the channel-less endpoint, while a value such as "12" is passed to sendPost as the
        // channel.
        if (TextUtils.isEmpty(channelsId)) {
            call = LongHttpManager.getInstance().getApiService().sendNoToticPost(getToken(), request);
        } else {
            call = LongHttpManager.getInstance().getApiService().sendPost(getToken(), channelsId, request);
        }
        // Shown after the call is built and before it is queued; each callback below closes it.
        getView().showDialog();
        addQueue(call, new OnResponseListener<IdBean>() {
            @Override
            public void Success(IdBean response) {
                getView().dismissDialog();
                // The response carries the new post's id, which is handed to the view.
                getView().postSuccess(response.getId());
                Loger.e("发帖成功" + response.getId());
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().dismissDialog();
                getView().postError(code);
                Loger.e(code + "发贴" + msg);
            }

            @Override
            public void onException(String e) {
                getView().dismissDialog();
                getView().showTips(e);
                Loger.e(e + "发贴" + e);
            }

            @Override
            public void onToken() {
                getView().dismissDialog();
                Loger.e("发贴onToken");
            }
        });
    }

}
