package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.ARouterHelper;

public class InternalHouseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouterHelper.getInstance().getService(SerializationService.class);
    InternalHouseDetailsActivity substitute = (InternalHouseDetailsActivity)target;
    // The house id is read from the extra "id", not "houseId"; if an extra is absent, the field
    // keeps its current value, which is 0 unless already set.
    substitute.houseId = substitute.getIntent().getLongExtra("id", substitute.houseId);
    substitute.parentId = substitute.getIntent().getLongExtra("parentId", substitute.parentId);
  }
}
