/*
 * Fills the router's path table with the routes of the "my" group, covering activities and
 * fragments for login, settings, messages, follow lists, customers and achievements. Each entry
 * maps a mixed-case key to a RouteMeta holding the route type, the target class, the lowercased
 * path, the group "my" and an optional map from extra names to integer type codes. The router
 * supplies the atlas map to loadInto, and the method only adds entries. Every key in this file is
 * unique, so the order of the puts does not change the final table.
 */
package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_my.controller.AgentMainActivity;
import cn.lanmevio.module_my.controller.AgentMainAskAllActivity;
import cn.lanmevio.module_my.controller.AppointmentHouseActivity;
import cn.lanmevio.module_my.controller.CancellationAccountActivity;
import cn.lanmevio.module_my.controller.CancellationAccountConfirmActivity;
import cn.lanmevio.module_my.controller.CommonHouseListFragment;
import cn.lanmevio.module_my.controller.FeedbackActivity;
import cn.lanmevio.module_my.controller.FollowAgentsFragment;
import cn.lanmevio.module_my.controller.FollowBadAssetsFragment;
import cn.lanmevio.module_my.controller.FollowCommunityFragment;
import cn.lanmevio.module_my.controller.FollowDiscountFragment;
import cn.lanmevio.module_my.controller.FollowHouseFragment;
import cn.lanmevio.module_my.controller.FollowNewHouseFragment;
import cn.lanmevio.module_my.controller.HelpHouseActivity;
import cn.lanmevio.module_my.controller.HouseFamiliarAllActivity;
import cn.lanmevio.module_my.controller.HouseMessageFragment;
import cn.lanmevio.module_my.controller.HouseMessageListActivity;
import cn.lanmevio.module_my.controller.LicenseCenterActivity;
import cn.lanmevio.module_my.controller.LicenseDetailActivity;
import cn.lanmevio.module_my.controller.LoginActivity;
import cn.lanmevio.module_my.controller.LoginPwdActivity;
import cn.lanmevio.module_my.controller.MyFollowActivity;
import cn.lanmevio.module_my.controller.MyFragment;
import cn.lanmevio.module_my.controller.MyGuaranteeActivity;
import cn.lanmevio.module_my.controller.MyMessageActivity;
import cn.lanmevio.module_my.controller.MyNestedFragment;
import cn.lanmevio.module_my.controller.MyNewFragment;
import cn.lanmevio.module_my.controller.MyRemindActivity;
import cn.lanmevio.module_my.controller.MyServiceHouseFragment;
import cn.lanmevio.module_my.controller.MyServiceMeetHouseFragment;
import cn.lanmevio.module_my.controller.MyServiceModuleActivity;
import cn.lanmevio.module_my.controller.MyStatisticsModuleActivity;
import cn.lanmevio.module_my.controller.MyTrailActivity;
import cn.lanmevio.module_my.controller.PersonalInfoCollectActivity;
import cn.lanmevio.module_my.controller.PrivacySettingActivity;
import cn.lanmevio.module_my.controller.PromoteMessageFragment;
import cn.lanmevio.module_my.controller.PromoteMessageListActivity;
import cn.lanmevio.module_my.controller.PushSettingActivity;
import cn.lanmevio.module_my.controller.SettingActivity;
import cn.lanmevio.module_my.controller.ShareAppActivity;
import cn.lanmevio.module_my.controller.UpdateNicknameActivity;
import cn.lanmevio.module_my.controller.UpdatePhoneActivity;
import cn.lanmevio.module_my.controller.UpdatePhoneVerifyActivity;
import cn.lanmevio.module_my.controller.UserCenterActivity;
import cn.lanmevio.module_my.controller.WishListActivity;
import cn.lanmevio.module_my.controller.WishListFragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;
import cn.lanmevio.module_my.controller.CustomerMessageFragment;
import cn.lanmevio.module_my.controller.FollowUpDetailActivity;
import cn.lanmevio.module_my.controller.FollowUpListActivity;
import cn.lanmevio.module_my.controller.MyAchievementFragment;
import cn.lanmevio.module_my.controller.MyAchievementMainActivity;
import cn.lanmevio.module_my.controller.MyCardActivity;
import cn.lanmevio.module_my.controller.MyCardTemplateActivity;
import cn.lanmevio.module_my.controller.MyCustomerDetailActivity;
import cn.lanmevio.module_my.controller.MyCustomerListActivity;
import cn.lanmevio.module_my.controller.TeamAchievementFragment;
import cn.lanmevio.module_my.controller.TeamAchievementMainActivity;
import cn.lanmevio.module_my.controller.UpdateFollowUpActivity;

