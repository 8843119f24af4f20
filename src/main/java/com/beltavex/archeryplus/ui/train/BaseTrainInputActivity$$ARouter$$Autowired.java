/*
 * Copies the launching Intent's "match" and "contest" extras into a BaseTrainInputActivity's
 * fields when ARouter injects it.
 */
package com.beltavex.archeryplus.ui.train;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.entity.match.Match;

public class BaseTrainInputActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseTrainInputActivity substitute = (BaseTrainInputActivity)target;
    // match must be put as a Serializable extra and contest as a Parcelable one, and a key that
    // was never put leaves its field null.
    substitute.match = (Match) substitute.getIntent().getSerializableExtra("match");
    substitute.contest = (Contest) substitute.getIntent().getParcelableExtra("contest");
  }
}
