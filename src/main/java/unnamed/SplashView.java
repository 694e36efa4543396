package unnamed;

import cn.lanmevio.module_main.bean.SessionBean;

/**
 * 启动页：会话请求的结果
 */
public interface SplashView {

    /**
     * 服务器分配（或确认）的会话
     */
    void onSessionResult(SessionBean t);

    /**
     * 请求失败：错误码、说明
     */
    void onRequestError(int type, String error);
}
