/*
 * Fetches the arena scene list with the current session token and maps the outcome onto SceneView.
 * Success hands the entity to getSceneSuccess, and no network maps to showNetError. Server
 * failures pass their code to showServerError, and exceptions reuse that method with code 0. The
 * token callback is empty.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.SceneEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.SceneListPresent;
import com.beltavex.archeryplus.view.SceneView;

import retrofit2.Call;

public class SceneListPresentImpl extends BasePresenterImpl<SceneView> implements SceneListPresent{

    public SceneListPresentImpl(SceneView view) {
        super(view);
    }

    @Override
    public void getSceneList() {
        Call<SceneEntity> call = HttpManager.getInstance().getApiService().getArenaScene(getToken());
        addQueue(call, new OnNetResponseListener<SceneEntity>() {
            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String message) {
                // An exception carries no status code, so 0 is passed in its place.
                getView().showServerError(0);
            }

            @Override
            public void Success(SceneEntity entity) {
                getView().getSceneSuccess(entity);
            }

            @Override
            public void onFailed(int code, String message) {
                getView().showServerError(code);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
