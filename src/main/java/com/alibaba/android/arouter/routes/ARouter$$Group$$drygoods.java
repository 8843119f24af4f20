package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.drygoods.DryGoodsDetailActivity;
import java.util.Map;

/**
 * Routes of group "drygoods" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$drygoods.
 */
public class ARouter$$Group$$drygoods implements IRouteGroup {
  /**
   * This path has no trailing slash, so "/drygoods/detail/" finds no route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument equals the first path segment, where ARouter looks for the group.
    atlas.put("/drygoods/detail", RouteMeta.build(RouteType.ACTIVITY, DryGoodsDetailActivity.class, "/drygoods/detail", "drygoods", null, -1, -2147483648));
  }
}
