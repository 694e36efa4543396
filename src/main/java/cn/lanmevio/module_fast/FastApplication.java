package cn.lanmevio.module_fast;

import cn.lanmevio.library_base.BaseApplication;

import unnamed.AppInitializer;

/**
 * 应用Application类
 */
public class FastApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Call super first so BaseApplication setup finishes before AppInitializer.init receives
        // this.
        super.onCreate();
        AppInitializer.init(this);
    }

}
