/*
 * Invites one user into a room by sending the user id and room id with the token. The list
 * position is not sent to the server: the listener captures it along with the user id and passes
 * both back unchanged to inviteUserSuccess. Failures go to inviteUserError with the code, and
 * exceptions show a tip.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.InviteUserRequest;
import com.beltavex.archeryplus.presenter.InviteUserPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.InviteUserLoadView;

import okhttp3.ResponseBody;

/**
 * 邀请其他用户
 */

public class InviteUserPresenterImpl extends BasePresenterImpl<InviteUserLoadView> implements InviteUserPresenter {
	public InviteUserPresenterImpl(InviteUserLoadView inviteUserLoadView) {
		super(inviteUserLoadView);
	}

	@Override
	public void inviteUser(int position, String userId, int roomId) {
		InviteUserRequest inviteUserRequest = new InviteUserRequest();
		inviteUserRequest.setRoomId(roomId);
		inviteUserRequest.setUserId(userId);
		addQueue(HttpManager.getInstance().getApiService().inviteUser(getToken(), inviteUserRequest), new OnResponseListener<ResponseBody>() {
			@Override
			public void Success(ResponseBody entity) {
				// position and userId are effectively final parameters captured by this anonymous
				// listener, so with several invites in flight each callback reports its own pair.
				getView().inviteUserSuccess(position, userId);
				Loger.e("邀请用户成功");
			}

			@Override
			public void onFailed(int code, String msg) {
				getView().inviteUserError(code);
				Loger.e(code + "邀请用户" + msg);
			}

			@Override
			public void onException(String netMsg) {
				getView().showTips(netMsg);
				Loger.e("邀请用户" + netMsg);
			}

			@Override
			public void onToken() {
				Loger.e("邀请用户onToken");
			}
		});
	}

	@Override
	public InviteUserLoadView getView() {
		return baseView;
	}
}
