package unnamed;

public final class EmptyOps {

    /**
     * Has no effect; fits wherever a no-argument action is required.
     */
    public static void noop() {
        // do nothing
    }
}
