/*
 * Holds fragment route path strings, grouped by module in static nested classes and built the same
 * way as RouterActivityPath: a private prefix per group plus a segment, folded into compile-time
 * constants. The groups reuse the activity prefixes ("/fast", "/home", "/my", "/IM", "/fact"),
 * each as a separate private copy. Besides these constants there is one mutable field,
 * isHomeListInit. It is a public static boolean that starts false when the class loads and is
 * shared by all code in the process that reads or writes it.
 */
package cn.lanmevio.common.utils.router;

/**
 * Description: 路由Fragment地址
 */
public class RouterFragmentPath {

    /**
     * 二手房模块
     */
    public static class Fast {
        /**
         * Same value as the prefix in RouterActivityPath.Fast, so fragment paths such as
         * "/fast/houseList" sit in one group beside activity paths such as "/fast/HouseAll".
         */
        private static final String FAST = "/fast";
        /**
         * Resolves to "/fast/Fast"; the segment repeats the group name with a capital F.
         */
        public static final String PAGER_FAST = FAST + "/Fast";

        //二手房列表
        public static final String HOUSE_LIST = FAST + "/houseList";

        //二手房列表
        public static final String HOUSE_LIST_V2 = FAST + "/houseListV2";

        //不良资产
        public static final String PAGER_BAD_ASSETS_LIST = FAST + "/badAssetsList";

        //不良资产搜索
        public static final String PAGER_SEARCH_BAD_ASSETS_LIST = FAST + "/searchBadAssetsList";

        //楼盘动态列表
        public static final String PAGER_ESTATE_DYNAMIC_LIST = FAST + "/estateDynamicList";

        //折扣房源列表
        public static final String PAGER_DISCOUNT_HOUSE_LIST = FAST + "/discountHouseList";

        //清仓房源列表
        public static final String PAGER_DISCOUNT_HOUSE_LIST_MENU = FAST + "/discountHouseListMenu";

        //新房楼盘列表
        public static final String PAGER_NEW_HOUSE_LIST = FAST + "/newHouseList";

        //全部新房
        public static final String PAGER_NEW_HOUSE_ALL = FAST + "/newHouseAll";

        //抵押物详情
        public static final String PAGER_COLLATERAL_INFO = FAST + "/collateralInfo";

        //IM房源列表
        public static final String IM_HOUSE_LIST = FAST + "/imHouseListContent";


    }

    /**
     * 首页模块
     */
    public static class Home {
        /**
         * Unlike RouterActivityPath.Home, no path here doubles the prefix. Each segment is
         * appended once, e.g. "/home/todayHouseList".
         */
        private static final String HOME = "/home";
        /**
         * Resolves to "/home/Home". Only the V2 suffix separates it from PAGER_HOME_V2
         * ("/home/HomeV2") on the next line.
         */
        public static final String PAGER_HOME = HOME + "/Home";
        public static final String PAGER_HOME_V2 = HOME + "/HomeV2";

        //二手房列表
        public static final String PAGER_HOUSE_LIST = HOME + "/houseList";

        //今日更新
        public static final String TODAY_HOUSE_LIST = HOME + "/todayHouseList";

        //二手房列表
        public static final String HOUSE_LIST_NEW = HOME + "/houseListNew";

        //三手房列表
        public static final String HOUSE_LIST_TERTIARY = HOME + "/houseListTertiary";

        //找经纪人
        public static final String PAGER_AGENTS_LIST = HOME + "/agentsList";

        //找小区
        public static final String PAGER_COMMUNITY_LIST = HOME + "/communityList";

        //首页房源列表
        public static final String HOME_HOUSE_LIST = HOME + "/homeHouseList";
        /**
         * Resolves to "/home/homeHouseV2List". Together with HOME_HOUSE_V2_FLOW
         * ("/home/homeHouseV2Flow"), it sits next to HOME_HOUSE_LIST ("/home/homeHouseList") under
         * the heading above.
         */
        public static final String HOME_HOUSE_V2_LIST = HOME + "/homeHouseV2List";
        public static final String HOME_HOUSE_V2_FLOW = HOME + "/homeHouseV2Flow";
        //参考首付
        public static final String REFERENCE_DOWN_PAYMENT_CONTENT = HOME + "/referenceDownPaymentContent";

        //贷款计算结果
        public static final String LOAN_CALCULATION_RESULT_CONTENT = HOME + "/loanCalculationResultContent";
    }

    /**
     * 我的模块
     */
    public static class My {
        private static final String MY = "/my";
        /**
         * Resolves to "/my/My"; PAGER_MY_NEW below is "/my/MyNew".
         */
        public static final String PAGER_MY = MY + "/My";
        public static final String PAGER_MY_NEW = MY + "/MyNew";

        //我的关注
        public static final String PAGER_FOLLOW_HOUSE = MY + "/FollowHouse";

        //我的关注
        public static final String PAGER_FOLLOW_DISCOUNT = MY + "/FollowDiscount";

        //我的关注
        public static final String PAGER_FOLLOW_BAD_ASSETS = MY + "/FollowBadAssets";

        //我的关注
        public static final String PAGER_FOLLOW_NEW_HOUSE = MY + "/FollowNewHouse";

        //我的关注
        public static final String PAGER_FOLLOW_COMMUNITY = MY + "/FollowCommunity";

        //我的关注
        public static final String PAGER_FOLLOW_AGENTS = MY + "/FollowAgents";

        //通用房源列表
        public static final String PAGER_COMMON_HOUSE_LIST = MY + "/CommonHouseList";

        //经纪人服务的户
        public static final String PAGER_SERVICE_HOUSE = MY + "/ServiceHouse";

        //我的参观列表
        public static final String PAGER_SERVICE_MEET_HOUSE = MY + "/ServiceMeetHouse";

        //心愿单房源列表
        public static final String PAGER_WISH_LIST = MY + "/WishListHouse";

        //消息列表
        public static final String PAGER_HOUSE_MESSAGE = MY + "/houseMessage";

        //推广消息列表
        public static final String PAGER_PROMOTE_MESSAGE = MY + "/promoteMessage";

        /**
         * 嵌套Fragment
         */
        public static final String PAGER_NESTED_FRAGMENT = MY + "/NestedFragment";


    }


    /**
     * IM模块
     */
    public static class IM {
        /**
         * Capitalised "/IM", matching RouterActivityPath.IM, so the conversation list path is
         * "/IM/IMConversationList".
         */
        private static final String IM = "/IM";

        //IM主页
        public static final String PAGER_IM_CONVERSATION_LIST = IM + "/IMConversationList";
    }


    /**
     * 事实时代模块
     */
    public static class Fact {
        /**
         * Prefix for both paths below, giving "/fact/factHome" and "/fact/factList".
         */
        private static final String FACT = "/fact";

        //事实时代主页
        public static final String PAGER_FACT_HOME = FACT + "/factHome";

        //事实时代列表
        public static final String PAGER_FACT_LIST = FACT + "/factList";
    }

    /**
     * 首页是否初始化
     */
    public static boolean isHomeListInit = false;
}
