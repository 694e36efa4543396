package unnamed;

/**
 * Resource ids under the names the code uses, each set from the generated R.
 */
public final class DrawableResources {

    // new houses
    public static final class drawable {
        public static int ic_launcher = R.drawable.newhouse_ic_free_car;
    }
}
