package com.alibaba.android.arouter.routes;


import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes of the "fact" group. As in the other groups, the key keeps its camel case and the
 * RouteMeta path is lowercased.
 */
public class ARouter$$Group$$fact implements IRouteGroup {
  /**
   * Every route passes -1 and -2147483648 (Integer.MIN_VALUE) as the last two arguments. Only
   * factDetail declares parameters; a second put with the same key would replace the earlier
   * entry.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps hold each autowired parameter's name and its type code
  }
}
