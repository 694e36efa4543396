/*
 * Copies the "keyword" string from a SearchCommunityFragment's arguments bundle into its keyword
 * field when ARouter injects the fragment. The fragment triggers this through ARouter.inject in
 * its onCreate.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchCommunityFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchCommunityFragment substitute = (SearchCommunityFragment) target;
    substitute.keyword = substitute.getArguments().getString("keyword");
  }
}
