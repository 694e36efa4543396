/*
 * Registers each route in the "fast" group with ARouter by filling the map it is handed with one
 * RouteMeta per path. Each entry ties a path key to an Activity or Fragment class, the lowercase
 * form of that path, the group name "fast", and a map from extra key to an integer type code. The
 * last two arguments are -1 and Integer.MIN_VALUE on every entry. The class keeps no state: all
 * the work happens in loadInto, which ARouter calls when a route in this group is first needed.
 * Later lookups read only the filled map.
 */
package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_fast.controller.BadAssetsDetailsActivity;
import cn.lanmevio.module_fast.controller.BadAssetsHomeActivity;
import cn.lanmevio.module_fast.controller.BadAssetsIntroduceActivity;
import cn.lanmevio.module_fast.controller.BadAssetsListFragment;
import cn.lanmevio.module_fast.controller.BadAssetsMainActivity;
import cn.lanmevio.module_fast.controller.BigPicturePreviewActivity;
import cn.lanmevio.module_fast.controller.CollateralFragment;
import cn.lanmevio.module_fast.controller.CollateralListActivity;
import cn.lanmevio.module_fast.controller.CommunityDetailsActivity;
import cn.lanmevio.module_fast.controller.DiscountHouseBigPictureActivity;
import cn.lanmevio.module_fast.controller.DiscountHouseDetailsActivity;
import cn.lanmevio.module_fast.controller.DiscountHouseHomeActivity;
import cn.lanmevio.module_fast.controller.DiscountHouseInfoActivity;
import cn.lanmevio.module_fast.controller.DiscountHouseListFragment;
import cn.lanmevio.module_fast.controller.DiscountHouseListMenuFragment;
import cn.lanmevio.module_fast.controller.DiscountHouseMainActivity;
import cn.lanmevio.module_fast.controller.DisposalCommunityActivity;
import cn.lanmevio.module_fast.controller.DisposalPriceActivity;
import cn.lanmevio.module_fast.controller.EntrustedDisposalActivity;
import cn.lanmevio.module_fast.controller.EstateDynamicListFragment;
import cn.lanmevio.module_fast.controller.EstateDynamicMainActivity;
import cn.lanmevio.module_fast.controller.FastFragment;
import cn.lanmevio.module_fast.controller.HouseAllActivity;
import cn.lanmevio.module_fast.controller.HouseBigPictureActivity;
import cn.lanmevio.module_fast.controller.HouseDetailsActivity;
import cn.lanmevio.module_fast.controller.HouseIntroduceDetailActivity;
import cn.lanmevio.module_fast.controller.HouseListActivity;
import cn.lanmevio.module_fast.controller.HouseListFragment;
import cn.lanmevio.module_fast.controller.HouseListTertiaryActivity;
import cn.lanmevio.module_fast.controller.HouseListV2Fragment;
import cn.lanmevio.module_fast.controller.HouseLoanActivity;
import cn.lanmevio.module_fast.controller.HouseLoanBankActivity;
import cn.lanmevio.module_fast.controller.HouseMoreActivity;
import cn.lanmevio.module_fast.controller.HousePeripheryActivity;
import cn.lanmevio.module_fast.controller.HouseSamePriceMoreActivity;
import cn.lanmevio.module_fast.controller.HouseScoreDetailActivity;
import cn.lanmevio.module_fast.controller.HouseVRActivity;
import cn.lanmevio.module_fast.controller.HouseVideoDetailActivity;
import cn.lanmevio.module_fast.controller.IMHouseListActivity;
import cn.lanmevio.module_fast.controller.IMHouseListFragment;
import cn.lanmevio.module_fast.controller.IMHouseSearchListActivity;
import cn.lanmevio.module_fast.controller.MapFindHouseActivity;
import cn.lanmevio.module_fast.controller.MapFindSearchActivity;
import cn.lanmevio.module_fast.controller.NewHoseTypeChildListFragment;
import cn.lanmevio.module_fast.controller.NewHoseTypeListActivity;
import cn.lanmevio.module_fast.controller.NewHouseAllFragment;
import cn.lanmevio.module_fast.controller.NewHouseBigPictureActivity;
import cn.lanmevio.module_fast.controller.NewHouseDetailActivity;
import cn.lanmevio.module_fast.controller.NewHouseInfoActivity;
import cn.lanmevio.module_fast.controller.NewHouseListFragment;
import cn.lanmevio.module_fast.controller.NewHouseMainActivity;
import cn.lanmevio.module_fast.controller.NewHouseTypeBigPictureActivity;
import cn.lanmevio.module_fast.controller.NewHouseTypeDetailActivity;
import cn.lanmevio.module_fast.controller.PdfPreviewActivity;
import cn.lanmevio.module_fast.controller.SearchBadAssetsListFragment;
import cn.lanmevio.module_fast.controller.WebOfficePreviewActivity;
import cn.lanmevio.module_fast.controller.WebVideo2Activity;
import cn.lanmevio.module_fast.controller.WebVideoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;
import cn.lanmevio.module_fast.controller.DueDiligenceDetailsActivity;
import cn.lanmevio.module_fast.controller.DueDiligenceEditActivity;
import cn.lanmevio.module_fast.controller.DueDiligenceListPicPreviewActivity;
import cn.lanmevio.module_fast.controller.InternalHouseDetailsActivity;

