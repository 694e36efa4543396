package cn.lanmevio.module_home;

import cn.lanmevio.library_base.BaseApplication;

import unnamed.AppInitializer;

public class HomeApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // The base class setup runs first, then AppInitializer.init with this application.
        super.onCreate();
        AppInitializer.init(this);
    }
}
