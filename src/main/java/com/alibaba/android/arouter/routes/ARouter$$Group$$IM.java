package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Map keys keep the path's mixed case while each RouteMeta stores it lowercased. Map lookups are
 * case-sensitive, so callers must use the key exactly as written here.
 */
public class ARouter$$Group$$IM implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps hold each autowired parameter's name and its type code
    // A null parameter map means no parameter types are registered for this route.
  }
}
