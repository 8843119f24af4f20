/*
 * Asks the server to invite users into a room automatically, sending only the room id with the
 * token. The response body is not read, and success calls inviteSuccess with no data. Server
 * failures call inviteError with the code, exceptions show the message as a tip, and the token
 * callback is only logged.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.InviteUserRequest;
import com.beltavex.archeryplus.presenter.InviteBattlePresent;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.InviteBattleLoadView;

import okhttp3.ResponseBody;

/**
 * 自动邀请用户
 */

public class InviteBattlePresentImpl extends BasePresenterImpl<InviteBattleLoadView> implements InviteBattlePresent {
	public InviteBattlePresentImpl(InviteBattleLoadView inviteBattleLoadView) {
		super(inviteBattleLoadView);
	}

	@Override
	public void inviteBattle(int roomId) {
		// The same request type carries a user id in InviteUserPresenterImpl, but here only the
		// room id is set.
		InviteUserRequest inviteUserRequest = new InviteUserRequest();
		inviteUserRequest.setRoomId(roomId);
		addQueue(HttpManager.getInstance().getApiService().autoInvite(getToken(), inviteUserRequest), new OnResponseListener<ResponseBody>() {
			@Override
			public void Success(ResponseBody entity) {
				getView().inviteSuccess();
				Loger.e("邀请用户");
			}

			@Override
			public void onFailed(int code, String msg) {
				getView().inviteError(code);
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
}
