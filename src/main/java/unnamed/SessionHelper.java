package unnamed;

/**
 * LoginHelper under the name its caller uses.
 */
public class SessionHelper extends LoginHelper {

    public static void clearSession() {
        toLogin();
    }
}
