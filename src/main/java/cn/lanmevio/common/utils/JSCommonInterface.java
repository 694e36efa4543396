/*
 * Links the app and a WebView page in both directions. Unannotated methods run page functions
 * through loadUrl or evaluateJavascript, or push the stored user into localStorage, sessionStorage
 * and cookies. Methods marked @JavascriptInterface are called from the page and forward to
 * JSListener. Each of them does nothing when no listener was given.
 */
package cn.lanmevio.common.utils;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.lanmevio.common.utils.user.UserBean;
import unnamed.UserSessionStore;

import com.google.gson.Gson;

public class JSCommonInterface {

    /**
     * Same text as the window.lanmevio object that the script in getStorage calls.
     */
    public static final String METHOD_NAME = "lanmevio";
    private JSListener mJSListener;

    public JSCommonInterface(JSListener jsListener) {
        mJSListener = jsListener;
    }

    //通知h5调起登录框
    public void appFun(WebView wv) {
        // A "javascript:" URL runs the code in the page that is loaded now, so the page must
        // define window.appFun.
        wv.loadUrl("javascript: window.appFun()");
    }

    //通知h5调起其他跳转
    public void appFunLeft(WebView wv) {
        wv.loadUrl("javascript: window.appFunLeft()");
    }

    //通知h5调起其他跳转
    public void appFunRight(WebView wv) {
        wv.loadUrl("javascript: window.appFunRight()");
    }

    //通知h5调起返回
    public void appFunBack(WebView wv) {
        wv.loadUrl("javascript: window.appHandlePrev()");
    }

    /**
     * 储存type为Android
     */
    public void setAppTypeToSessionStorage(WebView wv) {
        // The null callback means the script's result is ignored.
        wv.evaluateJavascript("window.sessionStorage.setItem('app_type','Android');", null);
    }

    /**
     * 获取local_storage值
     */
    public void getStorage(WebView wv) {
        // Reads agent_id from the page's localStorage and passes it to appJump2 on the
        // window.lanmevio object.
        wv.loadUrl("javascript:(function(){ var localStorage = window.localStorage; var agent_id = localStorage.getItem('agent_id');" +
                "window.lanmevio.appJump2(agent_id)})()");
    }

    /**
     * app调用判断是否登陆
     *
     * @param wv
     */
    public void quizFun(WebView wv) {
        wv.loadUrl("javascript: window.quizFun()");
    }

    /**
     * app调用后返回登录状态
     *
     * @param wv
     */
    public void loginResult(Context context, WebView wv) {
        // Gson output is placed directly in the call as a JavaScript literal; with no stored user,
        // Gson gives null, so the page receives loginResult(null).
        UserBean userInfo = UserSessionStore.getUser(context);
        String userJson = new Gson().toJson(userInfo);
        wv.loadUrl("javascript: window.loginResult(" + userJson + ")");
    }

    //app调用后返回分享key值
    public void shareFun(WebView wv) {
        wv.loadUrl("javascript: window.shareFun()");
    }

    /**
     * 向localStorage中存入用户信息
     *
     * @param webView
     */
    public void setUserToLocalStorage(Context context, WebView webView) {
        // app_type is written first, so it is set even when no user is stored and the method
        // returns early.
        setAppTypeToSessionStorage(webView);
        UserBean userInfo = UserSessionStore.getUser(context);
        if (userInfo == null) return;
        // Each value is JSON-encoded first, so string fields are stored with their double quotes;
        // a nickname Tom is stored as the seven characters "Tom" including the quotes, while
        // numbers are stored bare.
        webView.evaluateJavascript("window.localStorage.setItem('parent_agent_id','" + new Gson().toJson(userInfo.parent_agent_id) + "');", null);
        webView.evaluateJavascript("window.localStorage.setItem('agent_id','" + new Gson().toJson(userInfo.agent_id) + "');", null);
        webView.evaluateJavascript("window.localStorage.setItem('name','" + new Gson().toJson(userInfo.nickname) + "');", null);
        webView.evaluateJavascript("window.localStorage.setItem('agent_name','" + new Gson().toJson(userInfo.agent_name) + "');", null);
        webView.evaluateJavascript("window.localStorage.setItem('role_name','" + new Gson().toJson(userInfo.role_name) + "');", null);
        webView.evaluateJavascript("window.localStorage.setItem('head_img','" + new Gson().toJson(userInfo.head_url) + "');", null);
        webView.evaluateJavascript("window.localStorage.setItem('phone','" + new Gson().toJson(userInfo.phone) + "');", null);
        // The whole user object is stored as JSON text under the key userInfo.
        webView.evaluateJavascript("window.localStorage.setItem('userInfo','" + new Gson().toJson(userInfo) + "');", null);
    }


