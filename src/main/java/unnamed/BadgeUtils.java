package unnamed;

/**
 * 桌面角标：only Huawei launchers take the count through the badge content provider here.
 */
public class BadgeUtils {

    public static boolean isBadgeSupported() {
        return RomUtils.isHuawei();
    }
}
