/*
 * VIP detail fetch outcomes: a VipDetailEntity on success, or an int with an error message string.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.vip.VipDetailEntity;

public interface VipDetailView extends BaseTipsView {
    void getVipDetailSuccess(VipDetailEntity vipDetailEntity);
    void getVipDetailError(int exception,String errorMsg);
}
