package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_home.controller.HomeHouseFlowV2Fragment;
import cn.lanmevio.module_home.controller.HomeHouseV2Fragment;
import cn.lanmevio.module_home.controller.HomeV2Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "home". Every path here starts with /home, and the group argument in each
 * entry must stay "home" to match.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each build takes the type, target class, lower-cased path, group, parameter types, priority
    // -1 and extra Integer.MIN_VALUE, which are ARouter's defaults. The map key keeps its case, so
    // lookups must match it exactly.
    atlas.put("/home/HomeV2", RouteMeta.build(RouteType.FRAGMENT, HomeV2Fragment.class, "/home/homev2", "home", null, -1, Integer.MIN_VALUE));
    // Parameter types are ARouter TypeKind ordinals: 0 boolean, 3 int, 4 long, 8 string. Each
    // double-brace map is an anonymous HashMap subclass that holds a reference to this object.
    // districtId and streetId are int here but string in SearchResultV2, so extras built for one
    // route don't fit the other.
    // Only the first path segment picks the group, so /home/home/... still belongs to "home".
    // Amounts and rates are passed as strings, and only auto_loan_ratio is int. The house key here
    // is house_id, while ReferenceDownPayment uses houseId.
    atlas.put("/home/homeHouseV2Flow", RouteMeta.build(RouteType.FRAGMENT, HomeHouseFlowV2Fragment.class, "/home/homehousev2flow", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeHouseV2List", RouteMeta.build(RouteType.FRAGMENT, HomeHouseV2Fragment.class, "/home/homehousev2list", "home", null, -1, Integer.MIN_VALUE));
    // This key differs from /home/home/TodayHouseList only in case and prefix. A put with an
    // existing key would replace the earlier entry.
  }
}
