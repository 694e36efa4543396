/*
 * Runs the same checks over every page class in PAGES. Each page is built under Robolectric from
 * an intent that carries the url under both web_url_key and url plus a title, and its WebView is
 * found by a depth-first search of the decor view. Each page must load that url and register a
 * JSCommonInterface bridge. All pages but HomeBannerWebActivity and LoginAgreementWebActivity must
 * load links on the site's own base url in place and send other sites to an ACTION_VIEW intent.
 * Two further tests check the Qualifications page's title icons as set by the bridge, and the full
 * screen page's close button.
 */
package cn.lanmevio.common.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.lanmevio.common.utils.JSCommonInterface;
import unnamed.WebUrlConfig;

/** Every web page screen loads the address it is started with and hands the page the app's bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    private static final String URL = "https://m.example.test/page/7";

    /**
     * A raw Class array needs this unchecked conversion to the wildcard element type.
     */
    @SuppressWarnings("unchecked")
    private static final Class<? extends Activity>[] PAGES = new Class[]{
            WikiWebActivity.class, EncyclopediasWebActivity.class, EvaluationWebActivity.class,
            FullScreenWebActivity.class, HomeBannerWebActivity.class, LoginAgreementWebActivity.class,
            PromoteWebActivity.class, QualificationsWebActivity.class, SchoolWebActivity.class,
            TaxationWebActivity.class};

    @Test
    public void eachPageLoadsItsUrlWithTheBridge() {
        for (Class<? extends Activity> page : PAGES) {
            // The url goes under both keys so that one intent serves every page class.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), page)
                    .putExtra("web_url_key", URL).putExtra("url", URL).putExtra("web_title_key", "页面");
            Activity activity = Robolectric.buildActivity(page, intent).setup().get();
            WebView webView = findWebView(activity.getWindow().getDecorView());
            // The page's simple name is the assertion message, so a failure names the page.
            assertEquals(page.getSimpleName(), URL, shadowOf(webView).getLastLoadedUrl());
            assertTrue(page.getSimpleName(),
                    shadowOf(webView).getJavascriptInterface(JSCommonInterface.METHOD_NAME) instanceof JSCommonInterface);
        }
    }

    @Test
    public void thePagesOpenTheirOwnLinksInThemselvesAndOtherSitesInTheBrowser() {
        String own = WebUrlConfig.BASE_URL + "/page/7"; // the site's own, as the app opens these pages
        for (Class<? extends Activity> page : PAGES) {
            // These two pages are skipped in this test only.
            if (page == HomeBannerWebActivity.class || page == LoginAgreementWebActivity.class) continue;
            Activity activity = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)
                    .putExtra("web_url_key", own).putExtra("web_title_key", "页面")).setup().get();
            WebView webView = findWebView(activity.getWindow().getDecorView());
            // A link on the page's own site loads in the same WebView.
            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, own + "/more");
            assertEquals(page.getSimpleName(), own + "/more", shadowOf(webView).getLastLoadedUrl());

            shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://other.example.test/x");
            // A link to another site leaves the last loaded url unchanged and starts an
            // ACTION_VIEW intent for that link instead.
            assertEquals(page.getSimpleName(), own + "/more", shadowOf(webView).getLastLoadedUrl());
            Intent browser = shadowOf(activity).getNextStartedActivity();
            assertEquals(page.getSimpleName(), Intent.ACTION_VIEW + " https://other.example.test/x", browser.getAction() + " " + browser.getData());
        }
    }

    @Test
    public void thePageSwitchesTheQualificationsTitleIcons() {
        QualificationsWebActivity activity = Robolectric.buildActivity(QualificationsWebActivity.class,
                QualificationsWebActivity.newIntent(RuntimeEnvironment.getApplication(), URL, "资质")).setup().get();
        JSCommonInterface bridge = (JSCommonInterface) shadowOf(activity.webView).getJavascriptInterface(JSCommonInterface.METHOD_NAME);
        // The right icon starts hidden.
        assertEquals(View.GONE, activity.titleView.rightIcon.getVisibility());

        bridge.updateTitleButton(3); // both icons
        // A bridge call takes effect only after the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.titleView.leftIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.titleView.rightIcon.getVisibility());

        bridge.updateTitleButton(1); // the right one only
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.titleView.leftIcon.getVisibility());
        assertEquals(View.VISIBLE, activity.titleView.rightIcon.getVisibility());
    }

    @Test
    public void theFullScreenPagesCloseButtonClosesItAfterALink() {
        FullScreenWebActivity activity = Robolectric.buildActivity(FullScreenWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FullScreenWebActivity.class).putExtra(FullScreenWebActivity.WEB_URL_KEY, URL)).setup().get();
        // With two history entries, the close button still finishes the screen instead of going
        // back a page.
        shadowOf(activity.webView).pushEntryToHistory(URL);
        shadowOf(activity.webView).pushEntryToHistory(URL + "/more");
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    private static WebView findWebView(View view) {
        // Depth-first: returns the first WebView found, or null when the tree holds none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
