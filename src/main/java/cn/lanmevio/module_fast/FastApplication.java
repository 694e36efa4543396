package cn.lanmevio.module_fast;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 应用Application类
 */
public class FastApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Call super first so BaseApplication setup finishes before ARouter.init receives
        // this.
        super.onCreate();
        ARouter.init(this);
    }

}
