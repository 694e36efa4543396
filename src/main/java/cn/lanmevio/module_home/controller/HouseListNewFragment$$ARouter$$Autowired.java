/*
 * Copies routing arguments into a HouseListNewFragment: inject casts the target and reads each
 * autowired field from the fragment's argument Bundle by the key named in its annotation. A
 * missing int key yields 0, and a missing String or Serializable key yields null. The fragment
 * reaches this through ARouter's inject call in its onCreate.
 */
package cn.lanmevio.module_home.controller;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HouseListNewFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HouseListNewFragment substitute = (HouseListNewFragment)target;
    substitute.keyword = substitute.getArguments().getString("keyword");
    substitute.districtId = substitute.getArguments().getInt("districtId");
    substitute.streetId = substitute.getArguments().getInt("streetId");
    substitute.communityId = substitute.getArguments().getInt("communityId");
    // The "type" key is read as a Serializable and cast unchecked to an integer list; the field it
    // fills is named houseTypes, not type.
    substitute.houseTypes = (java.util.ArrayList<java.lang.Integer>)substitute.getArguments().getSerializable("type");
    substitute.areaJson = substitute.getArguments().getString("area");
    substitute.conditionJson = substitute.getArguments().getString("condition");
    substitute.feature = substitute.getArguments().getInt("feature");
    substitute.sort = substitute.getArguments().getInt("sort");
    substitute.stage = substitute.getArguments().getInt("stage");
    substitute.source = substitute.getArguments().getInt("source");
  }
}
