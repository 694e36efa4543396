/*
 * Copies the tabType, url, clearUrl and cancelUrl arguments from a CommonHouseListFragment's
 * arguments Bundle into its public fields. The fragment must already have arguments set, or
 * getArguments() returns null and the first read throws; a missing key yields 0 for tabType and
 * null for the strings.
 */
package cn.lanmevio.module_my.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonHouseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonHouseListFragment substitute = (CommonHouseListFragment)target;
    substitute.tabType = substitute.getArguments().getInt("tabType");
    substitute.url = substitute.getArguments().getString("url");
    substitute.clearUrl = substitute.getArguments().getString("clearUrl");
    substitute.cancelUrl = substitute.getArguments().getString("cancelUrl");
  }
}