/**
 * Implements IRouteGroup, the interface ARouter uses to load one group's routes on demand; the
 * text after the final "$$" in the class name is "fast", the same group string passed in every
 * entry below.
 */
public class ARouter$$Group$$fast implements IRouteGroup {
  /**
   * loadInto only adds entries and never reads or clears atlas, so entries already there under
   * other keys stay. Map.put replaces the value for an equal key, so a repeated path would keep
   * only its last entry. All 62 keys below are distinct, and case counts: "/fast/houseList" and
   * "/fast/Child/HouseList" are separate keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps mixed case while the third argument is its lowercase form, so
    // "/fast/BadAssetsDetails" stores "/fast/badassetsdetails" as its path, and renaming a route
    // means changing both strings. The params map gives each extra a type code; here "id" has 4
    // and "id_code" has 8, so the two are declared with different types.
    atlas.put("/fast/BadAssetsDetails", RouteMeta.build(RouteType.ACTIVITY, BadAssetsDetailsActivity.class, "/fast/badassetsdetails", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); put("id_code", 8); }}, -1, Integer.MIN_VALUE));
    // Each params map is an anonymous HashMap subclass filled in an instance initializer, so every
    // route builds its own map object. Map keys are exact strings, so "imHouseData" and
    // "ImHouseData" would be two different params.
    atlas.put("/fast/BigPicture", RouteMeta.build(RouteType.ACTIVITY, HouseBigPictureActivity.class, "/fast/bigpicture", "fast", new java.util.HashMap<String, Integer>(){{put("houseDetailsBeanData", 8); put("houseName", 8); put("agent", 8); put("data", 8); put("index", 3); put("share", 8); put("imHouseData", 8); }}, -1, Integer.MIN_VALUE));
    // One key can carry different codes on different routes: "type" is 9 here but 3 on
    // "/fast/Child/HouseListTertiary", while "communityId" is 3 on both, so an extra named "type"
    // has to be built differently for these two routes.
    atlas.put("/fast/Child/HouseList", RouteMeta.build(RouteType.ACTIVITY, HouseListActivity.class, "/fast/child/houselist", "fast", new java.util.HashMap<String, Integer>(){{put("area", 9); put("condition", 9); put("pageType", 3); put("stage", 9); put("feature", 9); put("sort", 8); put("communityId", 3); put("type", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/Child/HouseListTertiary", RouteMeta.build(RouteType.ACTIVITY, HouseListTertiaryActivity.class, "/fast/child/houselisttertiary", "fast", new java.util.HashMap<String, Integer>(){{put("condition", 9); put("feature", 9); put("type", 3); put("communityId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/CollateralList", RouteMeta.build(RouteType.ACTIVITY, CollateralListActivity.class, "/fast/collaterallist", "fast", new java.util.HashMap<String, Integer>(){{put("data", 8); }}, -1, Integer.MIN_VALUE));
    // CommunityDetailsActivity is registered under "/fast/CommunityDetailsList"; callers navigate
    // by this key, not the class name. The route takes both "house_id" and "id", each with code 4.
    atlas.put("/fast/CommunityDetailsList", RouteMeta.build(RouteType.ACTIVITY, CommunityDetailsActivity.class, "/fast/communitydetailslist", "fast", new java.util.HashMap<String, Integer>(){{put("house_id", 4); put("id", 4); }}, -1, Integer.MIN_VALUE));
    // Shares "agent", "data" and "index" with "/fast/BigPicture", with the same codes 8, 8 and 3.
    // It adds "fourZeroZero", which "/fast/HouseIntroduceDetail" also takes with code 8.
    atlas.put("/fast/DiscountHouseBigPicture", RouteMeta.build(RouteType.ACTIVITY, DiscountHouseBigPictureActivity.class, "/fast/discounthousebigpicture", "fast", new java.util.HashMap<String, Integer>(){{put("agent", 8); put("data", 8); put("index", 3); put("fourZeroZero", 8); }}, -1, Integer.MIN_VALUE));
    // "id" here has code 8, not the code 4 it has on most routes such as "/fast/HouseDetailsList",
    // so the value passed for "id" must match this route's code rather than the usual one.
    atlas.put("/fast/DiscountHouseDetailsList", RouteMeta.build(RouteType.ACTIVITY, DiscountHouseDetailsActivity.class, "/fast/discounthousedetailslist", "fast", new java.util.HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    // BigPicturePreviewActivity is reached by the key "/fast/DueDiligencePicPreview", which does
    // not follow its class name. "isWatermark" is the only param in this group with code 0.
    atlas.put("/fast/DueDiligencePicPreview", RouteMeta.build(RouteType.ACTIVITY, BigPicturePreviewActivity.class, "/fast/duediligencepicpreview", "fast", new java.util.HashMap<String, Integer>(){{put("data", 8); put("index", 3); put("isWatermark", 0); }}, -1, Integer.MIN_VALUE));
    // Routes of type RouteType.FRAGMENT with a null params map, like this one, declare no extras.
    // In ARouter, navigating to a fragment route returns an instance of the class instead of
    // starting an Activity.
    atlas.put("/fast/Fast", RouteMeta.build(RouteType.FRAGMENT, FastFragment.class, "/fast/fast", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseAll", RouteMeta.build(RouteType.ACTIVITY, HouseAllActivity.class, "/fast/houseall", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); put("state", 9); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // "lat" and "lng" are the only params in this group with code 7; "index" on the same route
    // uses 3.
    atlas.put("/fast/HouseDetailsAround", RouteMeta.build(RouteType.ACTIVITY, HousePeripheryActivity.class, "/fast/housedetailsaround", "fast", new java.util.HashMap<String, Integer>(){{put("lng", 7); put("name", 8); put("index", 3); put("lat", 7); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseDetailsList", RouteMeta.build(RouteType.ACTIVITY, HouseDetailsActivity.class, "/fast/housedetailslist", "fast", new java.util.HashMap<String, Integer>(){{put("share_agent_id", 8); put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseIntroduceDetail", RouteMeta.build(RouteType.ACTIVITY, HouseIntroduceDetailActivity.class, "/fast/houseintroducedetail", "fast", new java.util.HashMap<String, Integer>(){{put("agent", 8); put("introduce", 8); put("imHouseData", 8); put("fourZeroZero", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseLoan", RouteMeta.build(RouteType.ACTIVITY, HouseLoanActivity.class, "/fast/houseloan", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseLoanBank", RouteMeta.build(RouteType.ACTIVITY, HouseLoanBankActivity.class, "/fast/houseloanbank", "fast", new java.util.HashMap<String, Integer>(){{put("loanBankBeanStr", 8); put("houseDetailBeanStr", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseMore", RouteMeta.build(RouteType.ACTIVITY, HouseMoreActivity.class, "/fast/housemore", "fast", new java.util.HashMap<String, Integer>(){{put("state_custom_id", 8); put("id", 4); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseScoreDetail", RouteMeta.build(RouteType.ACTIVITY, HouseScoreDetailActivity.class, "/fast/housescoredetail", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/HouseVR", RouteMeta.build(RouteType.ACTIVITY, HouseVRActivity.class, "/fast/housevr", "fast", new java.util.HashMap<String, Integer>(){{put("vrLink", 8); put("houseName", 8); put("agent", 8); put("share", 8); }}, -1, Integer.MIN_VALUE));
    // With eleven params, this route declares the most in the group. "id" is code 8 here, while
    // "mHouseState", "index", "inPosition", "type" and "pageNum" share code 3.
    atlas.put("/fast/HouseVideoDetail", RouteMeta.build(RouteType.ACTIVITY, HouseVideoDetailActivity.class, "/fast/housevideodetail", "fast", new java.util.HashMap<String, Integer>(){{put("houseName", 8); put("agent", 8); put("data", 8); put("mHouseState", 3); put("index", 3); put("inPosition", 3); put("share", 8); put("id", 8); put("type", 3); put("imHouseData", 8); put("pageNum", 3); }}, -1, Integer.MIN_VALUE));
    // Activity routes with a null params map, such as this one and "/fast/MapFindSearch", declare
    // no typed extras.
    atlas.put("/fast/MapFindHouse", RouteMeta.build(RouteType.ACTIVITY, MapFindHouseActivity.class, "/fast/mapfindhouse", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/MapFindSearch", RouteMeta.build(RouteType.ACTIVITY, MapFindSearchActivity.class, "/fast/mapfindsearch", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/NewHouseTypeBigPicture", RouteMeta.build(RouteType.ACTIVITY, NewHouseTypeBigPictureActivity.class, "/fast/newhousetypebigpicture", "fast", new java.util.HashMap<String, Integer>(){{put("area", 8); put("room", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // HouseSamePriceMoreActivity is keyed "/fast/SamePriceHouseMore", with the words in a
    // different order from the class name; search by the key, not the class, when tracing who
    // navigates here.
    atlas.put("/fast/SamePriceHouseMore", RouteMeta.build(RouteType.ACTIVITY, HouseSamePriceMoreActivity.class, "/fast/samepricehousemore", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    // "/fast/WebOfficePreview", "/fast/WebVideo", "/fast/WebVideo2" and "/fast/pdfPreview" each
    // take one "url" param with code 8; "/fast/WebVideo2" points to its own class,
    // WebVideo2Activity.
    atlas.put("/fast/WebOfficePreview", RouteMeta.build(RouteType.ACTIVITY, WebOfficePreviewActivity.class, "/fast/webofficepreview", "fast", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/WebVideo", RouteMeta.build(RouteType.ACTIVITY, WebVideoActivity.class, "/fast/webvideo", "fast", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/WebVideo2", RouteMeta.build(RouteType.ACTIVITY, WebVideo2Activity.class, "/fast/webvideo2", "fast", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // From here the keys' last segment starts in lowercase, as in "/fast/badAssetsHome"; since
    // keys are exact strings, "/fast/BadAssetsHome" would not match this entry.
    atlas.put("/fast/badAssetsHome", RouteMeta.build(RouteType.ACTIVITY, BadAssetsHomeActivity.class, "/fast/badassetshome", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/badAssetsIntroduce", RouteMeta.build(RouteType.ACTIVITY, BadAssetsIntroduceActivity.class, "/fast/badassetsintroduce", "fast", null, -1, Integer.MIN_VALUE));
    // Among the bad-assets routes, home, introduce and main are ACTIVITY, but this list is
    // FRAGMENT, so navigating to this path returns a fragment instance instead of opening a
    // screen.
    atlas.put("/fast/badAssetsList", RouteMeta.build(RouteType.FRAGMENT, BadAssetsListFragment.class, "/fast/badassetslist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/badAssetsMain", RouteMeta.build(RouteType.ACTIVITY, BadAssetsMainActivity.class, "/fast/badassetsmain", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/collateralInfo", RouteMeta.build(RouteType.FRAGMENT, CollateralFragment.class, "/fast/collateralinfo", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/discountHome", RouteMeta.build(RouteType.ACTIVITY, DiscountHouseHomeActivity.class, "/fast/discounthome", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/discountHouseDetailInfo", RouteMeta.build(RouteType.ACTIVITY, DiscountHouseInfoActivity.class, "/fast/discounthousedetailinfo", "fast", new java.util.HashMap<String, Integer>(){{put("jsonData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/discountHouseList", RouteMeta.build(RouteType.FRAGMENT, DiscountHouseListFragment.class, "/fast/discounthouselist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/discountHouseListMenu", RouteMeta.build(RouteType.FRAGMENT, DiscountHouseListMenuFragment.class, "/fast/discounthouselistmenu", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/discountMain", RouteMeta.build(RouteType.ACTIVITY, DiscountHouseMainActivity.class, "/fast/discountmain", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/disposalCommunity", RouteMeta.build(RouteType.ACTIVITY, DisposalCommunityActivity.class, "/fast/disposalcommunity", "fast", null, -1, Integer.MIN_VALUE));
    // "area" and "communityPrice" take code 8 here and "communityPriceType" takes 3. "area" is
    // also 8 on "/fast/NewHouseTypeBigPicture" but 9 on "/fast/Child/HouseList".
    atlas.put("/fast/disposalPrice", RouteMeta.build(RouteType.ACTIVITY, DisposalPriceActivity.class, "/fast/disposalprice", "fast", new java.util.HashMap<String, Integer>(){{put("area", 8); put("communityPrice", 8); put("communityPriceType", 3); }}, -1, Integer.MIN_VALUE));
    // "comeRoute", with code 3, is the only param declared for EntrustedDisposalActivity.
    atlas.put("/fast/entrustedDisposal", RouteMeta.build(RouteType.ACTIVITY, EntrustedDisposalActivity.class, "/fast/entrusteddisposal", "fast", new java.util.HashMap<String, Integer>(){{put("comeRoute", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/estateDynamicList", RouteMeta.build(RouteType.FRAGMENT, EstateDynamicListFragment.class, "/fast/estatedynamiclist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/estateDynamicMain", RouteMeta.build(RouteType.ACTIVITY, EstateDynamicMainActivity.class, "/fast/estatedynamicmain", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/houseList", RouteMeta.build(RouteType.FRAGMENT, HouseListFragment.class, "/fast/houselist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/houseListV2", RouteMeta.build(RouteType.FRAGMENT, HouseListV2Fragment.class, "/fast/houselistv2", "fast", null, -1, Integer.MIN_VALUE));
    // "/fast/imHouseList" opens IMHouseListActivity, while "/fast/imHouseListContent" maps to
    // IMHouseListFragment; the two keys differ by the "Content" suffix, not by the class names.
    atlas.put("/fast/imHouseList", RouteMeta.build(RouteType.ACTIVITY, IMHouseListActivity.class, "/fast/imhouselist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/imHouseListContent", RouteMeta.build(RouteType.FRAGMENT, IMHouseListFragment.class, "/fast/imhouselistcontent", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/imHouseSearchList", RouteMeta.build(RouteType.ACTIVITY, IMHouseSearchListActivity.class, "/fast/imhousesearchlist", "fast", new java.util.HashMap<String, Integer>(){{put("hintTitle", 8); }}, -1, Integer.MIN_VALUE));
    // Keys spelled "newHoseType…" stand as written, and callers must use that spelling:
    // "/fast/newHouseTypeChildList" is not a key in this group.
    atlas.put("/fast/newHoseTypeChildList", RouteMeta.build(RouteType.FRAGMENT, NewHoseTypeChildListFragment.class, "/fast/newhosetypechildlist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHoseTypeList", RouteMeta.build(RouteType.ACTIVITY, NewHoseTypeListActivity.class, "/fast/newhosetypelist", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseAll", RouteMeta.build(RouteType.FRAGMENT, NewHouseAllFragment.class, "/fast/newhouseall", "fast", null, -1, Integer.MIN_VALUE));
    // Unlike the other big-picture routes, this one takes "listData" and "titleData" in place of
    // "data", and "index" keeps code 3.
    atlas.put("/fast/newHouseBigPicture", RouteMeta.build(RouteType.ACTIVITY, NewHouseBigPictureActivity.class, "/fast/newhousebigpicture", "fast", new java.util.HashMap<String, Integer>(){{put("listData", 8); put("phone", 8); put("titleData", 8); put("index", 3); }}, -1, Integer.MIN_VALUE));
    // "region1" takes code 3 next to "id" with code 4 and "id_code" with code 8, the same "id" and
    // "id_code" codes as "/fast/BadAssetsDetails".
    atlas.put("/fast/newHouseDetail", RouteMeta.build(RouteType.ACTIVITY, NewHouseDetailActivity.class, "/fast/newhousedetail", "fast", new java.util.HashMap<String, Integer>(){{put("region1", 3); put("id", 4); put("id_code", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseDetailInfo", RouteMeta.build(RouteType.ACTIVITY, NewHouseInfoActivity.class, "/fast/newhousedetailinfo", "fast", new java.util.HashMap<String, Integer>(){{put("jsonData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseList", RouteMeta.build(RouteType.FRAGMENT, NewHouseListFragment.class, "/fast/newhouselist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseMain", RouteMeta.build(RouteType.ACTIVITY, NewHouseMainActivity.class, "/fast/newhousemain", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseTypeDetail", RouteMeta.build(RouteType.ACTIVITY, NewHouseTypeDetailActivity.class, "/fast/newhousetypedetail", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/pdfPreview", RouteMeta.build(RouteType.ACTIVITY, PdfPreviewActivity.class, "/fast/pdfpreview", "fast", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/searchBadAssetsList", RouteMeta.build(RouteType.FRAGMENT, SearchBadAssetsListFragment.class, "/fast/searchbadassetslist", "fast", null, -1, Integer.MIN_VALUE));
    // The last four entries follow the lowercase block out of alphabetic order. Order has no
    // effect on the result, since each put is keyed on its own.
    atlas.put("/fast/DueDiligenceDetails", RouteMeta.build(RouteType.ACTIVITY, DueDiligenceDetailsActivity.class, "/fast/duediligencedetails", "fast", new java.util.HashMap<String, Integer>(){{put("houseId", 4); put("data", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // This route uses "house_id" and "parent_id" with underscores, while
    // "/fast/DueDiligenceDetails" and "/fast/DueDiligenceListPicPreview" use "houseId". Each key
    // must be supplied exactly as listed for its own route.
    atlas.put("/fast/DueDiligenceEdit", RouteMeta.build(RouteType.ACTIVITY, DueDiligenceEditActivity.class, "/fast/duediligenceedit", "fast", new java.util.HashMap<String, Integer>(){{put("parent_id", 4); put("house_id", 4); put("type", 3); put("hint", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/DueDiligenceListPicPreview", RouteMeta.build(RouteType.ACTIVITY, DueDiligenceListPicPreviewActivity.class, "/fast/duediligencelistpicpreview", "fast", new java.util.HashMap<String, Integer>(){{put("houseId", 4); put("data", 8); put("index", 3); }}, -1, Integer.MIN_VALUE));
    // "parentId" here is camel case, unlike "parent_id" on "/fast/DueDiligenceEdit", though both
    // take code 4.
    atlas.put("/fast/InternalHouseDetailsList", RouteMeta.build(RouteType.ACTIVITY, InternalHouseDetailsActivity.class, "/fast/internalhousedetailslist", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); put("parentId", 4); }}, -1, Integer.MIN_VALUE));
  }
}
