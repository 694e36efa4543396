package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_clock.controller.ClockInHomeFragment;
import cn.lanmevio.module_clock.controller.ClockInMainActivity;
import cn.lanmevio.module_clock.controller.ClockInMapActivity;
import cn.lanmevio.module_clock.controller.ClockInStatisticsDetailsActivity;
import cn.lanmevio.module_clock.controller.ClockInStatisticsFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "clockIn" group. As in the other groups, the key keeps its camel case and the
 * RouteMeta path is lowercased.
 */
public class ARouter$$Group$$clockIn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps hold each autowired parameter's name and its type code (3 int, 7 double, 8 string)
    atlas.put("/clockIn/home", RouteMeta.build(RouteType.FRAGMENT, ClockInHomeFragment.class, "/clockin/home", "clockIn", null, -1, -2147483648));
    atlas.put("/clockIn/main", RouteMeta.build(RouteType.ACTIVITY, ClockInMainActivity.class, "/clockin/main", "clockIn", null, -1, -2147483648));
    atlas.put("/clockIn/map", RouteMeta.build(RouteType.ACTIVITY, ClockInMapActivity.class, "/clockin/map", "clockIn", new HashMap<String, Integer>() {{put("date", 8); put("lng", 7); put("scope", 3); put("type", 3); put("lat", 7); }}, -1, -2147483648));
    atlas.put("/clockIn/statistics", RouteMeta.build(RouteType.FRAGMENT, ClockInStatisticsFragment.class, "/clockin/statistics", "clockIn", null, -1, -2147483648));
    atlas.put("/clockIn/statisticsDetails", RouteMeta.build(RouteType.ACTIVITY, ClockInStatisticsDetailsActivity.class, "/clockin/statisticsdetails", "clockIn", new HashMap<String, Integer>() {{put("month", 8); }}, -1, -2147483648));
  }
}
