/*
 * Registers the seven activity routes of group "shop" into the router's path table, each key
 * mapped to a RouteMeta for the screen opened at that path. ARouter$$Root$$shop maps the group
 * name to this class, and the router copies these entries in through loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.shopping.AddressManageActivity;
import com.beltavex.shopping.GoodsDetailActivity;
import com.beltavex.shopping.LogicActivity;
import com.beltavex.shopping.OrderDetailActivity;
import com.beltavex.shopping.PaySuccesActivity;
import com.beltavex.shopping.ReceiveAddressActivity;
import com.beltavex.shopping.ScoreOrderDetailActivity;
import java.util.Map;

/**
 * Routes of group "shop" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$shop.
 */
public class ARouter$$Group$$shop implements IRouteGroup {
  /**
   * Entries are independent puts, so their order does not matter; a repeated key would overwrite
   * the earlier one.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/shop/address" and "/shop/address/edit" are separate keys, because lookup matches the whole
    // string, not a prefix, so neither path shadows the other.
    atlas.put("/shop/address", RouteMeta.build(RouteType.ACTIVITY, AddressManageActivity.class, "/shop/address", "shop", null, -1, -2147483648));
    atlas.put("/shop/address/edit", RouteMeta.build(RouteType.ACTIVITY, ReceiveAddressActivity.class, "/shop/address/edit", "shop", null, -1, -2147483648));
    atlas.put("/shop/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/shop/order/detail", "shop", null, -1, -2147483648));
    atlas.put("/shop/goods/detail", RouteMeta.build(RouteType.ACTIVITY, GoodsDetailActivity.class, "/shop/goods/detail", "shop", null, -1, -2147483648));
    atlas.put("/shop/logic", RouteMeta.build(RouteType.ACTIVITY, LogicActivity.class, "/shop/logic", "shop", null, -1, -2147483648));
    // No path in this group ends with a slash, so callers must leave the slash off here, unlike
    // the groups that register "/.../" paths.
    atlas.put("/shop/score/order/detail", RouteMeta.build(RouteType.ACTIVITY, ScoreOrderDetailActivity.class, "/shop/score/order/detail", "shop", null, -1, -2147483648));
    atlas.put("/shop/pay/success", RouteMeta.build(RouteType.ACTIVITY, PaySuccesActivity.class, "/shop/pay/success", "shop", null, -1, -2147483648));
  }
}
