package com.beltavex.archeryplus.ui.drygoods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.news.Info;

/**
 * Fills the activity's info from the "info" extra the article lists pass; without it info stays
 * null and afterCreate rebuilds it from go()'s extras.
 */
public class DryGoodsDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DryGoodsDetailActivity substitute = (DryGoodsDetailActivity)target;
    // The cast throws ClassCastException if the "info" extra holds something other than an Info.
    substitute.info = (Info) substitute.getIntent().getSerializableExtra("info");
  }
}
