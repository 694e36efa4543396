package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class CommonResources {

    public static final class Ids {
        public static int streetListEmptyBackground = R.color.widget_street_list_empty_bg;
    }

    public static final class StringRes {
        public static int agent_avatar_placeholder = R.drawable.widget_avatar_placeholder;
    }
}
