/*
 * Collects route path strings for screens, grouped by module into static nested classes. Each
 * nested class keeps a private prefix such as "/fast" and builds each public path by appending a
 * segment to it, so "/fast" + "/HouseAll" gives "/fast/HouseAll". There are no methods and no
 * state. Every field is a static final String built from literals, so each is a compile-time
 * constant that Java copies into the classes that read it, and a changed value reaches them only
 * after they are recompiled. Callers reach a path through its nested class, e.g.
 * RouterActivityPath.My.PAGER_LOGIN, which keeps same-named fields such as My.PAGER_LOGIN and
 * MPhoto.PAGER_LOGIN apart.
 */
package cn.lanmevio.common.utils.router;

/**
 * Description: 路由Activity地址
 */
public class RouterActivityPath {

    /**
     * 主要功能模块
     */
    public static class Main {
        /**
         * Private, so the prefix can only be read inside Main, and outside code sees only the
         * finished paths; changing this one value changes every path built from it in this class.
         */
        private static final String MAIN = "/main";
        /**
         * Resolves to "/main/Main". The prefix is lowercase while the segment keeps its capital M
         * exactly as written.
         */
        public static final String PAGER_MAIN = MAIN + "/Main";
    }

    /**
     * 二手房模块
     */
    public static class Fast {
        /**
         * Shared prefix for every path in Fast. RouterFragmentPath.Fast declares its own private
         * "/fast" with the same value, so changing one of them does not change the other.
         */
        private static final String FAST = "/fast";

        //首页更多
        public static final String PAGER_HOUSE_MORE = FAST + "/HouseMore";

        //二手房列表
        public static final String PAGER_HOUSE_ALL = FAST + "/HouseAll";

        //二手房子列表
        public static final String PAGER_CHILD_HOUSE_LIST = FAST + "/Child/HouseList";

        //三手房列表
        public static final String PAGER_CHILD_HOUSE_TERTIARY_LIST = FAST + "/Child/HouseListTertiary";

        //抵押物列表
        public static final String PAGER_COLLATERAL_LIST = FAST + "/CollateralList";

        //社区详情列表
        public static final String PAGER_COMMUNITY_DETAILS_LIST = FAST + "/CommunityDetailsList";

        //VR
        public static final String PAGER_HOUSE_VR = FAST + "/HouseVR";

        //大图
        public static final String PAGER_HOUSE_BIG_PICTURE = FAST + "/BigPicture";

        //大图
        public static final String PAGER_DISCOUNT_HOUSE_BIG_PICTURE = FAST + "/DiscountHouseBigPicture";

        //大图
        public static final String PAGER_NEW_HOUSE_BIG_PICTURE = FAST + "/newHouseBigPicture";

        //楼盘动态
        public static final String PAGER_ESTATE_DYNAMIC_MAIN = FAST + "/estateDynamicMain";

        //清仓房源主页面
        public static final String PAGER_DISCOUNT_MAIN = FAST + "/discountMain";

        //清仓房源首页
        public static final String PAGER_DISCOUNT_HOME = FAST + "/discountHome";

        //新房主页面
        public static final String PAGER_NEW_HOUSE_MAIN = FAST + "/newHouseMain";

        //新房详情
        public static final String PAGER_NEW_HOUSE_DETAIL = FAST + "/newHouseDetail";

        //新房详情信息
        public static final String PAGER_NEW_HOUSE_DETAIL_INFO = FAST + "/newHouseDetailInfo";

        //新房户型详情
        public static final String PAGER_NEW_HOUSE_TYPE_DETAIL = FAST + "/newHouseTypeDetail";

        //大图
        public static final String PAGER_NEW_HOUSE_TYPE_BIG_PICTURE = FAST + "/NewHouseTypeBigPicture";

        //清仓房源详情
        public static final String PAGER_DISCOUNT_HOUSE_DETAIL_INFO = FAST + "/discountHouseDetailInfo";

