/*
 * Requests a window of heart-rate samples for a room, paged by a start offset and a size and tied
 * to a putDrawTime string, and hands the HeartRateBean to the view. Server failures are only
 * logged, so the view gets no callback in that case, while exceptions surface as a tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.trainanalasyse.HeartRateBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.presenter.HeartRatePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.HeartRateLoadView;

/**
 * 获取心率数据
 */

public class HeartRatePresenterImpl extends BasePresenterImpl implements HeartRatePresenter {
	public HeartRatePresenterImpl(BaseLoadView loadView) {
		super(loadView);
	}

	@Override
	public void getHeartRate(int roomId, int start, int size, String putDrawTime) {
		addQueue(HttpManager.getInstance().getApiService().getHeartRate(getToken(), roomId, start, size, putDrawTime), new OnResponseListener<HeartRateBean>() {
			@Override
			public void Success(HeartRateBean entity) {
				getView().getHeartRateSuccess(entity);
			}

			@Override
			public void onFailed(int code, String msg) {
				Loger.e(msg + "准心率 " + code);
			}

			@Override
			public void onException(String netMsg) {
				getView().showTips(netMsg);
			}

			@Override
			public void onToken() {

			}
		});
	}

	@Override
	public HeartRateLoadView getView() {
		// Casts the raw base view, so a view that does not implement HeartRateLoadView fails here
		// with ClassCastException.
		return (HeartRateLoadView) baseView;
	}
}
