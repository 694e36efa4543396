package cn.lanmevio.module_my;

import cn.lanmevio.library_base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // The base application setup runs before ARouter.init.
        super.onCreate();
        ARouter.init(this);
    }
}
