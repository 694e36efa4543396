package cn.lanmevio.module_home;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

public class HomeApplication extends BaseApplication {
    @Override
    public void onCreate() {
        // The base class setup runs first, then ARouter.init with this application.
        super.onCreate();
        ARouter.init(this);
    }
}
