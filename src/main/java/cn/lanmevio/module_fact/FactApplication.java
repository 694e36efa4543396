package cn.lanmevio.module_fact;

import cn.lanmevio.library_base.BaseApplication;

import unnamed.AppInitializer;

public class FactApplication extends BaseApplication {

    /**
     * super.onCreate() runs first so base setup is done before module initialization.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.init(this);
    }
}
