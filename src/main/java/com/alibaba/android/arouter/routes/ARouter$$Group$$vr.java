package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_vr.controller.VRFragment;
import cn.lanmevio.module_vr.controller.VRHouseListFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "vr" group: the VR page and its house list pages, both fragments.
 */
public class ARouter$$Group$$vr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // vrTypeId is an int (TypeKind 3): the pager passes each title's id with withInt.
    atlas.put("/vr/VRHouseList", RouteMeta.build(RouteType.FRAGMENT, VRHouseListFragment.class, "/vr/vrhouselist", "vr", new HashMap<String, Integer>() {{put("vrTypeId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/vr/Vr", RouteMeta.build(RouteType.FRAGMENT, VRFragment.class, "/vr/vr", "vr", null, -1, Integer.MIN_VALUE));
  }
}
