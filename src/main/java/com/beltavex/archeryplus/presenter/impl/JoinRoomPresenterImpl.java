/*
 * Builds a JoinRoomRequest for four ways of entering a battle room and sends each through the
 * single private joinroom call. Each variant fills the same base fields: room id, bow category,
 * the fixed os string "android", the current time in milliseconds, the device brand, the scanned
 * qrcode and the version from DemoCache. The variants differ only in adding a password or an
 * invite code. The response can carry an error payload even when the success callback fires, so
 * joinroom checks it before reporting success.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.os.Build;

import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnResponseListener;
import com.beltavex.archeryplus.http.request.JoinRoomRequest;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.JoinRoomLoadView;

/**
 * 加入房间请求P
 */

public class JoinRoomPresenterImpl extends BasePresenterImpl<JoinRoomLoadView> implements JoinRoomPresenter {
	public JoinRoomPresenterImpl(JoinRoomLoadView loadView) {
		super(loadView);
	}

	/**
	 * The setNumber argument is stored as the room id, and neither a password nor an invite code
	 * is set.
	 */
	@Override
	public void joinRoom(String qrcode, int setNumber, String bowCategory) {
		JoinRoomRequest joinRoomRequest = new JoinRoomRequest();
		joinRoomRequest.setRoomId(setNumber);
		joinRoomRequest.setBowCategory(bowCategory);
		joinRoomRequest.setOs("android");
		joinRoomRequest.setTimestamp(System.currentTimeMillis());
		joinRoomRequest.setBrand(Build.BRAND);
		joinRoomRequest.setQrcode(qrcode);
		joinRoomRequest.setVersion(DemoCache.getVersion());
		joinroom(joinRoomRequest);
	}

	/**
	 * Shared by all four public methods. A success whose error and error content are both non-null
	 * shows the reason as a centred toast and skips joinRoomSuccess, while an error object with
	 * null content still counts as success. Failures call joinRoomError with the code, and
	 * exceptions show a tip.
	 */
	private void joinroom(JoinRoomRequest joinRoomRequest) {
		addQueue(HttpManager.getInstance().getApiService().joinRoom(getToken(), joinRoomRequest), new OnResponseListener<BattleEntity>() {
			@Override
			public void Success(BattleEntity entity) {
				if (entity.getError() != null && entity.getError().getContent() != null) {
					ToasUtil.showCenterToast(entity.getError().getContent().getReason());
				} else {
					getView().joinRoomSuccess(entity);
				}
			}

			@Override
			public void onFailed(int code, String msg) {
				getView().joinRoomError(code);
				Loger.e(code + "加入房间" + msg);
			}

			@Override
			public void onException(String netMsg) {
				getView().showTips(netMsg);
				Loger.e("加入房间 " + netMsg);
			}

			@Override
			public void onToken() {
				Loger.e("加入房间 onToken");
			}
		});
	}

	@Override
	public void joinRoom(String qrcode, int roomId, String bowCategory, String password) {
		JoinRoomRequest joinRoomRequest = new JoinRoomRequest();
		joinRoomRequest.setRoomId(roomId);
		joinRoomRequest.setBowCategory(bowCategory);
		joinRoomRequest.setOs("android");
		joinRoomRequest.setTimestamp(System.currentTimeMillis());
		joinRoomRequest.setBrand(Build.BRAND);
		joinRoomRequest.setQrcode(qrcode);
		joinRoomRequest.setVersion(DemoCache.getVersion());
		// Same fields as the three-argument joinRoom, plus the room password.
		joinRoomRequest.setPassword(password);
		joinroom(joinRoomRequest);
	}

	@Override
	public void joinInvite(String qrcode, int setNumber, String bowCategory, String inviteCode) {
		JoinRoomRequest joinRoomRequest = new JoinRoomRequest();
		joinRoomRequest.setRoomId(setNumber);
		joinRoomRequest.setBowCategory(bowCategory);
		joinRoomRequest.setOs("android");
		joinRoomRequest.setTimestamp(System.currentTimeMillis());
		joinRoomRequest.setBrand(Build.BRAND);
		joinRoomRequest.setQrcode(qrcode);
		joinRoomRequest.setVersion(DemoCache.getVersion());
		// Adds the invite code to the base fields.
		joinRoomRequest.setInviteCode(inviteCode);
		joinroom(joinRoomRequest);
	}

	/**
	 * Builds the same request as the three-argument joinRoom, with neither a password nor an
	 * invite code.
	 */
	@Override
	public void joinInvite(String qrcode, int setNumber, String bowCategory) {
		JoinRoomRequest joinRoomRequest = new JoinRoomRequest();
		joinRoomRequest.setRoomId(setNumber);
		joinRoomRequest.setBowCategory(bowCategory);
		joinRoomRequest.setOs("android");
		joinRoomRequest.setTimestamp(System.currentTimeMillis());
		joinRoomRequest.setBrand(Build.BRAND);
		joinRoomRequest.setQrcode(qrcode);
		joinRoomRequest.setVersion(DemoCache.getVersion());
		joinroom(joinRoomRequest);
	}

	@Override
	public JoinRoomLoadView getView() {
		return baseView;
	}
}
