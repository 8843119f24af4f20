/*
 * Fills TrainRecordDetailActivity's trainRecord and isTraining fields from the extras of the
 * Intent that started it, so it must run once that Intent is available.
 */
package com.beltavex.archeryplus.ui.train;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.train.TrainRecord;

public class TrainRecordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrainRecordDetailActivity substitute = (TrainRecordDetailActivity)target;
    substitute.trainRecord = (TrainRecord) substitute.getIntent().getSerializableExtra("trainRecord");
    // If the isTraining extra is absent, the field keeps its current value as the default.
    substitute.isTraining = substitute.getIntent().getBooleanExtra("isTraining", substitute.isTraining);
  }
}
