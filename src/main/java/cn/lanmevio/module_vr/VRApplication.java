/*
 * Application subclass that initializes ARouter after the base application's own startup, so route
 * navigation can work.
 */
package cn.lanmevio.module_vr;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

public class VRApplication extends BaseApplication {


    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
