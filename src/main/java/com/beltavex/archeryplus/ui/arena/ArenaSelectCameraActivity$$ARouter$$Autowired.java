/*
 * Copies the launch Intent's extras into the package-private fields of ArenaSelectCameraActivity
 * when ARouter injects into it, using the same keys the caller put them under. The int, boolean
 * and string reads pass the field's current value as the default, so a missing key leaves the
 * field's initial value in place.
 */
package com.beltavex.archeryplus.ui.arena;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.arena.ArenaRule;
import com.beltavex.archeryplus.entity.arena.Scene;

public class ArenaSelectCameraActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ArenaSelectCameraActivity substitute = (ArenaSelectCameraActivity)target;
        // arenaRule and scene are cast from Serializable extras with no default, so a missing key
        // sets them to null.
        substitute.arenaRule = (ArenaRule)substitute.getIntent().getSerializableExtra("arenaRule");
        substitute.scene = (Scene)substitute.getIntent().getSerializableExtra("scene");
        // Intent.getExtras() returns null when no extras were put, so string reads check it first
        // and otherwise keep the field's current value; getBooleanExtra and getIntExtra handle
        // that case themselves.
        substitute.location = substitute.getIntent().getExtras() == null ? substitute.location : substitute.getIntent().getExtras().getString("location", substitute.location);
        substitute.owner = substitute.getIntent().getBooleanExtra("owner", substitute.owner);
        substitute.roomId = substitute.getIntent().getIntExtra("roomId", substitute.roomId);
        substitute.missionId = substitute.getIntent().getExtras() == null ? substitute.missionId : substitute.getIntent().getExtras().getString("missionId", substitute.missionId);
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        substitute.image = substitute.getIntent().getExtras() == null ? substitute.image : substitute.getIntent().getExtras().getString("image", substitute.image);
        
    }
}
