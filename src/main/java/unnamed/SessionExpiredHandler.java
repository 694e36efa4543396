package unnamed;

/**
 * LoginHelper under the name its callers use.
 */
public class SessionExpiredHandler extends LoginHelper {

    public static void handle() {
        toLogin();
    }

    public static void handleSessionExpired() {
        toLogin();
    }
}
