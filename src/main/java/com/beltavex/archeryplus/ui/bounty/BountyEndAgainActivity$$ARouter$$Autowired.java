/*
 * Fills BountyEndAgainActivity's camera, missionId and historyId from the launching Intent when
 * ARouter's inject is called, as afterCreate does first.
 */
package com.beltavex.archeryplus.ui.bounty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.train.CameraType;

public class BountyEndAgainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BountyEndAgainActivity substitute = (BountyEndAgainActivity)target;
    // Becomes null when the camera extra is absent.
    substitute.camera = (CameraType) substitute.getIntent().getSerializableExtra("camera");
    // Strings keep their current value when there are no extras or no such key.
    substitute.missionId = substitute.getIntent().getExtras() == null ? substitute.missionId : substitute.getIntent().getExtras().getString("missionId", substitute.missionId);
    substitute.historyId = substitute.getIntent().getExtras() == null ? substitute.historyId : substitute.getIntent().getExtras().getString("historyId", substitute.historyId);
  }
}
