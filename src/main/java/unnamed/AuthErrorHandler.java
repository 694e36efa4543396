package unnamed;

/**
 * LoginHelper under the name its callers use.
 */
public class AuthErrorHandler extends LoginHelper {

    public static void handle() {
        toLogin();
    }
}
