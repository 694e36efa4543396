/*
 * Mode has the single value DEFAULT, which UpdateManager keeps in its mode field.
 */
package unnamed;

import cn.lanmevio.common.utils.UpdateAppUtil;

/**
 * 更新的网络请求（版本检查、下载apk），即 UpdateAppUtil，及更新对话框的显示方式。
 */
public class UpdateHttpManager extends UpdateAppUtil {

    /**
     * 有新版本时的提示方式：DEFAULT 弹出更新对话框
     */
    public enum Mode {
        DEFAULT
    }
}
