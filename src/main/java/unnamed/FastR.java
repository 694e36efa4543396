package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class FastR {

    public static final class layout {
        public static int activity_entrusted_disposal = R.layout.activity_entrusted_disposal;
    }

    public static final class id {
        public static int back_button = R.id.back_button;
        public static int help_button = R.id.help_button;
        public static int community_text = R.id.community_text;
        public static int area_edit = R.id.area_edit;
        public static int price_text = R.id.price_text;
        public static int bound_phone_layout = R.id.bound_phone_layout;
        public static int bound_phone_text = R.id.bound_phone_text;
        public static int switch_to_code_button = R.id.switch_to_code_button;
        public static int code_login_layout = R.id.code_login_layout;
        public static int phone_edit = R.id.phone_edit;
        public static int code_edit = R.id.code_edit;
        public static int send_code_button = R.id.send_code_button;
        public static int tips_layout = R.id.tips_layout;
        public static int recycler_view = R.id.recycler_view;
        public static int close_tips_button = R.id.close_tips_button;
        public static int submit_button = R.id.submit_button;
    }
}
