/*
 * Fills TeamAchievementFragment's orderBy from its argument bundle when the fragment's onCreate
 * calls ARouter.getInstance().inject(this).
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeamAchievementFragment$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeamAchievementFragment substitute = (TeamAchievementFragment)target;
    // Throws a NullPointerException if the fragment has no arguments. A bundle without "orderBy"
    // leaves the field null.
    substitute.orderBy = substitute.getArguments().getString("orderBy");
  }
}
