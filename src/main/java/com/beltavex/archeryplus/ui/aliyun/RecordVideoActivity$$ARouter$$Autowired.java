/*
 * Copies the missionId and image strings and the points int from the launching intent into
 * RecordVideoActivity. Each field keeps its current value when its key is missing, and the string
 * reads skip the bundle entirely when getExtras() returns null.
 */
package com.beltavex.archeryplus.ui.aliyun;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordVideoActivity substitute = (RecordVideoActivity)target;
    substitute.missionId = substitute.getIntent().getExtras() == null ? substitute.missionId : substitute.getIntent().getExtras().getString("missionId", substitute.missionId);
    substitute.image = substitute.getIntent().getExtras() == null ? substitute.image : substitute.getIntent().getExtras().getString("image", substitute.image);
    substitute.points = substitute.getIntent().getIntExtra("points", substitute.points);
  }
}
