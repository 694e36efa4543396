/*
 * Callbacks of UpdateManager.checkNewApp. onBefore comes first; a failed check then calls only
 * onNoUpdate.
 */
package unnamed;

import com.dalnonor.update.bean.UpdateAppBean;

/**
 * 检查新版本的结果：onBefore 在请求前，onResult 带服务器返回的版本信息（无论有无新版本），
 * onNoUpdate 在没有新版本（或检查失败）时。
 */
public interface UpdateCallback {

    void onResult(UpdateAppBean updateAppBean);

    void onNoUpdate();

    void onBefore();
}
