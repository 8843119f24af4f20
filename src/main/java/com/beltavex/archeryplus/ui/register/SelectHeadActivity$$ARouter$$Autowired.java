/*
 * Copies intent extras into SelectHeadActivity's routed fields when ARouter injection runs on it.
 * Each of the four string fields keeps its current value when the intent has no extras bundle or
 * no entry under its key.
 */
package com.beltavex.archeryplus.ui.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectHeadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectHeadActivity substitute = (SelectHeadActivity)target;
    // Example: an intent that carries only "userName" leaves sex, head and bow at whatever the
    // activity already held, such as null.
    substitute.sex = substitute.getIntent().getExtras() == null ? substitute.sex : substitute.getIntent().getExtras().getString("sex", substitute.sex);
    substitute.head = substitute.getIntent().getExtras() == null ? substitute.head : substitute.getIntent().getExtras().getString("head", substitute.head);
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("userName", substitute.userName);
    substitute.bow = substitute.getIntent().getExtras() == null ? substitute.bow : substitute.getIntent().getExtras().getString("bow", substitute.bow);
    // getIntExtra returns the field's current value as the default when the key or the whole
    // bundle is missing, so it needs no null check.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
