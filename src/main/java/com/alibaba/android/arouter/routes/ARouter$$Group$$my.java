package com.alibaba.android.arouter.routes;


import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "my". The group argument in every entry must match the first path segment.
 */
public class ARouter$$Group$$my implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter codes are ARouter TypeKind ordinals: 3 int, 4 long, 8 string. Priority -1 and
    // extra Integer.MIN_VALUE are the defaults.
    // msg_time, msg_seq and msg_random are long, and the account and key fields are strings.
    // Login takes entryType and type as int, while pwdLogin below takes only entryType.
    // Fragment routes pass null for parameters, so no typed parameters are registered for them.
    // The activity route and the fragment route are separate keys. Navigating to a fragment route
    // returns an instance rather than starting a screen.
    // The route name and target class differ: /my/editUserInfo opens UserCenterActivity. Callers
    // go by the key, so renaming the class leaves the route unchanged.
    // historyBrowsing opens MyTrailActivity, so the route name and class name don't line up.
    // /my/my/AgentMain stays in group "my" because only the first segment selects the group.
    // tab is a string and typeIndex an int. myServiceModule and myStatisticsModule take the same
    // pair.
    // myMessageList opens HouseMessageListActivity, not MyMessageActivity, which is reached
    // through /my/myMessage.
    // nickName is a string, and the sender's key must match its case.
  }
}
