/*
 * Sets process-wide defaults when the class loads and tracks live activities for the application.
 * The static block installs SmartRefreshLayout creators for a classic header and footer, so
 * refresh layouts created afterward get these styles and Chinese labels. onCreate publishes the
 * singleton, registers this object for activity lifecycle callbacks, then starts ARouter and the
 * Umeng and WeChat sharing configuration. Activities are pushed when created and removed when
 * destroyed, so the stack holds live activities in creation order.
 */
package cn.lanmevio.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Stack;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import unnamed.ContextFactory;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class CommonApplication extends IMApplication implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until onCreate runs, because it is assigned there rather than in a constructor or the
     * static block.
     */
    public static CommonApplication instance;

    static {
        //声明SmartRefreshLayout的Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                //设置整体布局的主题颜色与背景颜色
                layout.setPrimaryColorsId(android.R.color.transparent, android.R.color.black);
                //使用经典样式
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                // These fields are static, so each call resets the release, refreshing and
                // finished labels for every ClassicsHeader, not only the one returned.
                ClassicsHeader.REFRESH_HEADER_RELEASE = "松开立即刷新";
                ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
                ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
                classicsHeader.setTimeFormat(new SimpleDateFormat("最后更新： MM-dd HH:mm", Locale.CHINA));
                return classicsHeader;
            }
        });
        //设置全局的 Footer 构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new ContextFactory() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context).setDrawableSize(20.0F);
                // A zero finish duration means the footer holds its finished state for no time.
                classicsFooter.setFinishDuration(0);
                // Static like the header labels, so this sets the no-more-data text for every
                // ClassicsFooter.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多了～";
                return classicsFooter;
            }
        });
    }

    //保存activity
    public Stack<Activity> activityStack = new Stack<>();

    public static CommonApplication getInstance() {
        return instance;
    }

    /**
     * Returns the most recently created activity that is not yet destroyed; Stack.lastElement
     * throws NoSuchElementException when the stack is empty, for example before any activity is
     * created.
     */
    public Activity getTopActivity() {
        return activityStack.lastElement();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Without this registration the callbacks below never fire and activityStack stays empty.
        registerActivityLifecycleCallbacks(this);
        ARouter.init(this);
        // Umeng pre-initialization with an app key and channel, then WeChat app credentials and
        // the FileProvider authority used when sharing files to WeChat.
        UMConfigure.preInit(this, "UMENG_APP_KEY_PLACEHOLDER", "lanmevio");
        PlatformConfig.setWeixin("WX_APP_ID_PLACEHOLDER", "WX_APP_SECRET_PLACEHOLDER");
        PlatformConfig.setWXFileProvider("cn.lanmevio.hhfp.image.provider");
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // A recreated activity is a new object, so it gets its own new entry.
        activityStack.push(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Stack.remove drops the first matching entry wherever it sits, so destroying an activity
        // below the top keeps the rest in order.
        activityStack.remove(activity);
    }

}
