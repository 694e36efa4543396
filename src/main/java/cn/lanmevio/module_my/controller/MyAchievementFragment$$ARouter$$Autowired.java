/*
 * Sets MyAchievementFragment.orderBy from the orderBy string in the fragment's argument Bundle,
 * not from an Intent, after looking up the SerializationService through ARouter; a missing key
 * gives null.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAchievementFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAchievementFragment substitute = (MyAchievementFragment)target;
    substitute.orderBy = substitute.getArguments().getString("orderBy");
  }
}
