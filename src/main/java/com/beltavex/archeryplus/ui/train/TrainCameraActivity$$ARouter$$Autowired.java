/*
 * When ARouter injects a TrainCameraActivity, reads the Intent's "match" extra as a Serializable
 * and casts it to Match, which leaves the field null if the extra is absent.
 */
package com.beltavex.archeryplus.ui.train;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.match.Match;

public class TrainCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrainCameraActivity substitute = (TrainCameraActivity)target;
    substitute.match = (Match) substitute.getIntent().getSerializableExtra("match");
  }
}
