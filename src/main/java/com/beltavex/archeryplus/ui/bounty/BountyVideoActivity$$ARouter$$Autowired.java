/*
 * Copies the routing extras into a BountyVideoActivity: the "id" and "img" strings, the "current"
 * flag and a serializable "video". Fields keep their existing values when an extra is absent,
 * except video, which is set to whatever the intent holds, or null.
 */
package com.beltavex.archeryplus.ui.bounty;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.bounty.OtherVideo;

public class BountyVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BountyVideoActivity substitute = (BountyVideoActivity)target;
    // The null check keeps the existing id when the intent carries no extras bundle at all.
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.current = substitute.getIntent().getBooleanExtra("current", substitute.current);
    substitute.img = substitute.getIntent().getExtras() == null ? substitute.img : substitute.getIntent().getExtras().getString("img", substitute.img);
    substitute.video = (OtherVideo) substitute.getIntent().getSerializableExtra("video");
  }
}
