package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.register.SelectHeadActivity;
import com.beltavex.archeryplus.ui.register.SelectRegisterBowActivity;
import com.beltavex.archeryplus.ui.register.SelectSexActivity;
import java.util.Map;

/**
 * Routes of group "register" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$register.
 */
public class ARouter$$Group$$register implements IRouteGroup {
  /**
   * All three paths end in a slash, which is part of the key a caller passes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument must stay "register" to match the first path segment and the key in
    // ARouter$$Root$$register. A repeated path would replace the earlier entry.
    atlas.put("/register/select/bow/", RouteMeta.build(RouteType.ACTIVITY, SelectRegisterBowActivity.class, "/register/select/bow/", "register", null, -1, -2147483648));
    atlas.put("/register/select/head/", RouteMeta.build(RouteType.ACTIVITY, SelectHeadActivity.class, "/register/select/head/", "register", null, -1, -2147483648));
    atlas.put("/register/select/sex/", RouteMeta.build(RouteType.ACTIVITY, SelectSexActivity.class, "/register/select/sex/", "register", null, -1, -2147483648));
  }
}
