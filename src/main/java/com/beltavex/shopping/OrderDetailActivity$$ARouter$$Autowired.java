package com.beltavex.shopping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter's injector for OrderDetailActivity, in the form its annotation processor writes (the
 * processor is not run in this build): fills orderId and position from the "orderId" and "position"
 * extras.
 */
public class OrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailActivity substitute = (OrderDetailActivity)target;
    // getExtras() may be null. Without extras, or without the key, orderId keeps the value it had.
    substitute.orderId = substitute.getIntent().getExtras() == null ? substitute.orderId : substitute.getIntent().getExtras().getString("orderId", substitute.orderId);
    // getIntExtra copes with missing extras itself and falls back to the current position.
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
