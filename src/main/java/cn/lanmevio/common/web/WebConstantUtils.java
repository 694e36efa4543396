/*
 * Holds the web page addresses the app opens, as static final strings. Most are built by appending
 * a path that starts with a slash to AppEnvConfig.WEB_BASE_URL, which has no trailing slash in its
 * hard-coded values. That base is read once, when this class is initialized. An AppEnvConfig.init
 * call made after that point does not reach these values, so the environment must be set before
 * anything touches this class.
 */
package cn.lanmevio.common.web;

import com.dalnonor.http.utils.AppEnvConfig;

/**
 * Holds only constants and has no instance state.
 */
public class WebConstantUtils {

    /**
     * URL 主地址
     */
    public static final String VALUE_STRING_URL_BASE = AppEnvConfig.WEB_BASE_URL;

     /**
     * 地图找房 URL
     */
    public static final String VALUE_STRING_URL_HOUSE_MAP = VALUE_STRING_URL_BASE + "/map/FPF.html";

    /**
     * 地图找新房 URL
     */
    public static final String VALUE_STRING_URL_NEW_HOUSE_MAP = VALUE_STRING_URL_BASE + "/map/XF.html";

    /**
     * 注册协议 URL
     */
    public static final String VALUE_STRING_URL_REGISTER_MES = VALUE_STRING_URL_BASE + "/agreement/userAgreement.html";

    /**
     * 隐私声明 URL
     */
    public static final String VALUE_STRING_URL_PRIVACY_MES = VALUE_STRING_URL_BASE + "/agreement/privacyAgreement.html";

    /**
     * 注销协议 URL
     */
    public static final String VALUE_STRING_URL_CANCELLATION_ACCOUNT_MES = VALUE_STRING_URL_BASE + "/agreement/appCancelReg.html";

    /**
     * 服务号码 URl
     */
    public static final String VALUE_STRING_URL_SEVER_NUMBER = VALUE_STRING_URL_BASE + "/m/severNumber";

    /**
     * 关于我们 URl
     */
    public static final String VALUE_STRING_URL_ABOUT_AS = VALUE_STRING_URL_BASE + "/m/aboutAs";

    /**
     * 新闻资讯详情
     */
    public static final String VALUE_STRING_URL_ARTICLE_DETAIL = VALUE_STRING_URL_BASE + "/article/";

    /**
     * 资讯OR知识
     */
    public static final String VALUE_STRING_URL_ARTICLE_LIST = VALUE_STRING_URL_BASE + "/m/articleList";

    //购房问答--首页
    public static final String VALUE_STRING_URL_HOME_BUYERS_QA_HOME = VALUE_STRING_URL_BASE + "/m/homebuyers";

    /**
     * 评房 URL
     */
    public static final String VALUE_STRING_URL_ASSESS_HOUSE_INDEX = VALUE_STRING_URL_BASE + "/m/assessHouse";


    /**
     * Like the constants around it, this value is fixed to whatever base address was current when
     * the class loaded. Later environment switches leave it unchanged.
     */
    public static final String VALUE_STRING_URL_TAX_COUNT = VALUE_STRING_URL_BASE + "/m/taxcount";

    /**
     * 百科首页
     */
    public static final String VALUE_STRING_URL_ENCYCLOPEDIAS = VALUE_STRING_URL_BASE + "/m/encyclopedias/index";

    /**
     * 所有百科词条
     */
    public static final String VALUE_STRING_URL_ALL_WIKI = VALUE_STRING_URL_BASE + "/m/encyclopedias/allwikis";

    /**
     * 百科详情
     */
    public static final String VALUE_STRING_URL_WIKI_DETAIL = VALUE_STRING_URL_BASE + "/m/encyclopedias/wikiDetail/";

    /**
     * This path and the next end in .html, unlike most of the /m/ paths, so the page name must
     * match exactly.
     */
    public static final String VALUE_STRING_URL_LATEST_HOUSE = VALUE_STRING_URL_BASE + "/m/latesthouse.html";

    public static final String VALUE_STRING_URL_MISS_HOUSE = VALUE_STRING_URL_BASE + "/m/misshouse.html";

    /*研究院的URL*/
    public static final String VALUE_STRING_URL_HHYJY = VALUE_STRING_URL_BASE + "/research/hhyjy.html";

    public static final String VALUE_STRING_PROMOTE_ULR = VALUE_STRING_URL_BASE + "/m/memorabilia/letter01.html";

    public static final String VALUE_STRING_9_BIG_SERVICE_ULR = VALUE_STRING_URL_BASE + "/m/my/baozhang";

    /**
     * These three pages sit under the same /agreement/ path as the registration, privacy and
     * cancellation pages above.
     */
    public static final String VALUE_STRING_SETTING_INTELLECTUAL_PROPERTY_RIGHT = VALUE_STRING_URL_BASE + "/agreement/appHhRights.html";

    public static final String VALUE_STRING_SETTING_SDK_LIST = VALUE_STRING_URL_BASE + "/agreement/appThirdSdk.html";

    public static final String VALUE_STRING_SETTING_PERMISSION_LIST = VALUE_STRING_URL_BASE + "/agreement/appAuthList.html";

    /**
     * 在线咨询 URL
     */
    public static final String VALUE_STRING_URL_CONSULT = "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android";

    /**
     * 从九大服务保障页面进入的客户咨询
     */
    public static final String VALUE_STRING_URL_CONSULT_FROM_9_MAJOR_SERVICE_GUARANTEES = "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=m_9dabaozhang";

    /**
     * 从工具栏进入的客户咨询
     */
    public static final String VALUE_STRING_URL_CONSULT_FROM_TOOLS = "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_ZOOSNET_ID&lng=cn&e=android_gongjulan";

    /**
     * Ends in an open mon= query parameter, so callers append the value for mon directly to this
     * string.
     */
    public static final String VALUE_STRING_CITY_MARKET_TRENDS = VALUE_STRING_URL_BASE + "/m/tradeData?mon=";

    /**
     * 头像图片 URL
     */
    public static final String VALUE_STRING_AVATAR_ULR = "https://pic.house-site.example/img/app/index_head.jpg";

    /**
     * The image addresses and consulting chat addresses are absolute. They do not follow the
     * environment, so they stay the same whatever AppEnvConfig.init selects.
     */
    public static final String VALUE_STRING_PROMOTE_SHARE_CARD_ULR = "https://pic.house-site.example/img/app/letter_share_card.jpg";
}
