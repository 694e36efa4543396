/*
 * Provides a static method with an empty body, usable as a no-op callback.
 */
package unnamed;

public final class NoOpActions {
    public static void doNothing() {
    }
}