    /**
     * 在任意域名下保持登录态 并存储userInfo
     *
     * @param url
     */
    public void setTokenToCookie(Context context, String url) {
        // With no user, the cookies "token=" and "app_agent_id=" are still set, with empty values,
        // replacing earlier values for that url.
        String tokenStr = "token=";
        String agentIdStr = "app_agent_id=";
        UserBean userInfo = UserSessionStore.getUser(context);
        if (userInfo != null) {
            tokenStr += UserSessionStore.getToken(context);
            agentIdStr += userInfo.agent_id;
        }
        // setAcceptCookie(true) turns on cookies for the app's WebViews, and
        // CookieSyncManager.sync flushes the three cookies to storage.
        CookieSyncManager.createInstance(context);
        //在任意域名下保持登录态 并存储userInfo
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, tokenStr);//token
        cookieManager.setCookie(url, "app_type=Android");//app_type
        cookieManager.setCookie(url, agentIdStr);//app_agent_id
        CookieSyncManager.getInstance().sync();
    }

    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    /**
     * 网页调用APP 跳转
     */
    @JavascriptInterface
    public void appJump(int type) {
        // Only types 1, 3 and 4 are handled; any other value, such as 2, does nothing.
        if (mJSListener == null) return;
        if (type == 1) {
            mJSListener.jumpLogin();
        } else if (type == 3) {
            mJSListener.jumpCommunityList();
        } else if (type == 4) {
            mJSListener.jumpAgentsList();
        }
    }

    @JavascriptInterface
    public void share(String title, String shareImg, String shareUrl, String description) {
        if (mJSListener == null) return;
        // Writes every share field to the log at error level under the tag "okhttp" before
        // forwarding them.
        Log.e("okhttp", "title=" + title + "\n" +
                "shareImg=" + shareImg + "\n" +
                "shareUrl=" + shareUrl+"\n" +
                "description=" + description);
        mJSListener.share(title, shareImg, shareUrl, description);
    }

    @JavascriptInterface
    public void updateTitleButton(int titleMode) {
        if (mJSListener == null) return;
        mJSListener.updateTitleButton(titleMode);
    }

    @JavascriptInterface
    public void jumpHouseList() {
        if (mJSListener == null) return;
        mJSListener.jumpHouseList();
    }

    @JavascriptInterface
    public void jumpALetter() {
        if (mJSListener == null) return;
        mJSListener.jumpALetter();
    }

    @JavascriptInterface
    public void jumpCommunityDetails(long communityId,long newHouseId) {
        if (mJSListener == null) return;
        mJSListener.jumpCommunityDetails(communityId,newHouseId);
    }

    @JavascriptInterface
    public void jumpHouseDetails(long houseId) {
        if (mJSListener == null) return;
        mJSListener.jumpHouseDetails(houseId);
    }

    @JavascriptInterface
    public void jumpNewHouseDetails(long houseId, String idCode) {
        if (mJSListener == null) return;
        mJSListener.jumpNewHouseDetails(houseId, idCode);
    }

    @JavascriptInterface
    public void jumpCustomerService() {
        if (mJSListener == null) return;
        mJSListener.jumpCustomerService();
    }

    @JavascriptInterface
    public void jumpQualityHouse() {
        if (mJSListener == null) return;
        mJSListener.jumpQualityHouse();
    }

    /**
     * The int that the page passes is widened to long for the listener.
     */
    @JavascriptInterface
    public void consultHouseDetail(int houseId) {
        if (mJSListener == null) return;
        mJSListener.consultHouseDetail(houseId);
    }

    public interface JSListener {
        void share(String title, String shareImg, String shareUrl, String description);

        void jumpLogin();

        void jumpCommunityList();

        void jumpAgentsList();

        void updateTitleButton(int titleMode);

        void jumpHouseList();

        void jumpALetter();

        void jumpCommunityDetails(long communityId, long newHouseId);

        void jumpHouseDetails(long houseId);

        void jumpQualityHouse();

        void jumpNewHouseDetails(long id, String idCode);

        void jumpCustomerService();

        void consultHouseDetail(long houseId);
    }
}
