/*
 * Application class that runs the base setup first, then initialises ARouter with this
 * application.
 */
package cn.lanmevio.module_fact;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

public class FactApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
    }
}
