package cn.lanmevio.module_my;

import cn.lanmevio.library_base.BaseApplication;

import unnamed.AppInitializer;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // The base application setup runs before AppInitializer.init.
        super.onCreate();
        AppInitializer.init(this);
    }
}
