/*
 * Loads one page of gym rankings, filtered by a date string and an item type, sending the token
 * from getToken. Results go to the view's success callback, and errors map to the view's generic
 * error states.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.match.GymRankEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.GymRankPresent;
import com.beltavex.archeryplus.view.GymRankLoadView;

/**
 * 靶场排名Presenter
 */

public class GymRankPresentImpl extends BasePresenterImpl<GymRankLoadView> implements GymRankPresent {
	public GymRankPresentImpl(GymRankLoadView gymRankLoadView) {
		super(gymRankLoadView);
	}

	@Override
	public void getGymRank(String datetime, String itemType, int page) {
		addQueue(HttpManager.getInstance().getApiService().getGymRank(getToken(), datetime, itemType, page), new OnNetResponseListener<GymRankEntity>() {
			@Override
			public void Success(GymRankEntity entity) {
				getView().getGymRankSuccess(entity);
			}

			@Override
			public void onFailed(int code, String msg) {
				getView().showServerError(code);
			}

			@Override
			public void onNoNetwork() {
				getView().showNetError();
			}

			@Override
			public void onException(String netMsg) {
				// Exceptions report code 0 in place of a server code, while a server failure
				// passes its real code and a missing network goes to showNetError instead.
				getView().showServerError(0);
			}

			@Override
			public void onToken() {

			}
		});
	}
}
