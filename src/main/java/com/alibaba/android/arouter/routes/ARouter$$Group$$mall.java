package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.shopping.MallActivity;
import java.util.Map;

/**
 * Routes of group "mall" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$mall.
 */
public class ARouter$$Group$$mall implements IRouteGroup {
  /**
   * This path ends in a slash, which is part of the key a caller passes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument stays "mall", the key under which ARouter$$Root$$mall registers this
    // class.
    atlas.put("/mall/home/", RouteMeta.build(RouteType.ACTIVITY, MallActivity.class, "/mall/home/", "mall", null, -1, -2147483648));
  }
}
