/*
 * Creates a scene on the server from a name and a photo, then gives the view a Scene object built
 * locally. The server reply carries only the new id. The name and photo come from the method's own
 * arguments, which the listener captures as finals.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.Scene;
import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.CreateSceneRequest;
import com.beltavex.archeryplus.presenter.CreateScenePresent;
import com.beltavex.archeryplus.view.CreateSceneLoadView;

public class CreateScenePresentImpl extends BasePresenterImpl<CreateSceneLoadView>
        implements CreateScenePresent {

    public CreateScenePresentImpl(CreateSceneLoadView baseView) {
        super(baseView);
    }

    /**
     * 创建场景
     */
    @Override
    public void createScene(final String scenName, final String scenPhoto) {
        addQueue(HttpManager.getInstance().getApiService()
                .createScene(getToken(),new CreateSceneRequest(scenName,scenPhoto)), new OnNetResponseListener<IdBean>() {
            @Override
            public void Success(IdBean o) {
                // Example: createScene("Hall A", "p.jpg") with a reply id of 12 yields a Scene
                // with id 12, title "Hall A" and photo "p.jpg", with no second request.
                Scene scen = new Scene();
                scen.setId(o.getId());
                scen.setPhoto(scenPhoto);
                scen.setTitle(scenName);
                getView().createSuccess(scen);
            }

            @Override
            public void onFailed(int code, String message) {
                // On a server failure the view gets both the error code and a generic tip, in that
                // order.
                getView().createError(code);
                getView().showTips( "服务器异常，请重试!");
            }

            @Override
            public void onNoNetwork() {
                getView().showTips( "网络异常，请检查网络!");
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
