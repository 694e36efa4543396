package unnamed;

import cn.lanmevio.common.utils.PreferencesUtils;

/**
 * PreferencesUtils under the name its caller uses.
 */
public class SpUtils extends PreferencesUtils {
}
