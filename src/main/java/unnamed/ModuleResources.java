package unnamed;

/**
 * Resource ids of the fact-video screens under the names the code uses, each set from the generated
 * R; their nested classes come in with those screens.
 */
public final class ModuleResources {

    public static final class id {
        // Fast lists: more houses
        public static int ivBack = R.id.ivBack;
        public static int tvTitle = R.id.tvTitle;
        public static int srlLayout = R.id.srlLayout;
        public static int rvHouseList = R.id.rvHouseList;
        public static int phvPlaceView = R.id.phvPlaceView;
        public static int rv_fact_tab = R.id.rv_fact_tab;
        public static int nsv_fact = R.id.nsv_fact;
        public static int rv_fact_list = R.id.rv_fact_list;
        public static int srl_fact = R.id.srl_fact;
        public static int tv_no_more = R.id.tv_no_more;
        public static int pv_placeholder = R.id.pv_placeholder;
        public static int player_view = R.id.player_view;
        public static int loading_line = R.id.loading_line;
        public static int seek_bar = R.id.seek_bar;
        public static int play_icon = R.id.play_icon;
        public static int error_layout = R.id.error_layout;
        public static int tab_icon = R.id.tab_icon;
        public static int tab_label = R.id.tab_label;
    }

    public static final class layout {
        // Fast lists
        public static int fast_activity_house_more = R.layout.fast_activity_house_more;
        public static int fact_fragment_fact_list = R.layout.fact_fragment_fact_list;
        public static int fact_player_view = R.layout.fact_player_view;
        public static int fact_tab_item_view = R.layout.fact_tab_item_view;
    }

    public static final class LayoutRes {
        public static int fragment_fact_home = R.layout.fragment_fact_home;
        public static int activity_fact_detail = R.layout.activity_fact_detail;
        public static int activity_fact_follow = R.layout.activity_fact_follow;
    }

    public static final class Layouts {
        public static int consultBg = R.layout.fact_view_consult_bg;
        public static int consultWd = R.layout.fact_view_consult_wd;
        public static int factDetailItemBottom = R.layout.fact_detail_item_bottom_view;
        public static int loadingLine = R.layout.fact_loading_line;
    }

    public static final class ViewIds {
        public static int tab_layout = R.id.tab_layout;
        public static int tv_follow = R.id.tv_follow;
        public static int view_pager = R.id.view_pager;
        public static int iv_back = R.id.iv_back;
        public static int fl_container = R.id.fl_container;
        public static int rv_fact_detail = R.id.rv_fact_detail;
        public static int fact_player_view = R.id.fact_player_view;
        public static int fact_bottom_view = R.id.fact_bottom_view;
        public static int iv_follow = R.id.iv_follow;
    }

    public static final class Ids {
        public static int loadingView = R.id.fact_loading_view;
        public static int houseLayout = R.id.ll_fact_house;
        public static int agentAvatar = R.id.iv_fact_agent_avatar;
        public static int agentLayout = R.id.ll_fact_agent;
        public static int agentName = R.id.tv_fact_agent_name;
        public static int satisfactionText = R.id.tv_fact_agent_satisfaction;
        public static int chatButton = R.id.tv_fact_agent_chat;
        public static int phoneButton = R.id.tv_fact_agent_phone;
        public static int serviceLayout = R.id.ll_fact_service;
        public static int emptyLayout = R.id.ll_fact_contact;
        public static int contactTitle = R.id.tv_fact_contact_title;
        public static int callButton = R.id.tv_fact_contact_call;
    }

    public static final class DrawableRes {
        public static int ic_followed = R.drawable.lists_ic_followed;
        public static int ic_unfollowed = R.drawable.lists_ic_unfollowed;
    }
}
