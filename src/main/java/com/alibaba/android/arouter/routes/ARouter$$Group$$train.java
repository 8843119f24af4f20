package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.train.BaseTrainInputActivity;
import com.beltavex.archeryplus.ui.train.TrainRecordDetailActivity;
import java.util.Map;

/**
 * Routes of group "train" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$train.
 */
public class ARouter$$Group$$train implements IRouteGroup {
  /**
   * Both paths end in a slash, which is part of the key a caller passes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument must stay "train", which matches the first path segment and the key in
    // ARouter$$Root$$train.
    atlas.put("/train/base/input/", RouteMeta.build(RouteType.ACTIVITY, BaseTrainInputActivity.class, "/train/base/input/", "train", null, -1, -2147483648));
    atlas.put("/train/record/detail/", RouteMeta.build(RouteType.ACTIVITY, TrainRecordDetailActivity.class, "/train/record/detail/", "train", null, -1, -2147483648));
  }
}
