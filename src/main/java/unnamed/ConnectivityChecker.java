package unnamed;

/**
 * NetworkUtils (network state) under the name its caller uses.
 */
public class ConnectivityChecker extends NetworkUtils {
}
