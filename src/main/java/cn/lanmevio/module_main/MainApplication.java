package cn.lanmevio.module_main;

import cn.lanmevio.library_base.BaseApplication;

import unnamed.AppInitializer;

/**
 * Main module application
 */
public class MainApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate so the base application setup has finished first.
        AppInitializer.init(this);

    }


}
