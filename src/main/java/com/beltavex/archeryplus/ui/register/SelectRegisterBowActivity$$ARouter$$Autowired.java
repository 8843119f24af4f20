/*
 * Fills SelectRegisterBowActivity's four routed string fields from intent extras when ARouter
 * injection runs on it. Without an extras bundle, or without an entry under a field's key, that
 * field keeps its current value. No "type" extra is read here, since this activity declares no
 * such field.
 */
package com.beltavex.archeryplus.ui.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectRegisterBowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectRegisterBowActivity substitute = (SelectRegisterBowActivity)target;
    substitute.sex = substitute.getIntent().getExtras() == null ? substitute.sex : substitute.getIntent().getExtras().getString("sex", substitute.sex);
    substitute.head = substitute.getIntent().getExtras() == null ? substitute.head : substitute.getIntent().getExtras().getString("head", substitute.head);
    // Example: an intent carrying userName "a" and no other extras sets only userName and leaves
    // sex, head and bow unchanged.
    substitute.userName = substitute.getIntent().getExtras() == null ? substitute.userName : substitute.getIntent().getExtras().getString("userName", substitute.userName);
    substitute.bow = substitute.getIntent().getExtras() == null ? substitute.bow : substitute.getIntent().getExtras().getString("bow", substitute.bow);
  }
}
