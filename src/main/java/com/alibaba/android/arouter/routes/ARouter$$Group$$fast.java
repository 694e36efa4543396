package com.alibaba.android.arouter.routes;

import cn.lanmevio.module_fast.controller.EstateDynamicListFragment;
import cn.lanmevio.module_fast.controller.EstateDynamicMainActivity;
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

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for the "fast" group. Every path here starts with "/fast/" and passes "fast" as its
 * group, because the router loads a group's table by that name the first time a path from the
 * group is requested. An entry whose first segment names another group would not be found through
 * that group.
 */
public class ARouter$$Group$$fast implements IRouteGroup {
  /**
   * Fills the shared route map. HashMap.put replaces an earlier entry with the same key, so
   * registering a path twice keeps only the last one. Apart from that, the order of the puts does
   * not matter. Keys match exactly, case included, so "/fast/BigPicture" and "/fast/bigpicture"
   * would be different keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each map key keeps the mixed-case path, while the path stored in the route is its lowercase
    // form. All keys in this group stay distinct after lowercasing: "/fast/Child/HouseList"
    // becomes "/fast/child/houselist" and "/fast/houseList" becomes "/fast/houselist". A new key
    // that differs from an existing one only in case would give two routes the same stored path.
    // The parameter map gives each extra name the type code it is declared with. A sender has to
    // supply the extra in that declared form.
    // "area" and "type" are declared here with a different code from the one they get in
    // "/fast/Child/HouseListTertiary", "/fast/HouseMore" and "/fast/disposalPrice". Each route
    // needs its own extras; the arguments for one cannot be reused on another.
    // Here "id" shares its code with string extras such as "id_code", unlike the "id" of most
    // other routes in this group. A caller that builds this route's arguments like those of
    // "/fast/HouseDetailsList" would send it in the wrong form.
    // "isWatermark" is the only extra in this group declared with this code.
    // Routes with no declared extras pass null instead of an empty map. Every fragment route in
    // this group takes this form.
    // "lat" and "lng" use a code found nowhere else in this group. Both coordinates must be sent
    // in that same form.
    // Both extras carry data as strings; the names suggest serialized beans, but this table
    // records only the string code.
    // This route has the largest parameter set in the group. As on
    // "/fast/DiscountHouseDetailsList", "id" here uses the same code as "houseName" and "share",
    // not the code used for "id" on "/fast/HouseDetailsList". The two detail routes therefore
    // expect their ids in different forms.
    atlas.put("/fast/NewHouseTypeBigPicture", RouteMeta.build(RouteType.ACTIVITY, NewHouseTypeBigPictureActivity.class, "/fast/newhousetypebigpicture", "fast", new java.util.HashMap<String, Integer>(){{put("area", 8); put("room", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    // Same single extra, "jsonData", as "/fast/newHouseDetailInfo", declared with the same code.
    // Both routes take their content as one string.
    // "comeRoute" is declared with the same code as the list routes' "pageType" and "index".
    atlas.put("/fast/estateDynamicList", RouteMeta.build(RouteType.FRAGMENT, EstateDynamicListFragment.class, "/fast/estatedynamiclist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/estateDynamicMain", RouteMeta.build(RouteType.ACTIVITY, EstateDynamicMainActivity.class, "/fast/estatedynamicmain", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHoseTypeChildList", RouteMeta.build(RouteType.FRAGMENT, NewHoseTypeChildListFragment.class, "/fast/newhosetypechildlist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHoseTypeList", RouteMeta.build(RouteType.ACTIVITY, NewHoseTypeListActivity.class, "/fast/newhosetypelist", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseAll", RouteMeta.build(RouteType.FRAGMENT, NewHouseAllFragment.class, "/fast/newhouseall", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseBigPicture", RouteMeta.build(RouteType.ACTIVITY, NewHouseBigPictureActivity.class, "/fast/newhousebigpicture", "fast", new java.util.HashMap<String, Integer>(){{put("listData", 8); put("phone", 8); put("titleData", 8); put("index", 3); }}, -1, Integer.MIN_VALUE));
    // "id" and "id_code" here match "/fast/BadAssetsDetails" in name and code, so both detail
    // routes accept the same pair of extras.
    atlas.put("/fast/newHouseDetail", RouteMeta.build(RouteType.ACTIVITY, NewHouseDetailActivity.class, "/fast/newhousedetail", "fast", new java.util.HashMap<String, Integer>(){{put("region1", 3); put("id", 4); put("id_code", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseDetailInfo", RouteMeta.build(RouteType.ACTIVITY, NewHouseInfoActivity.class, "/fast/newhousedetailinfo", "fast", new java.util.HashMap<String, Integer>(){{put("jsonData", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseList", RouteMeta.build(RouteType.FRAGMENT, NewHouseListFragment.class, "/fast/newhouselist", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseMain", RouteMeta.build(RouteType.ACTIVITY, NewHouseMainActivity.class, "/fast/newhousemain", "fast", null, -1, Integer.MIN_VALUE));
    atlas.put("/fast/newHouseTypeDetail", RouteMeta.build(RouteType.ACTIVITY, NewHouseTypeDetailActivity.class, "/fast/newhousetypedetail", "fast", new java.util.HashMap<String, Integer>(){{put("id", 4); }}, -1, Integer.MIN_VALUE));
  }
}
