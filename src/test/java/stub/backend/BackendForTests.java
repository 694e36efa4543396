package stub.backend;

import com.dalnonor.http.utils.AppEnvConfig;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the backend stand-in on a free port of 127.0.0.1 before any test runs and sets the
 * setting that points AppEnvConfig at it. Surefire calls it (app/pom.xml).
 */
public class BackendForTests extends RunListener {
    /** The stand-in the tests run against (its data and signed-in users), null when the setting named another. */
    public static BackendServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty(AppEnvConfig.BACKEND_SETTING) == null) {
            server = new BackendServer(0);
            System.setProperty(AppEnvConfig.BACKEND_SETTING, server.baseUrl);
        }
    }
}
