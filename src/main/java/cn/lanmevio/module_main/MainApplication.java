/*
 * Initialises ARouter right after the base application setup, before any activity can request
 * path-based navigation.
 */
package cn.lanmevio.module_main;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Main module application
 */
public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);

    }


}
