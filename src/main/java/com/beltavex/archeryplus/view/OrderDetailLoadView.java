/*
 * Callbacks for an order detail request: the OrderDetailEntity, or an error code with its message.
 */
package com.beltavex.archeryplus.view;

import com.beltavex.archeryplus.entity.shop.OrderDetailEntity;

public interface OrderDetailLoadView extends BaseTipsView {
    void getOrderDetailSuccess(OrderDetailEntity orderDetailEntity);
    void getOrderDetailError(int code,String msg);
}
