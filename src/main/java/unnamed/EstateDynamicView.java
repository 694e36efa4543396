/*
 * Every callback has an empty default body, so an implementer overrides only the ones its screen
 * uses. Any callback it leaves out does nothing when the presenter calls it.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.DynamicParaBean;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;

/**
 * 楼盘动态：主页（类型、登记）与列表（分页）共用一个 view，各自只实现自己用到的回调
 */
public interface EstateDynamicView {
    default void onCodeSent() {
    }

    default void onParamsLoaded(DynamicParaBean data) {
    }

    default void onLoadError(int code, String msg) {
    }

    default void onRequestError(int code, String msg) {
    }

    default void onSubmitSuccess() {
    }

    default void onSubmitFailed(int code, String msg) {
    }

    default void showDynamics(EstateDynamicBean dynamics) {
    }

    default void showError(int status, String msg) {
    }
}
