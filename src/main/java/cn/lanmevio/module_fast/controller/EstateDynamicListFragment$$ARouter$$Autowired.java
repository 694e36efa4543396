/*
 * Fills the fragment's id and type fields from its arguments Bundle under the keys "id" and "type"
 * during ARouter injection; a missing key reads as 0.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EstateDynamicListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EstateDynamicListFragment substitute = (EstateDynamicListFragment)target;
    substitute.id = substitute.getArguments().getLong("id");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
