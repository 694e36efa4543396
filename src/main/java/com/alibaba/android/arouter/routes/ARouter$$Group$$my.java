package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_my.controller.CancellationAccountActivity;
import cn.lanmevio.module_my.controller.CancellationAccountConfirmActivity;
import cn.lanmevio.module_my.controller.FeedbackActivity;
import cn.lanmevio.module_my.controller.LicenseCenterActivity;
import cn.lanmevio.module_my.controller.LicenseDetailActivity;
import cn.lanmevio.module_my.controller.LoginActivity;
import cn.lanmevio.module_my.controller.LoginPwdActivity;
import cn.lanmevio.module_my.controller.MyFragment;
import cn.lanmevio.module_my.controller.MyGuaranteeActivity;
import cn.lanmevio.module_my.controller.MyNewFragment;
import cn.lanmevio.module_my.controller.PersonalInfoCollectActivity;
import cn.lanmevio.module_my.controller.PrivacySettingActivity;
import cn.lanmevio.module_my.controller.PushSettingActivity;
import cn.lanmevio.module_my.controller.SettingActivity;
import cn.lanmevio.module_my.controller.ShareAppActivity;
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
    atlas.put("/my/My", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/my/my", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyNew", RouteMeta.build(RouteType.FRAGMENT, MyNewFragment.class, "/my/mynew", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/PushSetting", RouteMeta.build(RouteType.ACTIVITY, PushSettingActivity.class, "/my/pushsetting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/ShareApp", RouteMeta.build(RouteType.ACTIVITY, ShareAppActivity.class, "/my/shareapp", "my", null, -1, Integer.MIN_VALUE));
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
    atlas.put("/my/myGuarantee", RouteMeta.build(RouteType.ACTIVITY, MyGuaranteeActivity.class, "/my/myguarantee", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myLicenseCenter", RouteMeta.build(RouteType.ACTIVITY, LicenseCenterActivity.class, "/my/mylicensecenter", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myLicenseDetail", RouteMeta.build(RouteType.ACTIVITY, LicenseDetailActivity.class, "/my/mylicensedetail", "my", new HashMap<String, Integer>() {{put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // myMessageList opens HouseMessageListActivity, not MyMessageActivity, which is reached
    // through /my/myMessage.
    atlas.put("/my/myPersonalInfoCollect", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoCollectActivity.class, "/my/mypersonalinfocollect", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myPrivacySetting", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingActivity.class, "/my/myprivacysetting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/mySetting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/my/mysetting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/mySettingFeedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/my/mysettingfeedback", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/pwdLogin", RouteMeta.build(RouteType.ACTIVITY, LoginPwdActivity.class, "/my/pwdlogin", "my", new HashMap<String, Integer>() {{put("entryType", 3); }}, -1, Integer.MIN_VALUE));
    // nickName is a string, and the sender's key must match its case.
    atlas.put("/my/updateNickName", RouteMeta.build(RouteType.ACTIVITY, UpdateNicknameActivity.class, "/my/updatenickname", "my", new HashMap<String, Integer>() {{put("nickName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/updatePhone", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/my/updatephone", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/updatePhoneVerify", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneVerifyActivity.class, "/my/updatephoneverify", "my", null, -1, Integer.MIN_VALUE));
  }
}
