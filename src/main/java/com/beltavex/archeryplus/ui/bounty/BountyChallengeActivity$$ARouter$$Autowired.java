/*
 * Copies the launching Intent's extras into BountyChallengeActivity's package-visible fields when
 * ARouter's inject is called, which the activity does first in afterCreate.
 */
package com.beltavex.archeryplus.ui.bounty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.train.CameraType;

public class BountyChallengeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BountyChallengeActivity substitute = (BountyChallengeActivity)target;
    // camera is set to null when the extra is missing, unlike the fields below.
    substitute.camera = (CameraType) substitute.getIntent().getSerializableExtra("camera");
    // Each String keeps its current value when the Intent has no extras or lacks the key, since
    // getString returns the supplied default.
    substitute.historyId = substitute.getIntent().getExtras() == null ? substitute.historyId : substitute.getIntent().getExtras().getString("historyId", substitute.historyId);
    substitute.missionId = substitute.getIntent().getExtras() == null ? substitute.missionId : substitute.getIntent().getExtras().getString("missionId", substitute.missionId);
    substitute.image = substitute.getIntent().getExtras() == null ? substitute.image : substitute.getIntent().getExtras().getString("image", substitute.image);
    // With no countdown extra the field stays at its current value, 0 on a fresh activity.
    substitute.countdown = substitute.getIntent().getLongExtra("countdown", substitute.countdown);
  }
}
