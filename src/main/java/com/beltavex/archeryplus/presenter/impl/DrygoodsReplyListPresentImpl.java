/*
 * Fetches one page of replies for a dry-goods item and reports it to a DrygoodsReplyListLoadView.
 * getReplyList builds the call from the token, the item id and the from/size window. The listener
 * sends success to getReplySuccess and each failure kind to the view's network or server error
 * state.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.drygoods.DryGoodsReplyEntity;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.DrygoodsReplyListPresent;
import com.beltavex.archeryplus.view.DrygoodsReplyListLoadView;

public class DrygoodsReplyListPresentImpl extends BasePresenterImpl<DrygoodsReplyListLoadView> implements DrygoodsReplyListPresent {


    public DrygoodsReplyListPresentImpl(DrygoodsReplyListLoadView baseView) {
        super(baseView);
    }

    @Override
    public void getReplyList(String downId, int from, int size) {
        // from and size pass straight through to getDrygoodsList, so the caller works out the page
        // window, such as from 20 with size 10 for the third page of ten.
        addQueue(HttpManager.getInstance().getApiService().getDrygoodsList(getToken(),downId,from,size), new OnNetResponseListener<DryGoodsReplyEntity>() {
            @Override
            public void Success(DryGoodsReplyEntity entity) {
                getView().getReplySuccess(entity);
            }

            @Override
            public void onFailed(int responseCode, String responseMsg) {
                getView().showServerError(responseCode);
            }

            @Override
            public void onNoNetwork() {
                getView().showNetError();
            }

            @Override
            public void onException(String exceptionMsg) {
                // An exception carries only a message and no response code, so the view is given 0
                // as the code.
                getView().showServerError(0);
            }

            @Override
            public void onToken() {

            }
        });
    }
}
