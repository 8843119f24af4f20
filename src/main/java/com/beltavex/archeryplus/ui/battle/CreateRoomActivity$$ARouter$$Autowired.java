/*
 * Copies launch extras from the activity's Intent into CreateRoomActivity's autowired fields when
 * ARouter injection runs. The int and String fields keep their current value when their extra is
 * absent.
 */
package com.beltavex.archeryplus.ui.battle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.room.RoomInfo;

public class CreateRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CreateRoomActivity substitute = (CreateRoomActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // The String fields check getExtras() first because Bundle.getString with a default needs a
    // Bundle; with no extras the field is left unchanged.
    substitute.bowCategory = substitute.getIntent().getExtras() == null ? substitute.bowCategory : substitute.getIntent().getExtras().getString("bowCategory", substitute.bowCategory);
    // Unlike the other fields, roomInfo has no fallback and becomes null when the extra is
    // missing.
    substitute.roomInfo = (com.beltavex.archeryplus.entity.room.RoomInfo) substitute.getIntent().getSerializableExtra("roomInfo");
    substitute.bow = substitute.getIntent().getExtras() == null ? substitute.bow : substitute.getIntent().getExtras().getString("bow", substitute.bow);
  }
}
