package cn.lanmevio.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import cn.lanmevio.module_home.bean.HomeBannerBean;
import cn.lanmevio.module_home.controller.HomeV2Fragment;
import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_main.ui.main.MainActivity;

import com.dalnonor.http.utils.AppEnvConfig;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The web pages against the backend stand-in: its address, a web view's part (the page the backend
 * serves for the address it was given), and the home page's banners that open them.
 */
public final class WebScreens {

    private WebScreens() {
    }

    /** The backend stand-in's address (the app's BASE_URL and WEB_BASE_URL). */
    public static String backend() {
        return System.getProperty(AppEnvConfig.BACKEND_SETTING);
    }

    /** What the backend answers to a GET of the address (or path); fails unless it answers 200. */
    public static String get(String address) {
        return get(address, null);
    }

    /** The same with the cookies a web view sends along (CookieManager's for the address). */
    public static String get(String address, String cookies) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address.startsWith("/") ? backend() + address : address).openConnection();
            if (cookies != null) {
                connection.setRequestProperty("Cookie", cookies);
            }
            assertEquals(address, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plays the web view's part for the address it was last given: gets the page from the backend,
     * enters it into the history and reports start, progress, title and finish to the screen's
     * clients. The page's title.
     */
    public static String load(WebView webView) {
        ShadowWebView view = shadowOf(webView);
        String url = view.getLastLoadedUrl();
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(get(url));
        assertTrue(url, title.find());
        view.pushEntryToHistory(url);
        view.getWebViewClient().onPageStarted(webView, url, null);
        view.getWebChromeClient().onProgressChanged(webView, 100);
        view.getWebChromeClient().onReceivedTitle(webView, title.group(1));
        view.getWebViewClient().onPageFinished(webView, url);
        shadowOf(Looper.getMainLooper()).idle();
        return title.group(1);
    }

    /** The main screen's home tab, its banners loaded, the banner at position tapped: the screen it opens, started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tapHomeBanner(int position) throws Exception {
        MainActivity main = StartDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        HomeV2Fragment home = (HomeV2Fragment) main.fragments[MainActivity.TAB_HOME];
        assertTrue(StartDriver.waitFor(() -> home.bannerAdapter != null && home.bannerAdapter.getRealCount() > position));
        Field listener = BannerAdapter.class.getDeclaredField("mOnBannerListener");
        listener.setAccessible(true);
        ((OnBannerListener<HomeBannerBean>) listener.get(home.bannerAdapter)).OnBannerClick(home.bannerAdapter.getData(position), position);
        return StartDriver.start(StartDriver.next());
    }
}
