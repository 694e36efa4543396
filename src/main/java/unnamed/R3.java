package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class R3 {

    public static final class dimen {
        // Map and community
        public static int basic_corner_radius = R.dimen.map_basic_corner_radius;
        public static int basic_shadow_radius = R.dimen.map_basic_shadow_radius;
    }

    public static final class drawable {
        // Map and community
        public static int default_avatar = R.drawable.map_ic_avatar;
    }
}
