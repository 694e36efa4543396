/*
 * Fills a caller-supplied map with the four routes of the "fact" group, pairing each path with its
 * target class, route type and group name. Two entries are activities and two are fragments; only
 * the detail route lists parameters, and the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_fact.controller.FactDetailActivity;
import cn.lanmevio.module_fact.controller.FactFollowActivity;
import cn.lanmevio.module_fact.controller.FactHomeFragment;
import cn.lanmevio.module_fact.controller.FactListFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps no state; repeated loadInto calls overwrite the same four keys with fresh RouteMeta
 * objects.
 */
public class ARouter$$Group$$fact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps hold each autowired parameter's name and its type code
    atlas.put("/fact/factDetail", RouteMeta.build(RouteType.ACTIVITY, FactDetailActivity.class, "/fact/factdetail", "fact", new HashMap<String, Integer>() {{put("mHouseState", 3); put("inPosition", 3); put("id", 8); put("type", 3); put("pageNum", 3); }}, -1, -2147483648));
    // Every entry passes the same last two arguments, -1 and Integer.MIN_VALUE, so the routes
    // differ only in target, type and parameters.
    atlas.put("/fact/factFollow", RouteMeta.build(RouteType.ACTIVITY, FactFollowActivity.class, "/fact/factfollow", "fact", null, -1, -2147483648));
    atlas.put("/fact/factHome", RouteMeta.build(RouteType.FRAGMENT, FactHomeFragment.class, "/fact/facthome", "fact", null, -1, -2147483648));
    // As with the other entries, the key "/fact/factList" differs in case from the stored path
    // "/fact/factlist".
    atlas.put("/fact/factList", RouteMeta.build(RouteType.FRAGMENT, FactListFragment.class, "/fact/factlist", "fact", null, -1, -2147483648));
  }
}
