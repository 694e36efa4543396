package unnamed;

/**
 * Resource ids of module_vr's screens under the names the code uses, each set from the generated R.
 */
public final class VrModuleR {

    public static final class layout {
        public static int vr_activity_vr = R.layout.vr_activity_vr;
        public static int vr_fragment = R.layout.vr_fragment;
        public static int vr_frament_house_list = R.layout.vr_frament_house_list;
    }

    public static final class id {
        public static int tl_vr_home_tab = R.id.tl_vr_home_tab;
        public static int vp_vr_home_content = R.id.vp_vr_home_content;
        public static int rv_vr_house_list = R.id.rv_vr_house_list;
        public static int srl_vr_house_list_refresh = R.id.srl_vr_house_list_refresh;
        public static int v_vr_house_list_placeholder = R.id.v_vr_house_list_placeholder;
    }

    public static final class mipmap {
        public static int ic_toast_error = R.mipmap.ic_toast_error;
        public static int ic_toast_success = R.mipmap.ic_toast_success;
        public static int ic_app_blank_space = R.mipmap.ic_app_blank_space;
    }

    public static final class anim {
        public static int push_bottom_in = R.anim.push_bottom_in;
        public static int push_stay = R.anim.push_stay;
    }
}