        //不良资产主页面
        public static final String PAGER_BAD_ASSETS_MAIN = FAST + "/badAssetsMain";

        //不良资产首页
        public static final String PAGER_BAD_ASSETS_HOME = FAST + "/badAssetsHome";

        //不良资产介绍
        public static final String PAGER_BAD_ASSETS_INTRODUCE = FAST + "/badAssetsIntroduce";

        //尽调图片预览
        public static final String PAGER_DETAILS_PIC_PREVIEW = FAST + "/DueDiligencePicPreview";

        //在线文档预览
        public static final String PAGER_WEB_OFFICE_PREVIEW = FAST + "/WebOfficePreview";

        //站外打开webView
        public static final String PAGER_WEB_VIDEO = FAST + "/WebVideo";
        /**
         * Resolves to "/fast/WebVideo2". It is a path separate from PAGER_WEB_VIDEO
         * ("/fast/WebVideo") and differs from it only in the trailing digit.
         */
        public static final String PAGER_WEB_VIDEO2 = FAST + "/WebVideo2";

        //清仓房源详情列表
        public static final String PAGER_DISCOUNT_HOUSE_DETAILS_LIST = FAST + "/DiscountHouseDetailsList";

        //不良资产详情
        public static final String PAGER_BAD_ASSETS_DETAILS = FAST + "/BadAssetsDetails";

        //委托处置
        public static final String PAGER_ENTRUSTED_DISPOSAL = FAST + "/entrustedDisposal";

        //房源资源详情列表
        public static final String PAGER_HOUSE_DETAILS_LIST = FAST + "/HouseDetailsList";

        //周边房源
        public static final String PAGER_HOUSE_DETAILS_AROUND = FAST + "/HouseDetailsAround";

        //pdf预览
        public static final String PAGER_PDF_PREVIEW = FAST + "/pdfPreview";

        //新房户型列表
        public static final String PAGER_NEW_HOSE_TYPE_LIST = FAST + "/newHoseTypeList";

        //新房户型列表 子列表
        public static final String PAGER_NEW_HOSE_TYPE_CHILD_LIST = FAST + "/newHoseTypeChildList";

        //同价位房源更多
        public static final String PAGER_SAME_PRICE_HOUSE_MORE = FAST + "/SamePriceHouseMore";

        //简介详情
        public static final String PAGER_HOUSE_INTRODUCE_DETAIL = FAST + "/HouseIntroduceDetail";

        //视频详情
        public static final String PAGER_HOUSE_VIDEO_DETAIL = FAST + "/HouseVideoDetail";

        //评分详情
        public static final String PAGER_HOUSE_SCORE_DETAIL = FAST + "/HouseScoreDetail";

        //贷款
        public static final String PAGER_HOUSE_LOAN = FAST + "/HouseLoan";

        //所有银行
        public static final String PAGER_HOUSE_LOAN_BANK = FAST + "/HouseLoanBank";

        //尽调图片预览
        public static final String PAGER_HOUSE_SURVEY_PIC_PREVIEW = FAST + "/HouseSurveyPicPreview";

        //处置小区
        public static final String PAGER_DISPOSAL_COMMUNITY = FAST + "/disposalCommunity";
        //处置价格
        public static final String PAGER_DISPOSAL_PRICE = FAST + "/disposalPrice";

        //地图找房
        public static final String PAGER_MAP_FIND_HOUSE = FAST + "/MapFindHouse";

        //地图找房搜索
        public static final String PAGER_MAP_FIND_SEARCH = FAST + "/MapFindSearch";

        //IM房源列表
        public static final String PAGER_IM_HOUSE_LIST = FAST + "/imHouseList";
        /**
         * Resolves to "/fast/imHouseSearchList". Together with PAGER_IM_HOUSE_LIST
         * ("/fast/imHouseList") and RouterFragmentPath.Fast.IM_HOUSE_LIST
         * ("/fast/imHouseListContent"), three IM house paths sit under the one "/fast" group and
         * differ only after it.
         */
        public static final String PAGER_IM_HOUSE_SEARCH_LIST = FAST + "/imHouseSearchList";
    }

