/*
 * Sends signed form POSTs through Retrofit for two home page layouts and passes each result or
 * failure to HomeView. Every request builds an HttpBaseParamsMap for its URL, puts any extra
 * field, signs it, and subscribes with an HttpSubscriber that receives the context and the
 * isDialog flag. The base onSuccess or onFail runs before the view check, so a detached page just
 * drops the answer. The six filter requests share requestSearchParams, which routes by a menu
 * index. The second group shares the generic request helper.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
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

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 首页数据：广告、常用入口、品质入口、未读消息数量，以及首页六个房源类型（推荐、捡漏、豪宅、商业、写字楼、车位）
 * 下拉菜单的筛选参数。每个回调先检查页面是否还在。
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public interface IHomeHttpAPI {

        String BANNER_URL = "app/ad/banner";
        String ENTRANCE_URL = "app/index/menu";
        String QUALITY_ENTRANCE_URL = "app/index/entrance";
        /**
         * Also used by loadMessageCount, which reports to a different pair of view callbacks than
         * requestMessageCount does.
         */
        String MESSAGE_COUNT_URL = "api/notice/unread-summary";
        String SEARCH_PARAMS_URL = "api/house-map/search-para";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<List<HomeBannerBean>>> requestBanners(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HomeEntranceResultBean>> requestEntrances(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<List<HomeEntranceBean>>> requestQualityEntrances(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<MessageCountBean>> requestMessageCount(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<MapFindParamBean>> requestSearchParams(@Url String url, @FieldMap Map<String, Object> params);

        // the other home page (HomeFragment)
        String HOME_BANNER_URL = "app/ad/home-banner";
        String HOUSE_TYPE_TAB_URL = "app/index/house-type-tab";
        String HOUSE_TYPE_LIST_URL = "app/index/house-type-list";
        String HOT_TOPIC_URL = "app/topic/list";
        String BROWSING_RECORDS_URL = "user/looklist";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<List<BannerBean>>> requestHomeBanners(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HomeHouseTypeTabBean>> requestHouseTypeTab(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<List<HomeHouseTypeBean>>> requestHouseTypeList(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HotTopicBean>> requestHotTopics(@Url String url, @FieldMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HouseBean>> requestBrowsingRecords(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * 广告
     */
    @SuppressWarnings("unchecked")
    public void requestBanners(Context context, boolean isDialog) {
        // The same URL constant goes into the params map here and into the Retrofit call below.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IHomeHttpAPI.BANNER_URL);
        // Signing comes after every field is in place. requestSearchParams shows this by putting
        // house_type before it signs.
        params.sign();
        subscribeRequest(getRetrofitService(IHomeHttpAPI.class).requestBanners(IHomeHttpAPI.BANNER_URL, params), new HttpSubscriber<List<HomeBannerBean>>(context, isDialog) {
            @Override
            public void onSuccess(List<HomeBannerBean> banners) {
                // The base handling runs first, even when the page has gone away.
                super.onSuccess(banners);
                // getView is null once the view has detached, and the result is then dropped.
                if (getView() != null) {
                    getView().onBannerLoaded(banners);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    // Each request has its own failure callback: onBannerFailed here,
                    // onEntranceError, onLoadFailed and onFailure below. A view must override the
                    // one that matches the request it sends.
                    getView().onBannerFailed(code, msg);
                }
            }
        });
    }

    /**
     * 常用入口（顶部菜单和中间菜单）
     */
    @SuppressWarnings("unchecked")
    public void requestEntrances(Context context, boolean isDialog) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IHomeHttpAPI.ENTRANCE_URL);
        params.sign();
        subscribeRequest(getRetrofitService(IHomeHttpAPI.class).requestEntrances(IHomeHttpAPI.ENTRANCE_URL, params), new HttpSubscriber<HomeEntranceResultBean>(context, isDialog) {
            @Override
            public void onSuccess(HomeEntranceResultBean data) {
                super.onSuccess(data);
                if (getView() != null) {
                    // The whole result bean, holding the top and middle menus, goes to the view as
                    // one object.
                    getView().onEntranceLoaded(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    getView().onEntranceError(code, msg);
                }
            }
        });
    }

    /**
     * 品质入口
     */
    @SuppressWarnings("unchecked")
    public void requestQualityEntrances(Context context, boolean isDialog) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IHomeHttpAPI.QUALITY_ENTRANCE_URL);
        params.sign();
        subscribeRequest(getRetrofitService(IHomeHttpAPI.class).requestQualityEntrances(IHomeHttpAPI.QUALITY_ENTRANCE_URL, params), new HttpSubscriber<List<HomeEntranceBean>>(context, isDialog) {
            @Override
            public void onSuccess(List<HomeEntranceBean> data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onEntranceListLoaded(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    // Failures of quality entrances arrive at onLoadFailed, not at an
                    // entrance-specific callback.
                    getView().onLoadFailed(code, msg);
                }
            }
        });
    }

    /**
     * 未读消息数量（需登录）
     */
    @SuppressWarnings("unchecked")
    public void requestMessageCount(Context context, boolean isDialog) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IHomeHttpAPI.MESSAGE_COUNT_URL);
        params.sign();
        subscribeRequest(getRetrofitService(IHomeHttpAPI.class).requestMessageCount(IHomeHttpAPI.MESSAGE_COUNT_URL, params), new HttpSubscriber<MessageCountBean>(context, isDialog) {
            @Override
            public void onSuccess(MessageCountBean data) {
                super.onSuccess(data);
                if (getView() != null) {
                    getView().onMessageCountLoaded(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    // This path reports failure through onFailure. loadMessageCount reports
                    // through onMessageCountError for the same URL.
                    getView().onFailure(code, msg);
                }
            }
        });
    }

    /** 推荐（住宅）的筛选参数 */
    public void requestDistrictParams(Context context, boolean isDialog) {
        // Menu index 0 routes the answer to onDistrictParamReturned. Each wrapper below pairs one
        // house_type string with the next index.
        requestSearchParams(context, "1001", 0, isDialog);
    }

    /** 捡漏 */
    public void requestPriceParams(Context context, boolean isDialog) {
        requestSearchParams(context, "1002", 1, isDialog);
    }

    /** 豪宅 */
    public void requestSortParams(Context context, boolean isDialog) {
        requestSearchParams(context, "1", 2, isDialog);
    }

    /** 商业 */
    public void requestLayoutParams(Context context, boolean isDialog) {
        requestSearchParams(context, "3", 3, isDialog);
    }

    /** 写字楼 */
    public void requestMoreParams(Context context, boolean isDialog) {
        requestSearchParams(context, "4", 4, isDialog);
    }

    /** 车位 */
    public void requestFeatureParams(Context context, boolean isDialog) {
        // Index 5 has no case of its own, so it reaches the default branch and
        // onFeatureParamReturned.
        requestSearchParams(context, "6", 5, isDialog);
    }

    /**
     * The filter parameters of one house type (house_type, the type's val in HomeModel), handed to
     * the callback of its menu.
     */
    @SuppressWarnings("unchecked")
    private void requestSearchParams(Context context, String houseType, final int menu, boolean isDialog) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, IHomeHttpAPI.SEARCH_PARAMS_URL);
        // house_type is the only field added by the caller, and it is put before sign.
        params.put("house_type", houseType);
        params.sign();
        subscribeRequest(getRetrofitService(IHomeHttpAPI.class).requestSearchParams(IHomeHttpAPI.SEARCH_PARAMS_URL, params), new HttpSubscriber<MapFindParamBean>(context, isDialog) {
            @Override
            public void onSuccess(MapFindParamBean data) {
                super.onSuccess(data);
                if (getView() == null) {
                    return;
                }
                // For example, requestSortParams passes "1" and 2, so its answer reaches
                // onSortParamReturned. The wrapper's index alone picks the callback, whatever
                // house_type was sent.
                switch (menu) {
                    case 0:
                        getView().onDistrictParamReturned(data);
                        break;
                    case 1:
                        getView().onPriceParamReturned(data);
                        break;
                    case 2:
                        getView().onSortParamReturned(data);
                        break;
                    case 3:
                        getView().onLayoutParamReturned(data);
                        break;
                    case 4:
                        getView().onMoreParamReturned(data);
                        break;
                    // Catches index 5 and any other index not listed above.
                    default:
                        getView().onFeatureParamReturned(data);
                        break;
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    // All six filter requests share this one failure callback, so the view is not
                    // told which menu failed.
                    getView().onParamFailed(code, msg);
                }
            }
        });
    }

    // the other home page (HomeFragment): each answer goes to the view's callback of its name

    /** 轮播图 */
    public void loadBanner(Context context, boolean isDialog) {
        // The method reference binds the Retrofit service now. The lambdas call getView() without
        // a check of their own because request checks it before invoking them.
        request(context, IHomeHttpAPI.HOME_BANNER_URL, isDialog, getRetrofitService(IHomeHttpAPI.class)::requestHomeBanners,
                data -> getView().onBannerSuccess(data), (code, msg) -> getView().onBannerError(code, msg));
    }

    /** 房源分类（tab 和各类房源） */
    public void loadHouseTypeTab(Context context, boolean isDialog) {
        // Passes the whole tab bean, holding the tabs and each category's houses, to
        // onHouseTypeTabSuccess.
        request(context, IHomeHttpAPI.HOUSE_TYPE_TAB_URL, isDialog, getRetrofitService(IHomeHttpAPI.class)::requestHouseTypeTab,
                data -> getView().onHouseTypeTabSuccess(data), (code, msg) -> getView().onHouseTypeTabError(code, msg));
    }

    /** 房源类型（每类一页房源列表） */
    public void loadHouseTypeList(Context context, boolean isDialog) {
        request(context, IHomeHttpAPI.HOUSE_TYPE_LIST_URL, isDialog, getRetrofitService(IHomeHttpAPI.class)::requestHouseTypeList,
                data -> getView().onHouseTypeListSuccess(data), (code, msg) -> getView().onHouseTypeListError(code, msg));
    }

    /** 热门主题 */
    public void loadHotTopics(Context context, boolean isDialog) {
        request(context, IHomeHttpAPI.HOT_TOPIC_URL, isDialog, getRetrofitService(IHomeHttpAPI.class)::requestHotTopics,
                data -> getView().onHotTopicSuccess(data), (code, msg) -> getView().onHotTopicError(code, msg));
    }

    /** 浏览记录（需登录） */
    public void loadBrowsingRecords(Context context, boolean isDialog) {
        // Same pattern as the other load methods. Only the URL, the response type and the pair of
        // view callbacks differ.
        request(context, IHomeHttpAPI.BROWSING_RECORDS_URL, isDialog, getRetrofitService(IHomeHttpAPI.class)::requestBrowsingRecords,
                data -> getView().onBrowsingRecordsSuccess(data), (code, msg) -> getView().onBrowsingRecordsError(code, msg));
    }

    /** 未读消息数量（需登录） */
    public void loadMessageCount(Context context, boolean isDialog) {
        // Uses the same URL as requestMessageCount, but reports to onMessageCountSuccess and
        // onMessageCountError.
        request(context, IHomeHttpAPI.MESSAGE_COUNT_URL, isDialog, getRetrofitService(IHomeHttpAPI.class)::requestMessageCount,
                data -> getView().onMessageCountSuccess(data), (code, msg) -> getView().onMessageCountError(code, msg));
    }

    /** One signed request of url; its answer or failure to the view while there is one. */
    private <T> void request(Context context, String url, boolean isDialog,
                             java.util.function.BiFunction<String, Map<String, Object>, Flowable<HttpBean<T>>> call,
                             java.util.function.Consumer<T> success, java.util.function.BiConsumer<Integer, String> failure) {
        // T is inferred from the service method passed as call, which fixes the type handed to
        // success.
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, url);
        params.sign();
        // call receives the same url given to the params map, so the map and the request path
        // always agree.
        subscribeRequest(call.apply(url, params), new HttpSubscriber<T>(context, isDialog) {
            @Override
            public void onSuccess(T data) {
                super.onSuccess(data);
                // Guarding here covers every lambda passed in, including those that call getView()
                // directly.
                if (getView() != null) {
                    success.accept(data);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    failure.accept(code, msg);
                }
            }
        });
    }
}
