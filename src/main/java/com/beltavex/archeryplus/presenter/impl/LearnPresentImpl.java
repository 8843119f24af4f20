/*
 * Marks a course session as learned on the server, using the session id and the token. The group
 * and child positions are not sent: the listener holds them and passes them back to learnSuccess.
 * A server failure passes only its code to learnError.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.LearnPresent;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.LearnLoadView;

import okhttp3.ResponseBody;

/**
 * 学习课程
 */

public class LearnPresentImpl extends BasePresenterImpl<LearnLoadView> implements LearnPresent {
	public LearnPresentImpl(LearnLoadView learnLoadView) {
		super(learnLoadView);
	}

	@Override
	public void learnEdu(int groupPsition, int childPosition, String sessionId) {
		addQueue(HttpManager.getInstance().getApiService().learnEdu(getToken(), sessionId), new OnNetResponseListener<ResponseBody>() {
			@Override
			public void Success(ResponseBody entity) {
				Loger.e("学习成功");
				getView().learnSuccess(groupPsition, childPosition);
			}

			@Override
			public void onFailed(int code, String msg) {
				getView().learnError(code);
			}

			// The no-network, exception and token callbacks leave the view untouched.
			@Override
			public void onNoNetwork() {

			}

			@Override
			public void onException(String netMsg) {

			}

			@Override
			public void onToken() {

			}
		});
	}
}