    /**
     * 首页模块
     */
    public static class Home {
        /**
         * Prefix for Home. Several segments below themselves start with "/home", so those paths
         * carry the prefix twice, e.g. PAGER_TODAY_HOUSE_LIST is "/home/home/TodayHouseList".
         */
        private static final String HOME = "/home";

        //搜索页面
        public static final String PAGER_SEARCH = HOME + "/Search";

        //搜索结果页面
        public static final String PAGER_SEARCH_RESULT = HOME + "/SearchResult";

        //地铁列表
        public static final String PAGER_SUBWAY_HOUSE_LIST = HOME + "/home/SubwayHouseList";

        //今日更新
        public static final String PAGER_TODAY_HOUSE_LIST = HOME + "/home/TodayHouseList";

        //最近看过
        public static final String PAGER_RECENTLY_HOUSE_LIST = HOME + "/home/RecentlyHouseList";

        //参考首付
        public static final String PAGER_REFERENCE_DOWN_PAYMENT = HOME + "/home/ReferenceDownPayment";

        //贷款计算器
        public static final String PAGER_LOAN_CALCULATOR = HOME + "/home/LoanCalculator";

        //首页热门话题
        public static final String PAGER_HOME_HOT_TOPICS = HOME + "/home/HotTopics";

        //贷款计算器结果
        public static final String PAGER_LOAN_CALCULATION_RESULT = HOME + "/home/LoanCalculationResult";

        /**
         * Resolves to "/home/SearchV2" with a single "/home", unlike the "/home/home/…" paths
         * above. PAGER_SUBWAY_HOUSE_LIST, for example, is "/home" + "/home/SubwayHouseList" =
         * "/home/home/SubwayHouseList". PAGER_SEARCH ("/home/Search") stays a separate path.
         */
        public static final String PAGER_SEARCH_V2 = HOME + "/SearchV2";
        /**
         * Resolves to "/home/SearchResultV2". Only the V2 suffix keeps it apart from
         * PAGER_SEARCH_RESULT ("/home/SearchResult").
         */
        public static final String PAGER_SEARCH_RESULT_V2 = HOME + "/SearchResultV2";
    }

    /**
     * 我的模块
     */
    public static class My {
        /**
         * Prefix for My. PAGER_MY_AGENT_MAIN appends "/my/AgentMain" and so resolves to
         * "/my/my/AgentMain", while the other paths here carry "/my" only once.
         */
        private static final String MY = "/my";

        //心愿单
        public static final String PAGER_WISH_LIST = MY + "/WishList";

        //登录
        public static final String PAGER_LOGIN = MY + "/Login";

        //密码登录
        public static final String PAGER_PASSWORD_LOGIN = MY + "/pwdLogin";

        //设置
        public static final String PAGER_MY_SETTING = MY + "/mySetting";

        //编辑个人信息
        public static final String PAGER_EDIT_USER_INFO = MY + "/editUserInfo";

        //个人信息收集清单
        public static final String PAGER_MY_PERSONAL_INFO_COLLECT = MY + "/myPersonalInfoCollect";

        //个人隐私设置
        public static final String PAGER_MY_PRIVACY_SETTING = MY + "/myPrivacySetting";

        //修改昵称
        public static final String PAGER_MY_UPDATE_NICK_NAME = MY + "/updateNickName";

        //换绑手机号
        public static final String PAGER_UPDATE_PHONE_VERIFY = MY + "/updatePhoneVerify";

        /**
         * Resolves to "/my/updatePhone". It is a separate path from PAGER_UPDATE_PHONE_VERIFY
         * ("/my/updatePhoneVerify") declared just above it.
         */
        public static final String PAGER_UPDATE_PHONE = MY + "/updatePhone";

