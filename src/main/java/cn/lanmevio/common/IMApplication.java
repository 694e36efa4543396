package cn.lanmevio.common;

import android.app.Application;

/**
 * First link of the application chain (IMApplication -> CommonApplication -> BaseApplication ->
 * each module's application). The IM SDK is started where the IM login happens: IMUtils.login
 * initialises it with the app id of the current server before it logs the user in.
 */
public class IMApplication extends Application {
}
