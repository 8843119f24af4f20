package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.shopping.AddressManageActivity;
import com.beltavex.shopping.OrderDetailActivity;
import com.beltavex.shopping.PaySuccesActivity;
import com.beltavex.shopping.ReceiveAddressActivity;
import java.util.Map;

/**
 * Routes of group "shop" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$shop.
 */
public class ARouter$$Group$$shop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shop/address", RouteMeta.build(RouteType.ACTIVITY, AddressManageActivity.class, "/shop/address", "shop", null, -1, -2147483648));
    atlas.put("/shop/address/edit", RouteMeta.build(RouteType.ACTIVITY, ReceiveAddressActivity.class, "/shop/address/edit", "shop", null, -1, -2147483648));
    atlas.put("/shop/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/shop/order/detail", "shop", null, -1, -2147483648));
    atlas.put("/shop/orderDetail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/shop/orderDetail", "shop", null, -1, -2147483648));
    atlas.put("/shop/pay/success", RouteMeta.build(RouteType.ACTIVITY, PaySuccesActivity.class, "/shop/pay/success", "shop", null, -1, -2147483648));
  }
}
