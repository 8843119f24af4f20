/*
 * Fills ReceiveAddressActivity's edit, address and position fields from the launching Intent when
 * ARouter's inject runs on it. edit and position keep their current values when their keys are
 * missing.
 */
package com.beltavex.shopping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.shop.ShopAddress;

public class ReceiveAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReceiveAddressActivity substitute = (ReceiveAddressActivity)target;
    substitute.edit = substitute.getIntent().getBooleanExtra("edit", substitute.edit);
    // address has no fallback: a missing extra sets it to null. The activity reads that as an
    // empty form with no id or default flag to carry over.
    substitute.address = (ShopAddress) substitute.getIntent().getSerializableExtra("address");
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
  }
}
