/*
 * Copies extras from the launching Intent into PaySuccesActivity's orderId and type fields when
 * ARouter's inject runs on that activity. Each field keeps its current value when its key is
 * absent.
 */
package com.beltavex.shopping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaySuccesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaySuccesActivity substitute = (PaySuccesActivity)target;
    // getExtras is checked for null first because getString is then called on that Bundle. With no
    // extras at all, orderId is left unchanged.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
