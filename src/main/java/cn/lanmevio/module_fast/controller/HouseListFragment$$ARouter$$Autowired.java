/*
 * Copies a fragment's launch arguments from its Bundle into its public fields when ARouter injects
 * the fragment. Each field reads one argument key. Missing integer keys yield 0, and missing
 * strings or serializables yield null. getArguments() must be non-null, or the first read throws.
 */
package cn.lanmevio.module_fast.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class HouseListFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a HouseListFragment; any other object fails this cast with
    // ClassCastException.
    HouseListFragment substitute = (HouseListFragment)target;
    substitute.keyword = substitute.getArguments().getString("keyword");
    substitute.districtId = substitute.getArguments().getInt("districtId");
    substitute.streetId = substitute.getArguments().getInt("streetId");
    substitute.communityId = substitute.getArguments().getInt("communityId");
    // The key here is "type" rather than the field name, as are "area", "condition", "feature" and
    // "sort" below. The cast is unchecked.
    substitute.houseTypes = (ArrayList<Integer>)substitute.getArguments().getSerializable("type");
    substitute.areaJson = substitute.getArguments().getString("area");
    substitute.conditionJson = substitute.getArguments().getString("condition");
    substitute.featureId = substitute.getArguments().getInt("feature");
    substitute.sortValue = substitute.getArguments().getInt("sort");
    substitute.hintTitle = substitute.getArguments().getString("hintTitle");
  }
}
