/*
 * Copies the launching intent's serializable extra "activity" into ChargeVipActivity's activity
 * field as a VipEvent, leaving it null when the extra is absent; ARouter's inject(this) call in
 * that activity runs this step.
 */
package com.beltavex.archeryplus.ui.vip;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.vip.VipEvent;

public class ChargeVipActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChargeVipActivity substitute = (ChargeVipActivity)target;
    substitute.activity = (VipEvent) substitute.getIntent().getSerializableExtra("activity");
  }
}
