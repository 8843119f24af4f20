/*
 * Places an order for a goods item with an address, a remark and a count, showing a progress
 * dialog while the request runs. It reports the returned IdBean or an error to a
 * SubmmitOrderLoadView.
 */
package com.beltavex.archeryplus.presenter.impl;

import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.http.request.OrderRequest;
import com.beltavex.archeryplus.presenter.SubmmitOrderPresent;
import com.beltavex.archeryplus.view.SubmmitOrderLoadView;

public class SubmmitOrderPresentImpl extends BasePresenterImpl<SubmmitOrderLoadView> implements SubmmitOrderPresent {

    public SubmmitOrderPresentImpl(SubmmitOrderLoadView baseView) {
        super(baseView);
    }

    @Override
    public void submmitOrder(String goodsId,String address,String remark,int count ) {
        // The dialog goes up before the request is queued. Success, failure, no-network and
        // exception each dismiss it after notifying the view.
        getView().showDialog();

        // The goods ID is passed to the API separately from the body, which holds only the
        // address, remark and count.
        OrderRequest orderRequest=new OrderRequest(address,remark,count);
        addQueue(HttpManager.getInstance().getApiService().submmitOrder(getToken(),goodsId, orderRequest),
                new OnNetResponseListener<IdBean>() {
                    @Override
                    public void Success(IdBean submmitOrderBean) {
                        getView().submmitOrderSuccess(submmitOrderBean);
                        getView().dismissDialog();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        getView().submmitOrderError(code, msg);
                        getView().dismissDialog();
                    }

                    @Override
                    public void onToken() {

                    }

                    @Override
                    public void onNoNetwork() {
                        // Local failures reuse submmitOrderError with a fixed network tip: code
                        // 400 when there is no network, and 0 for an exception, whose own message
                        // is discarded.
                        getView().submmitOrderError(400, "网络异常，请检查网络!");
                        getView().dismissDialog();
                    }

                    @Override
                    public void onException(String error) {
                        getView().submmitOrderError(0, "网络异常，请检查网络!");
                        getView().dismissDialog();
                    }
                });
    }
}
