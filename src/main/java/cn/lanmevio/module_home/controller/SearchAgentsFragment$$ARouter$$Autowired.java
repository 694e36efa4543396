/*
 * On ARouter injection, copies "keyword" (string) and "type" (int) from a SearchAgentsFragment's
 * arguments Bundle. The arguments must be set, because getArguments() is dereferenced directly.
 * Missing keys yield null and 0.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchAgentsFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchAgentsFragment substitute = (SearchAgentsFragment)target;
    substitute.keyword = substitute.getArguments().getString("keyword");
    substitute.type = substitute.getArguments().getInt("type");
  }
}
