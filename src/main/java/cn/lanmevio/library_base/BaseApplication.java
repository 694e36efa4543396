package cn.lanmevio.library_base;

import android.util.Log;

import java.lang.reflect.Method;

import cn.lanmevio.common.CommonApplication;

/**
 * The modules' application. Before the common start initialises ARouter, it hands ARouter every
 * route table by class name, as ARouter's register plugin does in a Gradle build: without the
 * plugin ARouter looks for them by scanning the APK's dex, which a run on the JVM has not.
 */
public class BaseApplication extends CommonApplication {

    /** ARouter's own tables, then one Root (and Providers where a module has them) per module. */
    public static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$modulemain",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$modulehome",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$modulefast",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$modulefast",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$modulefact",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$modulefact",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$modulemy",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleim",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$moduleclock",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$modulevr",
    };

    @Override
    public void onCreate() {
        registerRouteTables();
        super.onCreate();
    }

    /**
     * Registers each table through ARouter's own entry for them (LogisticsCenter.register, the
     * method the plugin's generated calls go to). A table whose module is not in the build is
     * skipped.
     */
    public static void registerRouteTables() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException e) {
                    Log.w("BaseApplication", "route table not in the build: " + table);
                    continue;
                }
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter has no register entry for route tables", e);
        }
    }
}
