package unnamed;

/**
 * LoginHelper under the name its callers use.
 */
public class LoginExpiredHandler extends LoginHelper {

    public static void handle() {
        toLogin();
    }
}
