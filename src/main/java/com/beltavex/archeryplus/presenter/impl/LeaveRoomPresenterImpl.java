/*
 * Tells the server the user is leaving a room, sending the room id with the token. Success calls
 * leaveRoomSuccess, failures are split by code, exceptions show a tip, and the token callback is
 * only logged. The raw base class is used, so getView casts the stored view to LeaveRoomView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.LeaveRoomRequest;
import com.beltavex.archeryplus.presenter.LeaveRoomPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BaseLoadView;
import com.beltavex.archeryplus.view.LeaveRoomView;

import okhttp3.ResponseBody;

/**
 * 离开房间
 */

public class LeaveRoomPresenterImpl extends BasePresenterImpl implements LeaveRoomPresenter {
	public LeaveRoomPresenterImpl(BaseLoadView loadView) {
		super(loadView);
	}

	@Override
	public void leaveRoom(int roomId) {
		LeaveRoomRequest leaveRoomRequest = new LeaveRoomRequest();
		leaveRoomRequest.setRoomId(roomId);
		addQueue(HttpManager.getInstance().getApiService().leaveRoom(getToken(), leaveRoomRequest), new OnResponseListener<ResponseBody>() {
			@Override
			public void Success(ResponseBody entity) {
				getView().leaveRoomSuccess();
			}

			// Code 400 calls reconnect and skips leaveRoomError, while any other code, for example
			// 500, goes to leaveRoomError. Both paths then log the code and message.
			@Override
			public void onFailed(int code, String msg) {
				// 400 表示需要重新连接
				if (code == 400) {
					getView().reconnect();
				} else {
					getView().leaveRoomError(code);
				}
				Loger.e(code + "离开房间" + msg);
			}

			@Override
			public void onException(String netMsg) {
				getView().showTips(netMsg);
			}

			@Override
			public void onToken() {
				Loger.e("token 离开房间");
			}
		});
	}

	@Override
	public LeaveRoomView getView() {
		return (LeaveRoomView) baseView;
	}
}
