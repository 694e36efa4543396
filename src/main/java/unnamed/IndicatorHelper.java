package unnamed;

/**
 * Helper that CustomTabLayout keeps a field of; its tabs draw their own indicator, so nothing is
 * called on it.
 */
public class IndicatorHelper {
}
