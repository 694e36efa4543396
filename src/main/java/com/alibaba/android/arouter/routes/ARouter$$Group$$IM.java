/*
 * Registers the three routes of the "im" group into a caller-supplied map keyed by route path, so
 * a router can resolve a path to its destination class and route type. Two routes open activities
 * and one supplies a fragment; only the chat route declares parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanmevio.im.controller.IMChatActivity;
import com.lanmevio.im.controller.IMConversationListFragment;
import com.lanmevio.im.controller.IMReportActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields; each loadInto call puts the same three keys, replacing any entries already
 * stored under them.
 */
public class ARouter$$Group$$IM implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps hold each autowired parameter's name and its type code
    atlas.put("/IM/IMChat", RouteMeta.build(RouteType.ACTIVITY, IMChatActivity.class, "/im/imchat", "im", new HashMap<String, Integer>() {{put("receiverId", 8); put("receiverHeadUrl", 8); put("flagOfSessionStart", 3); put("extraText", 8); put("title", 8); put("fallback", 8); put("scene", 8); put("houseData", 9); }}, -1, -2147483648));
    // The map key keeps its mixed case, while the path inside the RouteMeta is lowercase, so
    // lookups in atlas must use the key exactly as written.
    atlas.put("/IM/IMConversationList", RouteMeta.build(RouteType.FRAGMENT, IMConversationListFragment.class, "/im/imconversationlist", "im", null, -1, -2147483648));
    atlas.put("/IM/IMReport", RouteMeta.build(RouteType.ACTIVITY, IMReportActivity.class, "/im/imreport", "im", null, -1, -2147483648));
  }
}
