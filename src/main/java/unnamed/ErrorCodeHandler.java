package unnamed;

/**
 * LoginHelper under the name its callers use.
 */
public class ErrorCodeHandler extends LoginHelper {

    public static void handle() {
        toLogin();
    }
}
