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
    }

    public static final class layout {
        // Fast lists
        public static int fast_activity_house_more = R.layout.fast_activity_house_more;
    }
}
