/*
 * Reads the "roomId" int extra from the launching Intent into ArenaDetailActivity.roomId when
 * ARouter injection runs. If the extra is absent, the field keeps its current value.
 */
package com.beltavex.archeryplus.ui.arena;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ArenaDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArenaDetailActivity substitute = (ArenaDetailActivity)target;
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
  }
}
