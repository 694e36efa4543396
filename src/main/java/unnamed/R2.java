package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class R2 {

    public static final class layout {
        public static int view_community_details_periphery = unnamed.R.layout.view_community_details_periphery;
    }

    public static final class id {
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
