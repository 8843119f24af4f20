/*
 * Copies the route extras from the launching intent into PublishBountyVideoActivity's fields:
 * path, missionId and historyId come from the extras bundle, and time and video come from the
 * intent's typed getters. Each field keeps its current value as the default when its key is
 * absent.
 */
package com.beltavex.archeryplus.ui.aliyun;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishBountyVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishBountyVideoActivity substitute = (PublishBountyVideoActivity)target;
    // The null check on getExtras() leaves the field unchanged when the intent carries no bundle
    // at all, instead of dereferencing null.
    substitute.path = substitute.getIntent().getExtras() == null ? substitute.path : substitute.getIntent().getExtras().getString("path", substitute.path);
    substitute.time = substitute.getIntent().getLongExtra("time", substitute.time);
    substitute.video = substitute.getIntent().getBooleanExtra("video", substitute.video);
    substitute.missionId = substitute.getIntent().getExtras() == null ? substitute.missionId : substitute.getIntent().getExtras().getString("missionId", substitute.missionId);
    substitute.historyId = substitute.getIntent().getExtras() == null ? substitute.historyId : substitute.getIntent().getExtras().getString("historyId", substitute.historyId);
  }
}
