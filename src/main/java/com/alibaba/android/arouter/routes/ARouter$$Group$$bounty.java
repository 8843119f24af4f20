/*
 * Registers the four activity routes of group "bounty" into the router's path table, each key
 * mapped to a RouteMeta for the screen that opens under that path. ARouter$$Root$$bounty maps the
 * group name to this class so the router can call loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.aliyun.PublishBountyVideoActivity;
import com.beltavex.archeryplus.ui.aliyun.VideoPlayActivity;
import com.beltavex.archeryplus.ui.bounty.BountyChallengeActivity;
import com.beltavex.archeryplus.ui.bounty.BountyVideoActivity;
import java.util.Map;

/**
 * Routes of group "bounty" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$bounty.
 */
public class ARouter$$Group$$bounty implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path passed to build are the same string, trailing slash included, because a
    // lookup without that slash is a different key and finds nothing.
    atlas.put("/bounty/challenge/", RouteMeta.build(RouteType.ACTIVITY, BountyChallengeActivity.class, "/bounty/challenge/", "bounty", null, -1, -2147483648));
    atlas.put("/bounty/end/video/", RouteMeta.build(RouteType.ACTIVITY, BountyVideoActivity.class, "/bounty/end/video/", "bounty", null, -1, -2147483648));
    atlas.put("/bounty/publish/video/", RouteMeta.build(RouteType.ACTIVITY, PublishBountyVideoActivity.class, "/bounty/publish/video/", "bounty", null, -1, -2147483648));
    // The route belongs to "bounty" because of the group string given here, not because of the
    // package of VideoPlayActivity, which lives under ui.aliyun.
    atlas.put("/bounty/video/play/item/", RouteMeta.build(RouteType.ACTIVITY, VideoPlayActivity.class, "/bounty/video/play/item/", "bounty", null, -1, -2147483648));
  }
}
