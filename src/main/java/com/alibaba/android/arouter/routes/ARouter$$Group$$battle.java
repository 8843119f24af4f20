package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.beltavex.archeryplus.ui.battle.CreateRoomActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleHistoryUserActivity;
import com.beltavex.archeryplus.ui.data.battle.BattleRecordDetailActivity;
import java.util.Map;

/**
 * Routes of group "battle" (screens opened by path), in the form ARouter's annotation processor
 * writes; the processor is not run in this build. Loaded through ARouter$$Root$$battle.
 */
public class ARouter$$Group$$battle implements IRouteGroup {
  /**
   * Two of these paths end in a slash and "/battle/record/detail" does not. Each must be used
   * exactly as written.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument must stay "battle", the key under which ARouter$$Root$$battle registers
    // this class.
    atlas.put("/battle/create_room/", RouteMeta.build(RouteType.ACTIVITY, CreateRoomActivity.class, "/battle/create_room/", "battle", null, -1, -2147483648));
    atlas.put("/battle/history/user/", RouteMeta.build(RouteType.ACTIVITY, BattleHistoryUserActivity.class, "/battle/history/user/", "battle", null, -1, -2147483648));
    atlas.put("/battle/record/detail", RouteMeta.build(RouteType.ACTIVITY, BattleRecordDetailActivity.class, "/battle/record/detail", "battle", null, -1, -2147483648));
  }
}
