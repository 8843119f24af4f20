/*
 * Copies launch extras into AddressManageActivity when ARouter injects it: the boolean "select"
 * and the string "addressId", each falling back to the field's current value when the extra is
 * absent.
 */
package com.beltavex.shopping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressManageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressManageActivity substitute = (AddressManageActivity)target;
    substitute.select = substitute.getIntent().getBooleanExtra("select", substitute.select);
    // getExtras is null-checked first because it returns null when the intent carries no extras.
    substitute.addressId = substitute.getIntent().getExtras() == null ? substitute.addressId : substitute.getIntent().getExtras().getString("addressId", substitute.addressId);
  }
}
