package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.edu.CourseDetailActivity;
import java.util.Map;

/**
 * Routes of group "edu" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$edu.
 */
public class ARouter$$Group$$edu implements IRouteGroup {
  /**
   * This path has no trailing slash, so "/edu/course/detail/" finds no route.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument equals the first path segment, where ARouter looks for the group.
    atlas.put("/edu/course/detail", RouteMeta.build(RouteType.ACTIVITY, CourseDetailActivity.class, "/edu/course/detail", "edu", null, -1, -2147483648));
  }
}
