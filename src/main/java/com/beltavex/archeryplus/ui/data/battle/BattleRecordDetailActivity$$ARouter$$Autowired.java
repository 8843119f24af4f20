/*
 * Copies the "battleId" string extra from a BattleRecordDetailActivity's launching intent into
 * that activity's battleId field when ARouter injects it. If the intent has no extras or no such
 * key, the field keeps its current value.
 */
package com.beltavex.archeryplus.ui.data.battle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BattleRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BattleRecordDetailActivity substitute = (BattleRecordDetailActivity)target;
    // getExtras is checked for null first because Bundle.getString cannot be called on a missing
    // bundle. The default argument keeps the existing value when the key is absent.
    substitute.battleId = substitute.getIntent().getExtras() == null ? substitute.battleId : substitute.getIntent().getExtras().getString("battleId", substitute.battleId);
  }
}
