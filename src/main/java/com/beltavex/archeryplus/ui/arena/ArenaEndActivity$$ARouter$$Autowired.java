/*
 * Copies the extras of the Intent that launched an ArenaEndActivity into its routed fields when
 * ARouter injects it. The score, snap and room extras are read as Serializable and cast. The open
 * and owner booleans keep the field's current value when their extra is absent.
 */
package com.beltavex.archeryplus.ui.arena;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;

import java.util.ArrayList;

public class ArenaEndActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArenaEndActivity substitute = (ArenaEndActivity)target;
    // A missing score or snap extra replaces the field's initial empty list with null.
    substitute.score = (ArrayList) substitute.getIntent().getSerializableExtra("score");
    substitute.snap = (ArrayList) substitute.getIntent().getSerializableExtra("snap");
    substitute.room = (ArenaRoomEntity) substitute.getIntent().getSerializableExtra("room");
    substitute.open = substitute.getIntent().getBooleanExtra("open", substitute.open);
    substitute.owner = substitute.getIntent().getBooleanExtra("owner", substitute.owner);
  }
}
