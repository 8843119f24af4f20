/*
 * Fills VideoPlayActivity's fields from its launch Intent: "ranks" as a serialized list and
 * "position" as an int.
 */
package com.beltavex.archeryplus.ui.aliyun;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayActivity substitute = (VideoPlayActivity)target;
    // An unchecked cast, and the field becomes null when the extra is missing.
    substitute.ranks = (ArrayList<com.beltavex.archeryplus.entity.bounty.BountyRank>)substitute.getIntent().getSerializableExtra("ranks");
    // The field's current value is passed as the default, so an absent extra leaves position
    // unchanged.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
