/*
 * Sends the ids of the chosen arenas to the server in one confirm request and reports the outcome
 * to ConfirmArenaView. The id list is wrapped in an ArenaConfirmRequest and sent with the stored
 * token through addQueue. The anonymous listener then turns the server's reply into either
 * confirmSuccess or confirmError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.ArenaConfirmRequest;
import com.beltavex.archeryplus.presenter.ConfirmArenaPresent;
import com.beltavex.archeryplus.view.ConfirmArenaView;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 确认所选靶场
 */
public class ConfirmArenaPresentImpl extends BasePresenterImpl<ConfirmArenaView>
        implements ConfirmArenaPresent {

    public ConfirmArenaPresentImpl(ConfirmArenaView baseView) {
        super(baseView);
    }

    @Override
    public void confirmArena(final List<Integer> idsList) {
        addQueue(HttpManager.getInstance().getApiService()
                .confirmArena(getToken(), new ArenaConfirmRequest(idsList)), new OnNetResponseListener<ResponseBody>() {
            @Override
            public void Success(ResponseBody o) {
                // The response body is not read; reaching Success alone counts as the arenas being
                // confirmed.
                getView().confirmSuccess();
            }

            @Override
            public void onFailed(int code, String message) {
                // The server's code and message are passed through unchanged, so the view chooses
                // the wording.
                getView().confirmError(code,message);
            }

            @Override
            public void onException(String message) {

            }

            @Override
            public void onNoNetwork() {

            }

            @Override
            public void onToken() {

            }
        });
    }
}
