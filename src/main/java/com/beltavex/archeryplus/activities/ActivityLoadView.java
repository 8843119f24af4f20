/*
 * Callbacks through which the activity page receives its rows, a failure code, an exception
 * message or a no-network notice.
 */
package com.beltavex.archeryplus.activities;

import com.beltavex.archeryplus.view.BaseLoadView;

import java.util.List;

public interface ActivityLoadView extends BaseLoadView {
    void getActivitySuccess(List<ActivityInfoBean> data);
    void getActivityFailed(int code);
    void getActivityExpection(String msg);
    void noNet();

}
