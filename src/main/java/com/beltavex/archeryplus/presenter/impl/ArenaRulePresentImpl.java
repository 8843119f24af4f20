/*
 * Fetches the arena rules for an ArenaRuleView. getSceneRule sends a token-only request, and
 * success delivers the ArenaRuleEntity. A server failure reports its code through
 * getArenaRuleError. Exceptions and a lost network are shown only as tips, the first with the
 * exception message and the second with fixed network-error text.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.arena.ArenaRuleEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.ArenaRulePresent;
import com.beltavex.archeryplus.view.ArenaRuleView;

import retrofit2.Call;

public class ArenaRulePresentImpl extends BasePresenterImpl<ArenaRuleView> implements ArenaRulePresent {

    public ArenaRulePresentImpl(ArenaRuleView baseView) {
        super(baseView);
    }

    @Override
    public void getSceneRule() {
        Call<ArenaRuleEntity> call = HttpManager.getInstance().getApiService().getArenaRule(getToken());
        addQueue(call, new OnNetResponseListener<ArenaRuleEntity>() {
            @Override
            public void Success(ArenaRuleEntity result) {
               getView().getArenaRuleSuccess(result);
            }

            @Override
            public void onFailed(int code, String msg) {
               // Only this path calls getArenaRuleError; on the other error paths the view gets
               // nothing but the tip.
               getView().getArenaRuleError(code);
            }

            @Override
            public void onToken() {

            }

            @Override
            public void onException(String message) {
               getView().showTips(message);
            }

            @Override
            public void onNoNetwork() {
                getView().showTips("网络异常，请检查网络!");
            }
        });

    }


}
