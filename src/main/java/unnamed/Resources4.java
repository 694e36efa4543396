package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class Resources4 {

    public static final class Layout2 {
        public static int activity_house_same_price_more = R.layout.activity_house_same_price_more;
        public static int activity_house_vr = R.layout.activity_house_vr;
    }

    public static final class Id {
        public static int same_price_back = R.id.same_price_back;
        public static int same_price_title = R.id.same_price_title;
        public static int same_price_house_list = R.id.same_price_house_list;
        public static int vr_agent_avatar = R.id.vr_agent_avatar;
        public static int vr_agent_call = R.id.vr_agent_call;
        public static int vr_agent_layout = R.id.vr_agent_layout;
        public static int vr_agent_name = R.id.vr_agent_name;
        public static int vr_agent_role = R.id.vr_agent_role;
        public static int vr_back = R.id.vr_back;
        public static int vr_share = R.id.vr_share;
        public static int vr_title = R.id.vr_title;
        public static int vr_web_view = R.id.vr_web_view;
    }
}
