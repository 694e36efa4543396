/*
 * Declares a Retrofit service: relative endpoint paths as string constants, plus form-posting
 * methods that take the path and the request fields at call time. Every method is a form-encoded
 * POST whose target comes from its @Url argument and whose body is built from the field map. Each
 * one returns a Flowable of an HttpBean wrapper around the type the response is converted into.
 * Nothing here ties a constant to a method, so the caller chooses both, and the method alone fixes
 * the result type. Retrofit builds the implementation from these annotations, and it needs an
 * RxJava call adapter to produce Flowable results.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.AppraisalScoreBean;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.bean.BadAssetsParamBean;
import cn.lanmevio.library_widget.bean.DiscountHouseBean;
import cn.lanmevio.library_widget.bean.DiscountHouseListBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.library_widget.bean.HouseListCount;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.HouseScoreReportDataBean;
import cn.lanmevio.library_widget.bean.HouseScoreReportDetailDataBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.library_widget.bean.TransDataBean;
import cn.lanmevio.library_widget.bean.discount.DiscountHouseMultiMenuBean;
import cn.lanmevio.library_widget.bean.mapfind.MapFindParamBean;
import cn.lanmevio.library_widget.bean.menu.NewHouseMultiMenuBean;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;
import cn.lanmevio.module_fast.bean.BadAssetsHomeBean;
import cn.lanmevio.module_fast.bean.CommunityDetailsBean;
import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;
import cn.lanmevio.module_fast.bean.DynamicParaBean;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseInfoBean;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;
import cn.lanmevio.module_fast.bean.HouseLoanBean;
import cn.lanmevio.module_fast.bean.LoanBankBean;
import cn.lanmevio.module_fast.bean.MapAreaDataBean;
import cn.lanmevio.module_fast.bean.MapBoundaryDataBean;
import cn.lanmevio.module_fast.bean.MapCommunityDataBean;
import cn.lanmevio.module_fast.bean.MapFindSearchBean;
import cn.lanmevio.module_fast.bean.MapRegionDataBean;
import cn.lanmevio.module_fast.bean.MapSubwayBean;
import cn.lanmevio.module_fast.bean.MapSubwayStationsBean;
import cn.lanmevio.module_fast.bean.NewHoseTypeListBean;
import cn.lanmevio.module_fast.bean.NewHoseTypeTabBean;
import cn.lanmevio.module_fast.bean.NewHouseAgentResultBean;
import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;
import cn.lanmevio.module_fast.bean.NewHouseTitleBean;
import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;
import cn.lanmevio.module_fast.bean.SelectCommunityResultBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HouseApi {

    /**
     * Interface fields are implicitly public static final. Each path starts with a slash, and a
     * relative URL that starts with a slash replaces the base URL's whole path: against a base
     * path of /v1/, this one resolves to /house/similar at the host root, not to
     * /v1/house/similar.
     */
    String similarHouseUrl = "/house/similar";
    String samePriceRecommendUrl = "/app/house/same-price-recommend";
    String circumHouseUrl = "/house/circum";
    String sameRangeRecommendUrl = "/app/house/same-range-recommend";
    /**
     * Holds the same path as savePhoneElecUrl. The two constants are independent, so editing one
     * leaves callers of the other on the old path.
     */
    String saveElecUrl = "/phone/save-elec";
    String askAnswerUrl = "/phone/ask-answer";
    String loanCalculatorUrl = "/loan/calculator";
    String communityInfoSuperUrl = "/xiaoqu/info-super";
    String circumHouseSuperUrl = "/house/circum-super";
    /**
     * Some building-new paths are bare and some sit under /app (newHouseBrokerListUrl and the
     * model paths), so the prefix must be kept exactly when a path is reused.
     */
    String newHouseTagUrl = "/building-new/tag";
    String newHouseListUrl = "/building-new/list";
    String newHouseInfoUrl = "/building-new/info";
    String newHouseAlbumListUrl = "/building-new/album-list";
    String dynamicParaUrl = "/building-dynamic/para";
    String dynamicListUrl = "/building-dynamic/list";
    String newHouseBrokerListUrl = "/app/building-new/broker-list";
    String rightsPubSearchUrl = "/rights/pub-search-app";
    String rightsPubListUrl = "/rights/pub-list";
    String rightsAppIndexUrl = "/rights/app-index";
    String rightsDetailUrl = "/rights/detail-web-app";
    String rightsShareLogSaveUrl = "/rights/share-rights-log-save";
    String hostHouseIndexUrl = "/host-house/app-index";
    String hostHouseRecommendUrl = "/host-house/recommend-list";
    String hostHouseListUrl = "/host-house/app-list";
    String hostHouseSearchUrl = "/host-house/app-search";
    String hostHouseInfoUrl = "/host-house/app-info";
    String houseListSuperUrl = "/house/list-super";
    String communityListOptionsUrl = "/xiaoqu/list-options-app";
    /**
     * Differs from apiHouseSearchUrl only in its /app prefix instead of /api; they are separate
     * paths and can't be swapped.
     */
    String appHouseSearchUrl = "/app/house/search";
    String hostHouseDemandSkillUrl = "/host-house/demand-skill";
    String apiHouseSearchUrl = "/api/house/search";
    String hostHouseSellingPriceUrl = "/host-house/selling-price";
    /**
     * Several paths end with -super, for example this one, houseListSuperUrl and
     * communityInfoSuperUrl. The suffix is part of the path and gets no special handling here.
     */
    String houseRemindSuperUrl = "/house/remind-super";
    String hostHouseCreateDemandUrl = "/host-house/create-demand";
    String sendCodeUrl = "/user/sendcode";
    String communityFollowUrl = "/user/xiaoqu-follow";
    String savePhoneElecUrl = "/phone/save-elec";
    String hostHousesFollowUrl = "/user/host-houses-follow";
    String searchParaSuperUrl = "/search/para-super";
    String newHouseModelGroupUrl = "/app/building-new/model-group";
    String newHouseParaUrl = "/building-new/para";
    String newHouseModelListUrl = "/app/building-new/model-list";
    String hostHouseOptionsUrl = "/host-house/app-options";
    String newHouseModelInfoUrl = "/app/building-new/model-info";
    String houseAlbumListUrl = "/house/album-list";
    String saveShareUrl = "/app/user/save-share";
    /**
     * All the house-map paths here sit under /api/house-map, while the user and house list paths
     * around them use /app.
     */
    String houseMapSearchParaUrl = "/api/house-map/search-para";
    String saveUserMapInfoUrl = "/app/user/save-user-map-info";
    String appHouseListParaUrl = "/app/house/list-para";
    String lapUrl = "/app/lap";

    String houseGroupCountUrl = "/app/house/group-count";

    String partnerBankListUrl = "/api/partner-bank/list";

    String transDataUrl = "/stat/trans-data";

    String houseAppraisalUrl = "/api/house/appraisal";
    String houseMapAreaBorderUrl = "/api/house-map/area-border";
    String houseAppraisalScoreUrl = "/api/house/appraisal-score";
    String houseMapDistrictsUrl = "/api/house-map/districts";
    String houseAppraisalDescUrl = "/api/house/appraisal-desc";
    String houseMapBusinessDistrictUrl = "/api/house-map/business-district";
    String houseMapXiaoquUrl = "/api/house-map/xiaoqu";
    String subwayAbundantDataUrl = "/api/subway/abundant-data";
    String communitySimpleSearchUrl = "/api/xiaoqu/simple-search";
    /**
     * Differs from houseInfoUrl below in both prefix and suffix: /house/info-super versus
     * /api/house/info.
     */
    String houseInfoSuperUrl = "/house/info-super";
    String houseInfoUrl = "/api/house/info";
    String houseCheckIntroduceUrl = "/house-check/introduce";
    /**
     * The follow paths all sit under /user, alongside communityFollowUrl and hostHousesFollowUrl
     * above.
     */
    String userFollowSuperUrl = "/user/follow-super";
    String userNewHouseFollowUrl = "/user/building-new-follow";
    String userRightsFollowUrl = "/user/rights-follow";


    @FormUrlEncoded
    @POST
    Flowable<HttpBean<SamePriceHouseListBean>> fetchSamePriceHouses(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The response data is typed as Object, so only the HttpBean wrapper is statically typed.
     * postToggle, postSubmit, postReport, postEvent, postNotify, postFollowUpdate, postRecord and
     * postCommit share this exact signature and differ only in name.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postAction(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Each subscription to the returned Flowable sends a fresh request, because Retrofit's RxJava
     * adapter defers the call until subscribe; retrying or resubscribing repeats the POST.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<BadAssetsParamBean>> fetchBadAssetsParam(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Despite its different name, fetchMapFindParamList below has the same signature and also
     * returns a single MapFindParamBean, not a list.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapFindParamBean>> fetchMapFindParam(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * fetchDiscountHouseListPage and fetchDiscountHouseSearch have this identical signature, so
     * which data arrives depends only on the url passed.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<DiscountHouseListBean>> fetchDiscountHouseList(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The data is converted to a list of DiscountHouseBean, not to the DiscountHouseListBean of
     * the neighbouring methods.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<DiscountHouseBean>>> fetchDiscountHouses(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<DynamicParaBean>> fetchDynamicPara(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postToggle(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The method, not the url, fixes the type the response is converted to, so the url passed must
     * be one whose response has the CommunityDetailsBean shape; the same pairing rule holds for
     * every method here.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CommunityDetailsBean>> fetchCommunityDetails(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseScoreReportDetailDataBean>> fetchHouseScoreReportDetail(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AppraisalScoreBean>> fetchAppraisalScore(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseLoanBean>> fetchHouseLoan(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<DiscountHouseDetailsBean>> fetchDiscountHouseDetails(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NewHouseTypeDetailsBean>> fetchNewHouseTypeDetails(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<DiscountHouseListBean>> fetchDiscountHouseListPage(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postSubmit(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseScoreReportDataBean>> fetchHouseScoreReport(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapBoundaryDataBean>> fetchMapBoundary(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapAreaDataBean>> fetchMapArea(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<LoanBankBean>>> fetchLoanBanks(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<SelectCommunityResultBean>> fetchSelectCommunity(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<NewHoseTypeTabBean>>> fetchNewHouseTypeTabs(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postReport(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * fetchDiscountMultiMenu below converts into a separate menu bean, DiscountHouseMultiMenuBean,
     * so the two menu methods can't share a url.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NewHouseMultiMenuBean>> fetchNewHouseMultiMenu(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<NewHouseAlbumBean>>> fetchNewHouseAlbums(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * fetchHouseSearch and fetchHouseByGroup share this signature and its HouseBean result; only
     * the url argument separates them.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> fetchHouse(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postEvent(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapSubwayBean>> fetchMapSubway(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postNotify(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NewHoseTypeListBean>> fetchNewHouseTypeList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> fetchHouseSearch(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The data is a plain list of strings with no bean mapping, unlike fetchNewHouseTitles, which
     * gets a list of NewHouseTitleBean.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<String>>> fetchTitleStrings(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseItemBean>> fetchHouseItem(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * fetchHouseDetails, fetchHouseInfo and fetchHouseIntroduce each convert into their own bean,
     * so a url that works for one of them doesn't make the others valid for it.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseDetailsBean>> fetchHouseDetails(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseRemindBean>> fetchHouseRemind(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapRegionDataBean>> fetchMapRegion(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Converts into a FollowResultBean, while postFollowUpdate below leaves the data typed as
     * Object.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<FollowResultBean>> fetchFollowResult(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postFollowUpdate(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<BadAssetsBean>> fetchBadAssets(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> fetchHouseByGroup(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<DiscountHouseMultiMenuBean>> fetchDiscountMultiMenu(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NewHouseBean>> fetchNewHouse(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapSubwayStationsBean>> fetchMapSubwayStations(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NewHouseAgentResultBean>> fetchNewHouseAgent(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The data is converted to a single String, not a list as in fetchTitleStrings.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<String>> fetchStringResult(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MultiConditionBean>> fetchMultiCondition(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseInfoBean>> fetchHouseInfo(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapFindParamBean>> fetchMapFindParamList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postRecord(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<PictureBannerBean>> fetchPictureBanner(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseIntroduceBean>> fetchHouseIntroduce(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseListCount>> fetchHouseListCount(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<NewHouseDetailsBean>> fetchNewHouseDetails(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<TransDataBean>> fetchTransData(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<DiscountHouseListBean>> fetchDiscountHouseSearch(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<BadAssetsDetailsBean>> fetchBadAssetsDetails(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<EstateDynamicBean>> fetchEstateDynamic(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<BadAssetsHomeBean>> fetchBadAssetsHome(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postCommit(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<MapCommunityDataBean>> fetchMapCommunity(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Returns the data as a list of MapFindSearchBean, whereas both map-find parameter methods
     * return a single bean.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<MapFindSearchBean>>> fetchMapFindSearchList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<NewHouseTitleBean>>> fetchNewHouseTitles(@Url String url, @FieldMap Map<String, Object> params);

}
