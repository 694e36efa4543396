package unnamed;

import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.module_home.bean.HomeBannerBean;
import cn.lanmevio.module_home.bean.HomeEntranceBean;
import cn.lanmevio.module_home.bean.HomeEntranceResultBean;
import cn.lanmevio.module_home.bean.MessageCountBean;

import java.util.List;

/**
 * 首页（HomeV2Fragment）：广告、常用入口、品质入口、消息数量和六个房源类型的筛选参数
 */
public interface HomeView {

    void onBannerLoaded(List<HomeBannerBean> banners);

    void onBannerFailed(int code, String errorMsg);

    void onEntranceLoaded(HomeEntranceResultBean data);

    void onEntranceError(int code, String msg);

    void onEntranceListLoaded(List<HomeEntranceBean> data);

    void onMessageCountLoaded(MessageCountBean data);

    void onServerError(int code, String errorMsg);

    void onNetError(int code, String errorMsg);

    void onFailure(int code, String errorMsg);

    void onLoadFailed(int code, String errorMsg);

    void onUnused(int code, String errorMsg);

    void onRequestError(int code, String errorMsg);

    void showToast(int type, String msg);

    void onDistrictParamReturned(MapFindParamBean data);

    void onPriceParamReturned(MapFindParamBean data);

    void onSortParamReturned(MapFindParamBean data);

    void onLayoutParamReturned(MapFindParamBean data);

    void onMoreParamReturned(MapFindParamBean data);

    void onFeatureParamReturned(MapFindParamBean data);

    void onParamFailed(int code, String errorMsg);
}
