/*
 * Loads the group list for an id and passes the GroupBattleListBean to a GroupBattleListView
 * through getDataSuccess. The call carries the current token. The view is reached by casting the
 * base class's getView result.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battle.GroupBattleListBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.GroupBattleListView;

import retrofit2.Call;

public class GroupBattleListPresenterImpl extends BasePresenterImpl implements GroupBattleListPresenter {

    public GroupBattleListPresenterImpl(BaseLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getFriend(String businessId) {
        Call<GroupBattleListBean> call = HttpManager.getInstance().getApiService().getGroupList(getToken(), businessId);
        addQueue(call, new OnResponseListener<GroupBattleListBean>() {
            @Override
            public void Success(GroupBattleListBean response) {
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
    public GroupBattleListView getView() {
        // Casts the inherited getView result and throws ClassCastException if that view is not a
        // GroupBattleListView.
        return (GroupBattleListView) super.getView();
    }
}
