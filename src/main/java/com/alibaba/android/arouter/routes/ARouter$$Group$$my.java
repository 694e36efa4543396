package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_my.controller.CancellationAccountActivity;
import cn.lanmevio.module_my.controller.CancellationAccountConfirmActivity;
import cn.lanmevio.module_my.controller.LoginActivity;
import cn.lanmevio.module_my.controller.LoginPwdActivity;
import cn.lanmevio.module_my.controller.UpdateNicknameActivity;
import cn.lanmevio.module_my.controller.UpdatePhoneActivity;
import cn.lanmevio.module_my.controller.UpdatePhoneVerifyActivity;
import cn.lanmevio.module_my.controller.UserCenterActivity;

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
    atlas.put("/my/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/my/login", "my", new HashMap<String, Integer>() {{put("entryType", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Fragment routes pass null for parameters, so no typed parameters are registered for them.
    // The activity route and the fragment route are separate keys. Navigating to a fragment route
    // returns an instance rather than starting a screen.
    atlas.put("/my/cancellationAccount", RouteMeta.build(RouteType.ACTIVITY, CancellationAccountActivity.class, "/my/cancellationaccount", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/cancellationAccountConfirm", RouteMeta.build(RouteType.ACTIVITY, CancellationAccountConfirmActivity.class, "/my/cancellationaccountconfirm", "my", null, -1, Integer.MIN_VALUE));
    // The route name and target class differ: /my/editUserInfo opens UserCenterActivity. Callers
    // go by the key, so renaming the class leaves the route unchanged.
    atlas.put("/my/editUserInfo", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/my/edituserinfo", "my", null, -1, Integer.MIN_VALUE));
    // historyBrowsing opens MyTrailActivity, so the route name and class name don't line up.
    // /my/my/AgentMain stays in group "my" because only the first segment selects the group.
    // tab is a string and typeIndex an int. myServiceModule and myStatisticsModule take the same
    // pair.
    // myMessageList opens HouseMessageListActivity, not MyMessageActivity, which is reached
    // through /my/myMessage.
    atlas.put("/my/pwdLogin", RouteMeta.build(RouteType.ACTIVITY, LoginPwdActivity.class, "/my/pwdlogin", "my", new HashMap<String, Integer>() {{put("entryType", 3); }}, -1, Integer.MIN_VALUE));
    // nickName is a string, and the sender's key must match its case.
    atlas.put("/my/updateNickName", RouteMeta.build(RouteType.ACTIVITY, UpdateNicknameActivity.class, "/my/updatenickname", "my", new HashMap<String, Integer>() {{put("nickName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/updatePhone", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/my/updatephone", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/updatePhoneVerify", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneVerifyActivity.class, "/my/updatephoneverify", "my", null, -1, Integer.MIN_VALUE));
  }
}
