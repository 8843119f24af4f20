/*
 * Fills the router's path table with the six activity routes of group "arena", each key paired
 * with a RouteMeta that names the screen class to open for that path. ARouter$$Root$$arena maps
 * the group name to this class, and the router calls loadInto to copy these entries into its
 * table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.arena.ArenaChallengeResultActivity;
import com.beltavex.archeryplus.ui.arena.ArenaDetailActivity;
import com.beltavex.archeryplus.ui.arena.ArenaEndActivity;
import com.beltavex.archeryplus.ui.arena.ArenaInputScoreActivity;
import com.beltavex.archeryplus.ui.arena.ArenaVideoActivity;
import java.util.Map;

/**
 * Routes of group "arena" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$arena.
 */
public class ARouter$$Group$$arena implements IRouteGroup {
  /**
   * Map.put replaces any entry already stored under the same path, so a path registered twice
   * keeps only the later RouteMeta.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key must equal the path given to build, trailing slash included, because lookups use
    // the whole string; callers must use each path exactly as spelled here.
    atlas.put("/arena/challenge/reulst/", RouteMeta.build(RouteType.ACTIVITY, ArenaChallengeResultActivity.class, "/arena/challenge/reulst/", "arena", null, -1, -2147483648));
    atlas.put("/arena/end/video/", RouteMeta.build(RouteType.ACTIVITY, ArenaVideoActivity.class, "/arena/end/video/", "arena", null, -1, -2147483648));
    // The group argument "arena" in every entry has to stay equal to the key that
    // ARouter$$Root$$arena puts, so a path moved to another group also needs its entry moved to
    // that group's class.
    atlas.put("/arena/room/detail/", RouteMeta.build(RouteType.ACTIVITY, ArenaDetailActivity.class, "/arena/room/detail/", "arena", null, -1, -2147483648));
    atlas.put("/arena/room/end/", RouteMeta.build(RouteType.ACTIVITY, ArenaEndActivity.class, "/arena/room/end/", "arena", null, -1, -2147483648));
    atlas.put("/arena/room/challenge/", RouteMeta.build(RouteType.ACTIVITY, com.beltavex.archeryplus.ui.arena.ArenaChallengeActivity.class, "/arena/room/challenge/", "arena", null, -1, -2147483648));
    atlas.put("/arena/room/input/", RouteMeta.build(RouteType.ACTIVITY, ArenaInputScoreActivity.class, "/arena/room/input/", "arena", null, -1, -2147483648));
  }
}
