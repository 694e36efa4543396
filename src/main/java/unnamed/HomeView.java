/*
 * Receives the results of the home presenter's requests. Every method is an empty default, so a
 * page overrides only the callbacks for the requests it makes. Each request reports success and
 * failure through its own pair of methods, and a callback runs only while the presenter still has
 * a view.
 */
package unnamed;

import cn.lanmevio.banner.bean.BannerBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.module_home.bean.HomeBannerBean;
import cn.lanmevio.module_home.bean.HomeEntranceBean;
import cn.lanmevio.module_home.bean.HomeEntranceResultBean;
import cn.lanmevio.module_home.bean.HomeHouseTypeBean;
import cn.lanmevio.module_home.bean.HomeHouseTypeTabBean;
import cn.lanmevio.module_home.bean.HotTopicBean;
import cn.lanmevio.module_home.bean.MessageCountBean;

import java.util.List;

/**
 * 首页（HomeV2Fragment）：广告、常用入口、品质入口、消息数量和六个房源类型的筛选参数；
 * 另一版首页（HomeFragment）：轮播、房源分类、房源类型、热门主题、浏览记录和消息数量。
 * Each home page implements the callbacks of the requests it makes, so the others do nothing by default.
 */
public interface HomeView {

    default void onBannerLoaded(List<HomeBannerBean> banners) {
    }

    default void onBannerFailed(int code, String errorMsg) {
    }

    default void onEntranceLoaded(HomeEntranceResultBean data) {
    }

    default void onEntranceError(int code, String msg) {
    }

    default void onEntranceListLoaded(List<HomeEntranceBean> data) {
    }

    default void onMessageCountLoaded(MessageCountBean data) {
    }

    default void onServerError(int code, String errorMsg) {
    }

    default void onNetError(int code, String errorMsg) {
    }

    /**
     * Receives failures of requestMessageCount. loadMessageCount reports its failures to
     * onMessageCountError instead.
     */
    default void onFailure(int code, String errorMsg) {
    }

    /**
     * Receives failures of requestQualityEntrances.
     */
    default void onLoadFailed(int code, String errorMsg) {
    }

    default void onUnused(int code, String errorMsg) {
    }

    default void onRequestError(int code, String errorMsg) {
    }

    default void showToast(int type, String msg) {
    }

    /**
     * Menu index 0 of requestSearchParams reaches this method. The next five methods follow
     * indices 1 to 5 in order.
     */
    default void onDistrictParamReturned(MapFindParamBean data) {
    }

    default void onPriceParamReturned(MapFindParamBean data) {
    }

    default void onSortParamReturned(MapFindParamBean data) {
    }

    default void onLayoutParamReturned(MapFindParamBean data) {
    }

    default void onMoreParamReturned(MapFindParamBean data) {
    }

    default void onFeatureParamReturned(MapFindParamBean data) {
    }

    /**
     * Shared by all six filter requests, so its arguments do not say which menu failed.
     */
    default void onParamFailed(int code, String errorMsg) {
    }

    // the other home page (HomeFragment)

    default void onBannerSuccess(List<BannerBean> banners) {
    }

    default void onBannerError(int code, String msg) {
    }

    /**
     * The whole tab bean comes through here, holding the tabs and the houses of each type.
     */
    default void onHouseTypeTabSuccess(HomeHouseTypeTabBean bean) {
    }

    default void onHouseTypeTabError(int code, String msg) {
    }

    default void onHouseTypeListSuccess(List<HomeHouseTypeBean> items) {
    }

    default void onHouseTypeListError(int code, String msg) {
    }

    default void onHotTopicSuccess(HotTopicBean bean) {
    }

    default void onHotTopicError(int code, String msg) {
    }

    default void onBrowsingRecordsSuccess(HouseBean bean) {
    }

    default void onBrowsingRecordsError(int code, String msg) {
    }

    /**
     * Same unread-count bean as onMessageCountLoaded, reached through loadMessageCount instead of
     * requestMessageCount.
     */
    default void onMessageCountSuccess(MessageCountBean bean) {
    }

    default void onMessageCountError(int code, String msg) {
    }
}
