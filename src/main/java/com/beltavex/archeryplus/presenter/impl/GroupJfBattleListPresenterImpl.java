/*
 * Loads the contest groups for a businessId and passes them to a GroupJfBattleListView through
 * getDataSuccess. The call carries the current token. The view is reached by casting the base
 * class's getView result.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battle.HomeJfZongBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.GroupJfBattleListView;

import java.util.ArrayList;

import retrofit2.Call;

public class GroupJfBattleListPresenterImpl extends BasePresenterImpl {

    public GroupJfBattleListPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }


    public void getData(String businessId) {
        // The response type is a bare ArrayList of HomeJfZongBean, so the view receives the list
        // itself with no wrapper entity around it.
        Call<ArrayList<HomeJfZongBean>> call = HttpManager.getInstance().getApiService().getContestGroups(getToken(), businessId);
        addQueue(call, new OnResponseListener<ArrayList<HomeJfZongBean>>() {
            @Override
            public void Success(ArrayList<HomeJfZongBean> response) {
                getView().getDataSuccess(response);

            }

            @Override
            public void onFailed(int code, String error) {

            }

            @Override
            public void onException(String exception) {

            }

            @Override
            public void onToken() {

            }
        });
    }

    @Override
    public GroupJfBattleListView getView() {
        // Throws ClassCastException if the inherited view is not a GroupJfBattleListView.
        return (GroupJfBattleListView) super.getView();
    }
}
