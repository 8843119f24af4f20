/*
 * Copies the route arguments carried in the launching Intent into the fields of an
 * ArenaChallengeResultActivity when ARouter injection runs. Five object fields are read as
 * Serializable extras under their own names, and roomId is read as an int.
 */
package com.beltavex.archeryplus.ui.arena;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.arena.ArenaOwner;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.entity.arena.ArenaUser;

public class ArenaChallengeResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The serialization service is fetched on each injection, but none of the reads below use it.
    // Every value comes straight from the Intent extras.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ArenaChallengeResultActivity substitute = (ArenaChallengeResultActivity)target;
    substitute.owner = (ArenaOwner)substitute.getIntent().getSerializableExtra("owner");
    substitute.joiner = (ArenaOwner)substitute.getIntent().getSerializableExtra("joiner");
    substitute.ownerUser = (ArenaUser)substitute.getIntent().getSerializableExtra("ownerUser");
    substitute.joinerUser = (ArenaUser)substitute.getIntent().getSerializableExtra("joinerUser");
    substitute.rule = (ArenaRule)substitute.getIntent().getSerializableExtra("rule");
    // The field's current value is passed as the default, so roomId keeps what it already held (0
    // for a fresh activity) when there is no "roomId" extra.
    substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
  }
}