        //我的关注
        public static final String PAGER_MY_FOLLOW = MY + "/myFollow";

        //历史浏览
        public static final String PAGER_HISTORY_BROWSING = MY + "/historyBrowsing";

        //我的提醒
        public static final String PAGER_MY_REMIND = MY + "/myRemind";

        //意见反馈
        public static final String PAGER_MY_SETTING_FEEDBACK = MY + "/mySettingFeedback";

        //我的消息
        public static final String PAGER_MY_MESSAGE = MY + "/myMessage";

        //我的消息列表
        public static final String PAGER_MY_HOUSE_MESSAGE_LIST = MY + "/myMessageList";

        //推广消息列表
        public static final String PAGER_PROMOTE_MESSAGE_LIST = MY + "/promoteMessageList";

        //分享APP
        public static final String PAGER_SHARE_APP = MY + "/ShareApp";

        //推送设置
        public static final String PAGER_PUSH_SETTING = MY + "/PushSetting";

        //经纪人主页查看所有问答
        public static final String PAGER_AGENT_MAIN_ASK_ALL = MY + "/AgentMainAskAll";

        //许可证中心
        public static final String PAGER_MY_LICENSE_CENTER = MY + "/myLicenseCenter";

        //许可证详情
        public static final String PAGER_MY_LICENSE_DETAIL = MY + "/myLicenseDetail";

        //经纪人主页
        public static final String PAGER_MY_AGENT_MAIN = MY + "/my/AgentMain";

        //熟悉的房源全部
        public static final String PAGER_HOUSE_FAMILIAR_ALL = MY + "/HouseFamiliarAll";

        //预约看房记录
        public static final String PAGER_APPOINTMENT_HOUSE = MY + "/AppointmentHouse";

        //我的服务
        public static final String PAGER_MY_SERVICE_MODULE = MY + "/myServiceModule";

        //我的统计
        public static final String PAGER_MY_STATISTICS_MODULE = MY + "/myStatisticsModule";

        //保证金
        public static final String PAGER_MY_GUARANTEE = MY + "/myGuarantee";

        //注销账号
        public static final String PAGER_CANCELLATION_ACCOUNT = MY + "/cancellationAccount";

        //确认注销账号
        public static final String PAGER_CANCELLATION_ACCOUNT_CONFIRM = MY + "/cancellationAccountConfirm";

        //我要求助
        public static final String PAGER_HELP_HOUSE = MY + "/helpHouse";
    }

    /**
     * 云相册模块
     */
    public static class MPhoto {
        /**
         * The constant is named MPHOTO but its value is "/photo", so every path built from it
         * starts with "/photo" and not "/mphoto".
         */
        private static final String MPHOTO = "/photo";

        /**
         * Resolves to "/photo/Login". It shares its field name with My.PAGER_LOGIN ("/my/Login"),
         * so code must qualify it with MPhoto to get this value.
         */
        public static final String PAGER_LOGIN = MPHOTO + "/Login";
    }

    /**
     * 事实时代
     */
    public static class Fact {
        /**
         * Prefix for Fact. RouterFragmentPath.Fact repeats the same "/fact" value as its own
         * private constant, so activity and fragment paths of this group share the prefix.
         */
        private static final String FACT = "/fact";

        //事实时代 详情
        public static final String PAGER_FACT_DETAIL = FACT + "/factDetail";

        //事实时代 关注
        public static final String PAGER_FACT_FOLLOW = FACT + "/factFollow";
    }


    /**
     * IM
     */
    public static class IM {
        /**
         * Unlike the lowercase prefixes of the other groups, this one is "/IM" in capitals, giving
         * paths such as "/IM/IMChat". Java string equality treats "/im/IMChat" as a different
         * value.
         */
        private static final String IM = "/IM";

        //IM主页
        public static final String PAGER_IM_CHAT = IM + "/IMChat";

        //IM房源举报
        public static final String PAGER_IM_REPORT = IM + "/IMReport";

    }
}
