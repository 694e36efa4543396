/*
 * Fills SearchBadAssetsListFragment's keyword from the "keyword" entry of the fragment's
 * arguments; a fragment with no arguments makes getArguments() return null and this line throws.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchBadAssetsListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchBadAssetsListFragment substitute = (SearchBadAssetsListFragment)target;
    substitute.keyword = substitute.getArguments().getString("keyword");
  }
}
