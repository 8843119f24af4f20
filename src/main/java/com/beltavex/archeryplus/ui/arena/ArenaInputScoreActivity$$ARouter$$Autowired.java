/*
 * Copies the launch intent's extras into the score activity's fields. If an extra is absent,
 * owner, open and cameraId keep their current values, while room becomes null. inject must run
 * before the activity reads these fields.
 */
package com.beltavex.archeryplus.ui.arena;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.arena.ArenaRoomEntity;

public class ArenaInputScoreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArenaInputScoreActivity substitute = (ArenaInputScoreActivity)target;
    substitute.owner = substitute.getIntent().getBooleanExtra("owner", substitute.owner);
    substitute.open = substitute.getIntent().getBooleanExtra("open", substitute.open);
    substitute.cameraId = substitute.getIntent().getIntExtra("cameraId", substitute.cameraId);
    // Throws ClassCastException if the extra is present but is not an ArenaRoomEntity.
    substitute.room = (ArenaRoomEntity) substitute.getIntent().getSerializableExtra("room");
  }
}
