package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.util.Map;

/**
 * Root table of group "edu" in the form ARouter's annotation processor writes. Each group has
 * its own root, so a group whose screens are not in the build yet leaves the others working.
 */
public class ARouter$$Root$$edu implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the group in every path of ARouter$$Group$$edu. That class is loaded on
    // the first navigation into the group.
    routes.put("edu", ARouter$$Group$$edu.class);
  }
}
