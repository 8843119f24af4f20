/*
 * Fills PayOrderActivity's spec, goods and amount from the launching intent's extras of the same
 * names. ARouter.inject(this) in PayOrderActivity.afterCreate leads here, so the fields are set
 * before that method reads them.
 */
package com.beltavex.shopping;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;

public class PayOrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayOrderActivity substitute = (PayOrderActivity)target;
    substitute.spec = (GoodsSpec) substitute.getIntent().getSerializableExtra("spec");
    substitute.goods = (Goods) substitute.getIntent().getSerializableExtra("goods");
    // A missing "amount" extra keeps the field's current value.
    substitute.amount = substitute.getIntent().getIntExtra("amount", substitute.amount);
  }
}
