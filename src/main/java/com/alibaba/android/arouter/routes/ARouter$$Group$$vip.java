package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.vip.ChargeVipActivity;
import java.util.Map;

/**
 * Routes of group "vip" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$vip.
 */
public class ARouter$$Group$$vip implements IRouteGroup {
  /**
   * This path has no trailing slash, so "/vip/charge/detail/" finds no route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument equals the first path segment, where ARouter looks for the group.
    atlas.put("/vip/charge/detail", RouteMeta.build(RouteType.ACTIVITY, ChargeVipActivity.class, "/vip/charge/detail", "vip", null, -1, -2147483648));
  }
}
