package unnamed;

import cn.lanmevio.common.utils.PreferencesUtils;

/**
 * PreferencesUtils under the name its callers use.
 */
public class PreferenceUtils extends PreferencesUtils {
}
