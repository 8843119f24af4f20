/*
 * Creates a battle room or updates its settings by sending a CreateRoomRequest, then reports the
 * BattleEntity or an error to a CreateRoomLoadView. Both methods first stamp the request with the
 * app version from DemoCache, the fixed os string and the device brand, so callers fill in only
 * the room fields. The class extends the raw BasePresenterImpl and overrides getView with a cast,
 * so the constructor's view must be a CreateRoomLoadView or the first callback throws
 * ClassCastException.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.os.Build;

import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.presenter.CreateRoomPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.CreateRoomLoadView;

public class CreateRoomPresenterImpl extends BasePresenterImpl
        implements CreateRoomPresenter {

    public CreateRoomPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void createRoom(CreateRoomRequest request) {
        // The request object is changed in place, so the caller's instance carries these three
        // fields afterwards.
        request.setVersion(DemoCache.getVersion());
        request.setOs("android");
        request.setBrand(Build.BRAND);
        addQueue(HttpManager.getInstance().getApiService()
                .createRoom(getToken(), request), new OnResponseListener<BattleEntity>() {

            @Override
            public void Success(BattleEntity battleEntity) {
                // A reply can reach Success yet carry an error body. When that body has content,
                // its message is shown as a centred toast and createRoomSuccess is not called, so
                // the view gets no callback for that case.
                if (battleEntity.getError() != null && battleEntity.getError().getContent() != null) {
                    ToasUtil.showCenterToast(battleEntity.getError().getContent().getMsg());
                } else {
                    getView().createRoomSuccess(battleEntity);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                getView().createRoomError(code);
                Loger.e(message + "创建房间" + code);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                // A token problem is reported through createRoomError with 401, so the view can
                // handle it like an unauthorised HTTP reply.
                getView().createRoomError(401);
                Loger.e("创建房间");
            }
        });
    }

    @Override
    public void updateRoomInfo(CreateRoomRequest request) {
        request.setVersion(DemoCache.getVersion());
        request.setOs("android");
        request.setBrand(Build.BRAND);
        addQueue(HttpManager.getInstance().getApiService()
                .updateRoomInfo(getToken(), request), new OnResponseListener<BattleEntity>() {

            @Override
            public void Success(BattleEntity battleEntity) {
                // As in createRoom, an error body with content shows a toast with its message and
                // updateRoomInfoSuccess is not called.
                if (battleEntity.getError() != null && battleEntity.getError().getContent() != null) {
                    ToasUtil.showCenterToast(battleEntity.getError().getContent().getMsg());
                } else {
                    getView().updateRoomInfoSuccess(battleEntity);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                getView().updateRoomInfoError(code);
                Loger.e(message + "修改信息" + code);
            }

            @Override
            public void onException(String message) {
                getView().showTips(message);
            }

            @Override
            public void onToken() {
                // Here a token problem is only logged; unlike createRoom, no error reaches the
                // view.
                Loger.e("创建房间");
            }
        });
    }

    @Override
    public CreateRoomLoadView getView() {
        // Casts the untyped base field; this holds only if the constructor was given a
        // CreateRoomLoadView.
        return (CreateRoomLoadView)baseView;
    }
}
