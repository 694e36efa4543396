/*
 * Re-exports the page addresses of WebConstantUtils under further names, often several names for
 * one value, so callers can use WebUrlConfig alone.
 */
package unnamed;

import cn.lanmevio.common.web.WebConstantUtils;

/**
 * WebConstantUtils (the app's web pages) under the names its callers use.
 */
public class WebUrlConfig extends WebConstantUtils {

    /** 本站网页的地址前缀：其他网站的页面初始缩放为50% */
    public static final String BASE_URL = VALUE_STRING_URL_BASE;
    /**
     * MAIN_HOST through DOMAIN_MARK hold the same value as BASE_URL, so they compare equal, and a
     * change to the parent constant changes all eight.
     */
    public static final String MAIN_HOST = VALUE_STRING_URL_BASE;
    public static final String MOBILE_URL_MARKER = VALUE_STRING_URL_BASE;
    public static final String ADAPTED_URL = VALUE_STRING_URL_BASE;
    public static final String UNSCALED_URL_PART = VALUE_STRING_URL_BASE;
    public static final String ADAPTED_PAGE_MARK = VALUE_STRING_URL_BASE;
    public static final String URL_MARKER = VALUE_STRING_URL_BASE;
    public static final String DOMAIN_MARK = VALUE_STRING_URL_BASE;

    /**
     * The agreement, policy and settings pages below each map to their own parent constant.
     */
    public static final String USER_AGREEMENT_URL = VALUE_STRING_URL_REGISTER_MES;
    public static final String PRIVACY_POLICY_URL = VALUE_STRING_URL_PRIVACY_MES;
    public static final String CANCELLATION_AGREEMENT_URL = VALUE_STRING_URL_CANCELLATION_ACCOUNT_MES;
    public static final String INTELLECTUAL_PROPERTY_URL = VALUE_STRING_SETTING_INTELLECTUAL_PROPERTY_RIGHT;
    public static final String THIRD_PARTY_SDK_URL = VALUE_STRING_SETTING_SDK_LIST;
    public static final String PERMISSION_LIST_URL = VALUE_STRING_SETTING_PERMISSION_LIST;
    public static final String ABOUT_US_URL = VALUE_STRING_URL_ABOUT_AS;
    /** 服务号 */
    public static final String OFFICIAL_ACCOUNT_URL = VALUE_STRING_URL_SEVER_NUMBER;

    /** 9大服务保障 */
    public static final String SERVICE_GUARANTEE_URL = VALUE_STRING_9_BIG_SERVICE_ULR;
    /**
     * GUARANTEE_URL and serviceGuaranteeUrl hold the same value as SERVICE_GUARANTEE_URL.
     */
    public static final String GUARANTEE_URL = VALUE_STRING_9_BIG_SERVICE_ULR;
    public static final String serviceGuaranteeUrl = VALUE_STRING_9_BIG_SERVICE_ULR;

    /** 地图找房（法拍房）和地图找新房 */
    public static final String FPF_MAP_URL = VALUE_STRING_URL_HOUSE_MAP;
    public static final String XF_MAP_URL = VALUE_STRING_URL_NEW_HOUSE_MAP;
    /**
     * Holds the new-house map address, the same as XF_MAP_URL, not the FPF_MAP_URL one.
     */
    public static final String MAP_FIND_HOUSE = VALUE_STRING_URL_NEW_HOUSE_MAP;

    /** 首页和列表的工具入口 */
    public static final String EVALUATION_URL = VALUE_STRING_URL_ASSESS_HOUSE_INDEX;
    /**
     * RETURN_URL below holds this same address.
     */
    public static final String QUALIFICATIONS_URL = VALUE_STRING_URL_HOME_BUYERS_QA_HOME;
    /** 购房资质页里返回它的首页 */
    public static final String RETURN_URL = VALUE_STRING_URL_HOME_BUYERS_QA_HOME;
    public static final String TAXATION_URL = VALUE_STRING_URL_TAX_COUNT;
    public static final String RESEARCH_URL = VALUE_STRING_URL_HHYJY;
    public static final String ENCYCLOPEDIA_URL = VALUE_STRING_URL_ENCYCLOPEDIAS;
    /**
     * ENCYCLOPEDIAS_URL and BAIKE_URL repeat ENCYCLOPEDIA_URL's value, while WEB_WIKI_HOME reads a
     * separate parent constant.
     */
    public static final String ENCYCLOPEDIAS_URL = VALUE_STRING_URL_ENCYCLOPEDIAS;
    public static final String BAIKE_URL = VALUE_STRING_URL_ENCYCLOPEDIAS;
    public static final String WEB_WIKI_HOME = VALUE_STRING_URL_ALL_WIKI;
    /** 后接百科id */
    public static final String WEB_WIKI_DETAIL = VALUE_STRING_URL_WIKI_DETAIL;
    /** 后接资讯id */
    public static final String articleUrl = VALUE_STRING_URL_ARTICLE_DETAIL;
    /** 后接月份 */
    public static final String TRANS_DATA_URL = VALUE_STRING_CITY_MARKET_TRENDS;
    public static final String PROMOTE_LETTER_URL = VALUE_STRING_PROMOTE_ULR;
}
