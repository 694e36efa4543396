package unnamed;

/**
 * Resource ids of module_home's views under the names the code uses, each set from the generated R.
 */
public final class HomeR {

    public static final class layout {
        public static int search_character_item = R.layout.search_character_item;
    }

    public static final class id {
        public static int character_icon = R.id.character_icon;
        public static int character_title = R.id.character_title;
        public static int character_labels = R.id.character_labels;
    }
}
