package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class HomeResources {

    public static final class Id {
        public static int houseMenu = R.id.houseMenu;
    }

    public static final class Layout {
        public static int fragmentHouseListNew = R.layout.fragment_house_list_new;
    }
}