public class ARouter$$Group$$my implements IRouteGroup {
  /**
   * Only writes into the caller's map. It neither reads nor clears existing entries, so a key
   * already present from elsewhere would be replaced by the entry put here.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // AgentMainAskAll declares the same id (code 4) and title (code 8) pair as HouseFamiliarAll
    // below and as the home group's HotTopics.
    atlas.put("/my/AgentMainAskAll", RouteMeta.build(RouteType.ACTIVITY, AgentMainAskAllActivity.class, "/my/agentmainaskall", "my", new HashMap<String, Integer>() {{put("id", 4); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // AppointmentHouse declares seven extras. msg_time, msg_seq and msg_random use code 4, while
    // agent_name, from_account, to_account and msg_key use code 8.
    atlas.put("/my/AppointmentHouse", RouteMeta.build(RouteType.ACTIVITY, AppointmentHouseActivity.class, "/my/appointmenthouse", "my", new HashMap<String, Integer>() {{put("agent_name", 8); put("from_account", 8); put("msg_time", 4); put("msg_key", 8); put("msg_seq", 4); put("to_account", 8); put("msg_random", 4); }}, -1, Integer.MIN_VALUE));
    // Fragment routes with a null fourth argument declare no extras. In this group only
    // customerMessage, MyAchievement and TeamAchievement are fragments that do declare some.
    atlas.put("/my/CommonHouseList", RouteMeta.build(RouteType.FRAGMENT, CommonHouseListFragment.class, "/my/commonhouselist", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FollowAgents", RouteMeta.build(RouteType.FRAGMENT, FollowAgentsFragment.class, "/my/followagents", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FollowBadAssets", RouteMeta.build(RouteType.FRAGMENT, FollowBadAssetsFragment.class, "/my/followbadassets", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FollowCommunity", RouteMeta.build(RouteType.FRAGMENT, FollowCommunityFragment.class, "/my/followcommunity", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FollowDiscount", RouteMeta.build(RouteType.FRAGMENT, FollowDiscountFragment.class, "/my/followdiscount", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FollowHouse", RouteMeta.build(RouteType.FRAGMENT, FollowHouseFragment.class, "/my/followhouse", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/FollowNewHouse", RouteMeta.build(RouteType.FRAGMENT, FollowNewHouseFragment.class, "/my/follownewhouse", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/HouseFamiliarAll", RouteMeta.build(RouteType.ACTIVITY, HouseFamiliarAllActivity.class, "/my/housefamiliarall", "my", new HashMap<String, Integer>() {{put("id", 4); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Login declares entryType and type, both with code 3. pwdLogin further down declares only
    // entryType, so a type extra sent to that route is not among its declared extras.
    atlas.put("/my/Login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/my/login", "my", new HashMap<String, Integer>() {{put("entryType", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // "/my/My" and "/my/MyNew" are separate keys for two different fragment classes, and both stay
    // in the table.
    atlas.put("/my/My", RouteMeta.build(RouteType.FRAGMENT, MyFragment.class, "/my/my", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyNew", RouteMeta.build(RouteType.FRAGMENT, MyNewFragment.class, "/my/mynew", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/NestedFragment", RouteMeta.build(RouteType.FRAGMENT, MyNestedFragment.class, "/my/nestedfragment", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/PushSetting", RouteMeta.build(RouteType.ACTIVITY, PushSettingActivity.class, "/my/pushsetting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/ServiceHouse", RouteMeta.build(RouteType.FRAGMENT, MyServiceHouseFragment.class, "/my/servicehouse", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/ServiceMeetHouse", RouteMeta.build(RouteType.FRAGMENT, MyServiceMeetHouseFragment.class, "/my/servicemeethouse", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/ShareApp", RouteMeta.build(RouteType.ACTIVITY, ShareAppActivity.class, "/my/shareapp", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/WishList", RouteMeta.build(RouteType.ACTIVITY, WishListActivity.class, "/my/wishlist", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/WishListHouse", RouteMeta.build(RouteType.FRAGMENT, WishListFragment.class, "/my/wishlisthouse", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/cancellationAccount", RouteMeta.build(RouteType.ACTIVITY, CancellationAccountActivity.class, "/my/cancellationaccount", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/cancellationAccountConfirm", RouteMeta.build(RouteType.ACTIVITY, CancellationAccountConfirmActivity.class, "/my/cancellationaccountconfirm", "my", null, -1, Integer.MIN_VALUE));
    // The key editUserInfo targets UserCenterActivity. Likewise historyBrowsing targets
    // MyTrailActivity and myMessageList targets HouseMessageListActivity, so key names are no
    // guide to the class.
    atlas.put("/my/editUserInfo", RouteMeta.build(RouteType.ACTIVITY, UserCenterActivity.class, "/my/edituserinfo", "my", null, -1, Integer.MIN_VALUE));
    // helpHouse declares type and chanel, both with code 3. The extra name is spelled chanel, and
    // callers must use exactly that string.
    atlas.put("/my/helpHouse", RouteMeta.build(RouteType.ACTIVITY, HelpHouseActivity.class, "/my/helphouse", "my", new HashMap<String, Integer>() {{put("type", 3); put("chanel", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/historyBrowsing", RouteMeta.build(RouteType.ACTIVITY, MyTrailActivity.class, "/my/historybrowsing", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/houseMessage", RouteMeta.build(RouteType.FRAGMENT, HouseMessageFragment.class, "/my/housemessage", "my", null, -1, Integer.MIN_VALUE));
    // The key has a doubled "/my/my/" prefix and is stored lowercased as "/my/my/agentmain" in
    // group "my". It declares only id, with code 4.
    atlas.put("/my/my/AgentMain", RouteMeta.build(RouteType.ACTIVITY, AgentMainActivity.class, "/my/my/agentmain", "my", new HashMap<String, Integer>() {{put("id", 4); }}, -1, Integer.MIN_VALUE));
    // myFollow, myServiceModule and myStatisticsModule all declare tab with code 8 and typeIndex
    // with code 3. Callers can pass the same pair of extras to any of the three.
    atlas.put("/my/myFollow", RouteMeta.build(RouteType.ACTIVITY, MyFollowActivity.class, "/my/myfollow", "my", new HashMap<String, Integer>() {{put("tab", 8); put("typeIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/myGuarantee", RouteMeta.build(RouteType.ACTIVITY, MyGuaranteeActivity.class, "/my/myguarantee", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myLicenseCenter", RouteMeta.build(RouteType.ACTIVITY, LicenseCenterActivity.class, "/my/mylicensecenter", "my", null, -1, Integer.MIN_VALUE));
    // myLicenseDetail declares type (code 3) and title (code 8). type carries code 3 on every
    // route in this group that declares it.
    atlas.put("/my/myLicenseDetail", RouteMeta.build(RouteType.ACTIVITY, LicenseDetailActivity.class, "/my/mylicensedetail", "my", new HashMap<String, Integer>() {{put("type", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/myMessage", RouteMeta.build(RouteType.ACTIVITY, MyMessageActivity.class, "/my/mymessage", "my", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // myMessageList and promoteMessageList each declare only title, with code 8.
    atlas.put("/my/myMessageList", RouteMeta.build(RouteType.ACTIVITY, HouseMessageListActivity.class, "/my/mymessagelist", "my", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/myPersonalInfoCollect", RouteMeta.build(RouteType.ACTIVITY, PersonalInfoCollectActivity.class, "/my/mypersonalinfocollect", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myPrivacySetting", RouteMeta.build(RouteType.ACTIVITY, PrivacySettingActivity.class, "/my/myprivacysetting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myRemind", RouteMeta.build(RouteType.ACTIVITY, MyRemindActivity.class, "/my/myremind", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myServiceModule", RouteMeta.build(RouteType.ACTIVITY, MyServiceModuleActivity.class, "/my/myservicemodule", "my", new HashMap<String, Integer>() {{put("tab", 8); put("typeIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/mySetting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/my/mysetting", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/mySettingFeedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/my/mysettingfeedback", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/myStatisticsModule", RouteMeta.build(RouteType.ACTIVITY, MyStatisticsModuleActivity.class, "/my/mystatisticsmodule", "my", new HashMap<String, Integer>() {{put("tab", 8); put("typeIndex", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/promoteMessage", RouteMeta.build(RouteType.FRAGMENT, PromoteMessageFragment.class, "/my/promotemessage", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/promoteMessageList", RouteMeta.build(RouteType.ACTIVITY, PromoteMessageListActivity.class, "/my/promotemessagelist", "my", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/pwdLogin", RouteMeta.build(RouteType.ACTIVITY, LoginPwdActivity.class, "/my/pwdlogin", "my", new HashMap<String, Integer>() {{put("entryType", 3); }}, -1, Integer.MIN_VALUE));
    // updateNickName declares nickName with code 8. The phone routes that follow declare no
    // extras.
    atlas.put("/my/updateNickName", RouteMeta.build(RouteType.ACTIVITY, UpdateNicknameActivity.class, "/my/updatenickname", "my", new HashMap<String, Integer>() {{put("nickName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/updatePhone", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneActivity.class, "/my/updatephone", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/updatePhoneVerify", RouteMeta.build(RouteType.ACTIVITY, UpdatePhoneVerifyActivity.class, "/my/updatephoneverify", "my", null, -1, Integer.MIN_VALUE));
    // A fragment route with a declared extra: tabIndex with code 3.
    atlas.put("/my/customerMessage", RouteMeta.build(RouteType.FRAGMENT, CustomerMessageFragment.class, "/my/customermessage", "my", new HashMap<String, Integer>() {{put("tabIndex", 3); }}, -1, Integer.MIN_VALUE));
    // FollowUpDetail and MyCustomerDetail declare the same three extras. customerId uses code 4,
    // and id_code and agent_id use code 8.
    atlas.put("/my/FollowUpDetail", RouteMeta.build(RouteType.ACTIVITY, FollowUpDetailActivity.class, "/my/followupdetail", "my", new HashMap<String, Integer>() {{put("customerId", 4); put("id_code", 8); put("agent_id", 8); }}, -1, Integer.MIN_VALUE));
    // FollowUpList declares only customerId, with the same code 4 used wherever customerId appears
    // in this group.
    atlas.put("/my/FollowUpList", RouteMeta.build(RouteType.ACTIVITY, FollowUpListActivity.class, "/my/followuplist", "my", new HashMap<String, Integer>() {{put("customerId", 4); }}, -1, Integer.MIN_VALUE));
    // MyAchievement and TeamAchievement are fragments that each declare orderBy with code 8. Their
    // Main activities take no extras.
    atlas.put("/my/MyAchievement", RouteMeta.build(RouteType.FRAGMENT, MyAchievementFragment.class, "/my/myachievement", "my", new HashMap<String, Integer>() {{put("orderBy", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyAchievementMain", RouteMeta.build(RouteType.ACTIVITY, MyAchievementMainActivity.class, "/my/myachievementmain", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyCard", RouteMeta.build(RouteType.ACTIVITY, MyCardActivity.class, "/my/mycard", "my", null, -1, Integer.MIN_VALUE));
    // MyCardTemplate declares a single extra named data, with code 8. MyCard itself declares none.
    atlas.put("/my/MyCardTemplate", RouteMeta.build(RouteType.ACTIVITY, MyCardTemplateActivity.class, "/my/mycardtemplate", "my", new HashMap<String, Integer>() {{put("data", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyCustomerDetail", RouteMeta.build(RouteType.ACTIVITY, MyCustomerDetailActivity.class, "/my/mycustomerdetail", "my", new HashMap<String, Integer>() {{put("customerId", 4); put("id_code", 8); put("agent_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/MyCustomerList", RouteMeta.build(RouteType.ACTIVITY, MyCustomerListActivity.class, "/my/mycustomerlist", "my", null, -1, Integer.MIN_VALUE));
    atlas.put("/my/TeamAchievement", RouteMeta.build(RouteType.FRAGMENT, TeamAchievementFragment.class, "/my/teamachievement", "my", new HashMap<String, Integer>() {{put("orderBy", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/my/TeamAchievementMain", RouteMeta.build(RouteType.ACTIVITY, TeamAchievementMainActivity.class, "/my/teamachievementmain", "my", null, -1, Integer.MIN_VALUE));
    // UpdateFollowUp declares customerId and followId with code 4 and type with code 3, matching
    // the codes those names carry on the other routes here.
    atlas.put("/my/UpdateFollowUp", RouteMeta.build(RouteType.ACTIVITY, UpdateFollowUpActivity.class, "/my/updatefollowup", "my", new HashMap<String, Integer>() {{put("customerId", 4); put("followId", 4); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
