/*
 * Fills the router's path table with the routes of the "home" group. Each call maps a lookup key
 * to a RouteMeta that records five things: whether the target is an activity or a fragment, the
 * target class, a lowercased copy of the path, the group name, and, for some activities, a map
 * from extra names to integer type codes. The router passes its shared atlas map into loadInto.
 * The method only adds entries and keeps no state of its own, so a repeated call just puts the
 * same values again.
 */
package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_home.controller.HomeFragment;
import cn.lanmevio.module_home.controller.HomeHouseFlowV2Fragment;
import cn.lanmevio.module_home.controller.HomeHouseV2Fragment;
import cn.lanmevio.module_home.controller.HomeV2Fragment;
import cn.lanmevio.module_home.controller.HotTopicsActivity;
import cn.lanmevio.module_home.controller.HouseListNewFragment;
import cn.lanmevio.module_home.controller.HouseListTertiaryFragment;
import cn.lanmevio.module_home.controller.LoanCalculationResultActivity;
import cn.lanmevio.module_home.controller.LoanCalculationResultContentFragment;
import cn.lanmevio.module_home.controller.LoanCalculatorActivity;
import cn.lanmevio.module_home.controller.RecentlyHouseListActivity;
import cn.lanmevio.module_home.controller.ReferenceDownPaymentActivity;
import cn.lanmevio.module_home.controller.ReferenceDownPaymentContentFragment;
import cn.lanmevio.module_home.controller.SearchActivity;
import cn.lanmevio.module_home.controller.SearchAgentsFragment;
import cn.lanmevio.module_home.controller.SearchCommunityFragment;
import cn.lanmevio.module_home.controller.SearchHouseFragment;
import cn.lanmevio.module_home.controller.SearchResultActivity;
import cn.lanmevio.module_home.controller.SearchResultV2Activity;
import cn.lanmevio.module_home.controller.SearchV2Activity;
import cn.lanmevio.module_home.controller.SubwayHouseListActivity;
import cn.lanmevio.module_home.controller.TodayHouseFragment;
import cn.lanmevio.module_home.controller.TodayHouseListActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  /**
   * Implements the route-group contract. The caller owns the atlas and supplies it, and every put
   * lands there directly.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the third argument is lowercased: "/home/Home" is stored
    // with path "/home/home". HashMap keys are case-sensitive, so lookups must match the key
    // exactly as written here. The trailing -1 and Integer.MIN_VALUE are identical on every entry
    // in this group.
    atlas.put("/home/Home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/home/home", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/HomeV2", RouteMeta.build(RouteType.FRAGMENT, HomeV2Fragment.class, "/home/homev2", "home", null, -1, Integer.MIN_VALUE));
    // A null fourth argument, as on the two fragment routes above, means the route declares no
    // extras. Here SearchActivity declares a single extra, "typeIndex", with code 3.
    atlas.put("/home/Search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/home/search", "home", new HashMap<String, Integer>() {{put("typeIndex", 3); }}, -1, Integer.MIN_VALUE));
    // SearchResult declares six extras. districtId, streetId, feature and typeIndex carry code 3,
    // and keyword and title carry code 8.
    atlas.put("/home/SearchResult", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/home/searchresult", "home", new HashMap<String, Integer>() {{put("districtId", 3); put("feature", 3); put("typeIndex", 3); put("keyword", 8); put("title", 8); put("streetId", 3); }}, -1, Integer.MIN_VALUE));
    // SearchResultV2 declares districtId and streetId with code 8, not the 3 used by SearchResult
    // one line up. A caller switching between the two routes must supply those extras as a
    // different kind.
    atlas.put("/home/SearchResultV2", RouteMeta.build(RouteType.ACTIVITY, SearchResultV2Activity.class, "/home/searchresultv2", "home", new HashMap<String, Integer>() {{put("districtId", 8); put("subway", 8); put("keyword", 8); put("title", 8); put("streetId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/SearchV2", RouteMeta.build(RouteType.ACTIVITY, SearchV2Activity.class, "/home/searchv2", "home", null, -1, Integer.MIN_VALUE));
    // The key "/home/agentsList" targets SearchAgentsFragment. Keys here do not follow class
    // names, so find a route by its class, not by guessing the key.
    atlas.put("/home/agentsList", RouteMeta.build(RouteType.FRAGMENT, SearchAgentsFragment.class, "/home/agentslist", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/communityList", RouteMeta.build(RouteType.FRAGMENT, SearchCommunityFragment.class, "/home/communitylist", "home", null, -1, Integer.MIN_VALUE));
    // Keys under "/home/home/" still belong to group "home", because the group is passed
    // explicitly as the fourth argument. HotTopics takes id with code 4 and title with code 8.
    atlas.put("/home/home/HotTopics", RouteMeta.build(RouteType.ACTIVITY, HotTopicsActivity.class, "/home/home/hottopics", "home", new HashMap<String, Integer>() {{put("id", 4); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Of the ten extras here, only auto_loan_ratio uses code 3, and the rest use 8. The house
    // identifier is named "house_id" on this route but "houseId" on ReferenceDownPayment, so
    // callers must use the spelling of the route they open.
    atlas.put("/home/home/LoanCalculationResult", RouteMeta.build(RouteType.ACTIVITY, LoanCalculationResultActivity.class, "/home/home/loancalculationresult", "home", new HashMap<String, Integer>() {{put("repaymentMethod", 8); put("is_first_house", 8); put("auto_loan_ratio", 3); put("loanTermYears", 8); put("house_id", 8); put("loan_ratio", 8); put("annualInterestRate", 8); put("share_agent_id", 8); put("loanAmount", 8); put("houseData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/home/LoanCalculator", RouteMeta.build(RouteType.ACTIVITY, LoanCalculatorActivity.class, "/home/home/loancalculator", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/home/RecentlyHouseList", RouteMeta.build(RouteType.ACTIVITY, RecentlyHouseListActivity.class, "/home/home/recentlyhouselist", "home", null, -1, Integer.MIN_VALUE));
    // Shares repaymentMethod, loanTermYears, annualInterestRate, share_agent_id, loanAmount and
    // houseData with LoanCalculationResult, all at code 8. It lacks the ratio and first-house
    // extras.
    atlas.put("/home/home/ReferenceDownPayment", RouteMeta.build(RouteType.ACTIVITY, ReferenceDownPaymentActivity.class, "/home/home/referencedownpayment", "home", new HashMap<String, Integer>() {{put("repaymentMethod", 8); put("loanTermYears", 8); put("houseId", 8); put("annualInterestRate", 8); put("share_agent_id", 8); put("loanAmount", 8); put("houseData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/home/home/SubwayHouseList", RouteMeta.build(RouteType.ACTIVITY, SubwayHouseListActivity.class, "/home/home/subwayhouselist", "home", null, -1, Integer.MIN_VALUE));
    // The activity key "/home/home/TodayHouseList" and the fragment key "/home/todayHouseList"
    // further down are distinct keys with distinct stored paths, so neither put replaces the
    // other. Reusing a key would silently overwrite the earlier entry.
    atlas.put("/home/home/TodayHouseList", RouteMeta.build(RouteType.ACTIVITY, TodayHouseListActivity.class, "/home/home/todayhouselist", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeHouseV2Flow", RouteMeta.build(RouteType.FRAGMENT, HomeHouseFlowV2Fragment.class, "/home/homehousev2flow", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homeHouseV2List", RouteMeta.build(RouteType.FRAGMENT, HomeHouseV2Fragment.class, "/home/homehousev2list", "home", null, -1, Integer.MIN_VALUE));
    // "/home/houseList" routes to SearchHouseFragment, while "/home/houseListNew" and
    // "/home/houseListTertiary" below route to their own fragment classes.
    atlas.put("/home/houseList", RouteMeta.build(RouteType.FRAGMENT, SearchHouseFragment.class, "/home/houselist", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/houseListNew", RouteMeta.build(RouteType.FRAGMENT, HouseListNewFragment.class, "/home/houselistnew", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/houseListTertiary", RouteMeta.build(RouteType.FRAGMENT, HouseListTertiaryFragment.class, "/home/houselisttertiary", "home", null, -1, Integer.MIN_VALUE));
    // The content fragments for the loan result and the down-payment screens are registered
    // without extras. Any data they need is not declared through this table.
    atlas.put("/home/loanCalculationResultContent", RouteMeta.build(RouteType.FRAGMENT, LoanCalculationResultContentFragment.class, "/home/loancalculationresultcontent", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/referenceDownPaymentContent", RouteMeta.build(RouteType.FRAGMENT, ReferenceDownPaymentContentFragment.class, "/home/referencedownpaymentcontent", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/todayHouseList", RouteMeta.build(RouteType.FRAGMENT, TodayHouseFragment.class, "/home/todayhouselist", "home", null, -1, Integer.MIN_VALUE));
  }
}
