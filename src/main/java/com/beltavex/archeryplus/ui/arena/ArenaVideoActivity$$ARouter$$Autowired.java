/*
 * Copies the launch intent's extras into ArenaVideoActivity's fields when ARouter injects into
 * that activity. Each extra is read by its key: three as serializable objects cast to their field
 * types, and roomId as an int.
 */
package com.beltavex.archeryplus.ui.arena;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;

import java.util.HashMap;

public class ArenaVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArenaVideoActivity substitute = (ArenaVideoActivity)target;
    // A missing "owner", "joiner" or "scoreMap" extra leaves that field null, which the activity
    // reads as "no challenger passed".
    substitute.owner = (ArenaOwner) substitute.getIntent().getSerializableExtra("owner");
    substitute.joiner = (ArenaOwner) substitute.getIntent().getSerializableExtra("joiner");
    substitute.scoreMap = (HashMap<String, Integer>) substitute.getIntent().getSerializableExtra("scoreMap");
    // The default is the field's current value, so a missing extra keeps roomId unchanged (0 on a
    // fresh activity).
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
  }
}
