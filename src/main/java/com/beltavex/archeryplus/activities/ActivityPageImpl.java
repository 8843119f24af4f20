/*
 * Fetches the activity page through the shared API service with the current token. It reshapes the
 * single response into list rows for ActivityLoadView. Failures, lack of network and exceptions go
 * straight to the matching view method.
 */
package com.beltavex.archeryplus.activities;

import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.impl.BasePresenterImpl;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;

public class ActivityPageImpl extends BasePresenterImpl<ActivityLoadView> implements ActvityPagePresenter {

    public ActivityPageImpl(ActivityLoadView v) {
        super(v);
    }

    @Override
    public void getActivityPageInfo() {

        addQueue(HttpManager.getInstance().getApiService().getActivityInfo(getToken()), new OnNetResponseListener<ActivityInfoBean>() {

            @Override
            public void Success(ActivityInfoBean bean) {
                Loger.e("getsuccess");
                // Rows are built in display order, each holding one section: my contests if
                // present, then a fixed placeholder, then new contests if present. Example: a
                // response with both sections gives three rows, and one with neither gives only
                // the placeholder row.
                ArrayList<ActivityInfoBean> list=new ArrayList<>();
                if(bean.getMyContests()!=null){
                    ActivityInfoBean activityInfoBean=new ActivityInfoBean();
                    activityInfoBean.setMyContests(bean.getMyContests());
                    list.add(activityInfoBean);
                }

                ActivityInfoBean activityInfoBean=new ActivityInfoBean();
                activityInfoBean.setPlaceholder("赛事");//占位元素，代表中间应该放赛事、活动的模块了
                list.add(activityInfoBean);

                if(bean.getNewContests()!=null){
                    ActivityInfoBean activityInfoBean4=new ActivityInfoBean();
                    activityInfoBean4.setNewContests(bean.getNewContests());
                    list.add(activityInfoBean4);
                }

                getView().getActivitySuccess(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().getActivityFailed(code);
            }

            @Override
            public void onNoNetwork() {
                getView().noNet();
            }

            @Override
            public void onException(String msg) {
                getView().getActivityExpection(msg);
            }

            @Override
            public void onToken() {
                // A token callback is only logged; the view is not told.
                Loger.e("getActivityPageInfoonToken:/t");
            }
        });
    }

}
