/*
 * Drives the home battle screen with two independent token-authenticated requests: getHomeStatus
 * loads the home battle summary, and chekcTrack asks the server about a list of room ids. Both
 * send no-network to showNetError, server failures to showServerError with the code, and
 * exceptions to showServerError with 0.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.battle.HomeBattleBean;
import com.beltavex.archeryplus.http.CheckBattleRoomResp;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.CheckBattleRoomRequest;
import com.beltavex.archeryplus.presenter.HomeBattlePresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.HomeBattleView;

import java.util.ArrayList;

/**
 * 首页对战状态与房间检查
 */

public class HomeBattlePresenterImpl extends BasePresenterImpl<HomeBattleView> implements HomeBattlePresenter {
	public HomeBattlePresenterImpl(HomeBattleView homeBattleView) {
		super(homeBattleView);
	}

	@Override
	public void getHomeStatus(String selectType, String showType) {
		// The API method takes showType before selectType, the reverse of this method's parameter
		// order, so the two strings change places at this call.
		addQueue(HttpManager.getInstance().getApiService().getHomeBattle(getToken(), showType, selectType), new OnNetResponseListener<HomeBattleBean>() {
			@Override
			public void Success(HomeBattleBean entity) {
				getView().getNewsSuccess(entity);
			}

			@Override
			public void onNoNetwork() {
				getView().showNetError();
			}

			@Override
			public void onFailed(int code, String msg) {
				getView().showServerError(code);
			}

			@Override
			public void onException(String netMsg) {
				getView().showServerError(0);
			}

			@Override
			public void onToken() {

			}
		});
	}

	@Override
	public void chekcTrack(ArrayList<Integer> roomIds) {
		// The id list is wrapped in a CheckBattleRoomRequest body, and success hands the
		// CheckBattleRoomResp to checkTrackRes.
		addQueue(HttpManager.getInstance().getApiService().checkMobileTrack(getToken(), new CheckBattleRoomRequest(roomIds)), new OnNetResponseListener<CheckBattleRoomResp>() {

			@Override
			public void onNoNetwork() {
				getView().showNetError();
			}

			@Override
			public void Success(CheckBattleRoomResp entity) {
				getView().checkTrackRes(entity);
			}

			@Override
			public void onFailed(int code, String msg) {
				// Only this request's failure also calls getNewsError with the code before the
				// generic server-error display, then logs the message.
				getView().getNewsError(code);
				getView().showServerError(code);
				Loger.e(msg + "获取房间" + code);
			}

			@Override
			public void onException(String netMsg) {
				getView().showServerError(0);
			}

			@Override
			public void onToken() {
				Loger.e("获取房间token");
			}
		});
	}
}
