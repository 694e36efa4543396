package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class R2 {

    public static final class layout {
        // Map and community
        public static int view_community_details_basic = unnamed.R.layout.view_community_details_basic;
        public static int view_community_details_bottom = unnamed.R.layout.view_community_details_bottom;
        public static int view_community_details_info = unnamed.R.layout.view_community_details_info;
        public static int view_community_details_periphery = unnamed.R.layout.view_community_details_periphery;
    }

    public static final class id {
        // Map and community
        public static int cl_agent = unnamed.R.id.cl_agent;
        public static int iv_agent_avatar = unnamed.R.id.iv_agent_avatar;
        public static int iv_basic_auction_price_hint = unnamed.R.id.iv_basic_auction_price_hint;
        public static int iv_basic_icon = unnamed.R.id.iv_basic_icon;
        public static int iv_basic_market_price_hint = unnamed.R.id.iv_basic_market_price_hint;
        public static int ll_basic_consult = unnamed.R.id.ll_basic_consult;
        public static int ll_basic_container = unnamed.R.id.ll_basic_container;
        public static int ll_basic_online_list = unnamed.R.id.ll_basic_online_list;
        public static int ll_basic_price = unnamed.R.id.ll_basic_price;
        public static int ll_basic_sale = unnamed.R.id.ll_basic_sale;
        public static int tv_agent_chat = unnamed.R.id.tv_agent_chat;
        public static int tv_agent_name = unnamed.R.id.tv_agent_name;
        public static int tv_agent_phone = unnamed.R.id.tv_agent_phone;
        public static int tv_agent_satisfaction = unnamed.R.id.tv_agent_satisfaction;
        public static int tv_basic_address = unnamed.R.id.tv_basic_address;
        public static int tv_basic_build_year = unnamed.R.id.tv_basic_build_year;
        public static int tv_basic_estimate = unnamed.R.id.tv_basic_estimate;
        public static int tv_basic_online_total = unnamed.R.id.tv_basic_online_total;
        public static int tv_basic_price = unnamed.R.id.tv_basic_price;
        public static int tv_basic_title = unnamed.R.id.tv_basic_title;
        public static int tv_basic_total_houses = unnamed.R.id.tv_basic_total_houses;
        public static int tv_block = unnamed.R.id.tv_block;
        public static int tv_green_rate = unnamed.R.id.tv_green_rate;
        public static int tv_info_area = unnamed.R.id.tv_info_area;
        public static int tv_info_build_year = unnamed.R.id.tv_info_build_year;
        public static int tv_info_developer = unnamed.R.id.tv_info_developer;
        public static int tv_info_parking = unnamed.R.id.tv_info_parking;
        public static int tv_info_property_company = unnamed.R.id.tv_info_property_company;
        public static int tv_info_property_fee = unnamed.R.id.tv_info_property_fee;
        public static int tv_info_total_households = unnamed.R.id.tv_info_total_households;
        public static int tv_plot_ratio = unnamed.R.id.tv_plot_ratio;
        public static int ll_periphery_chat = unnamed.R.id.ll_periphery_chat;
        public static int map_periphery = unnamed.R.id.map_periphery;
        public static int tv_periphery_address = unnamed.R.id.tv_periphery_address;
        public static int tv_periphery_hospital = unnamed.R.id.tv_periphery_hospital;
        public static int tv_periphery_leisure = unnamed.R.id.tv_periphery_leisure;
        public static int tv_periphery_school = unnamed.R.id.tv_periphery_school;
        public static int tv_periphery_shopping = unnamed.R.id.tv_periphery_shopping;
        public static int tv_periphery_title = unnamed.R.id.tv_periphery_title;
        public static int tv_periphery_transport = unnamed.R.id.tv_periphery_transport;
    }
}
