/*
 * Registers the single route of the "main" group, which opens MainActivity with five declared
 * extras.
 */
package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_main.ui.main.MainActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // isFirst is the only extra in these groups with code 0. id uses 4, push_type and type use 3,
    // and url uses 8.
    atlas.put("/main/Main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", new HashMap<String, Integer>() {{put("push_type", 3); put("isFirst", 0); put("id", 4); put("type", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
