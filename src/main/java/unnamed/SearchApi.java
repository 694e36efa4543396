/*
 * Declares the search endpoints for Retrofit. Every method is a form-encoded POST whose path comes
 * in through @Url and whose fields come from the params map, and each returns a Flowable of the
 * HttpBean-wrapped result.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.CommunityBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_home.bean.SearchByKeyBean;
import cn.lanmevio.module_home.bean.SearchParasBean;
import cn.lanmevio.module_home.bean.SearchV2ItemBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Requests of the search pages: hot tags, keyword suggestions, search records, and the result
 * lists of houses, communities and agents. Each path is passed to both the params (for the sign)
 * and the call.
 */
public interface SearchApi {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the base URL's host root,
     * dropping any path the base URL has.
     */
    String searchParaUrl = "/search/para";
    String searchByKeyUrl = "/search/by-key";
    String searchSuggestUrl = "/search/suggest";
    String searchRecordUrl = "/search/record";
    String houseListSuperUrl = "/house/list-super";
    String houseRemindSuperUrl = "/house/remind-super";
    String sendCodeUrl = "/user/sendcode";
    String savePhoneElecUrl = "/phone/save-elec";
    String communitySearchUrl = "/xiaoqu/search-list";
    String agentListUrl = "/agent/list";
    String agentSearchUrl = "/agent/search-list";

    /**
     * Each map entry becomes a form field holding the value's toString text.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<SearchParasBean>> fetchSearchParas(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Keyword matches and suggestions come back as lists; the other replies are single objects.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<SearchByKeyBean>>> fetchSearchByKey(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<List<SearchV2ItemBean>>> fetchSuggest(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseBean>> fetchHouseList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<HouseRemindBean>> postHouseRemind(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<CommunityBean>> fetchCommunityList(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Flowable<HttpBean<AgentsBean>> fetchAgents(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Returns the reply body untyped, as Object, for any path whose data needs no bean.
     */
    @FormUrlEncoded
    @POST
    Flowable<HttpBean<Object>> postAction(@Url String url, @FieldMap Map<String, Object> params);
}
