/*
 * Fills BattleHistoryUserActivity's detail and battleId from its launch intent; the activity calls
 * this through ARouter before reading either field.
 */
package com.beltavex.archeryplus.ui.data.battle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.battle.BattleDetail;

public class BattleHistoryUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BattleHistoryUserActivity substitute = (BattleHistoryUserActivity)target;
    substitute.detail = (BattleDetail) substitute.getIntent().getSerializableExtra("detail");
    // If the intent has no extras or no battleId key, the field keeps the value it already had.
    substitute.battleId = substitute.getIntent().getExtras() == null ? substitute.battleId : substitute.getIntent().getExtras().getString("battleId", substitute.battleId);
  }
}
