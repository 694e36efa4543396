/*
 * Sends real requests through RetrofitHelper's service and its subscribeRequest. Outcome, an
 * HttpSubscriber subclass, records which callback fired and with what. call() picks a context,
 * subscribes, checks the latest dialog, waits in await() and checks the dialog again. await()
 * pumps the main looper until onError or onComplete sets done. The one test walks three failing
 * answers: a parameter added after signing (1010), an invalid login that also clears
 * UserSessionStore, and a 404 reported as 1004.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.library_widget.bean.HouseItemBean;

import com.dalnonor.http.utils.HttpBean;
import com.dalnonor.http.utils.SignUtils;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.HttpException;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/** Requests through the app's client (RetrofitHelper) to the backend stand-in and back as the app's beans. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitHelperTest {

    /** Endpoints in HouseApi's form (HouseApi comes into the build with the map stand-in its beans need). */
    interface Api {
        @FormUrlEncoded
        @POST
        Flowable<HttpBean<HouseItemBean>> fetchHouseItem(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * Built once per test instance, and api is created from it during construction, so both exist
     * before the test method runs.
     */
    private final RetrofitHelper helper = new RetrofitHelper();
    private final Api api = helper.getApiService(Api.class);

    @Test
    public void errorAnswersReachTheAppsErrorPath() {
        // a value put after signing: the server refuses it in the envelope, and HttpSubscriber fails it
        Map<String, Object> params = signed("page", 1);
        // Added after signed() computed dgf, so this value is not covered by the signature.
        params.put("pagesize", 5);
        Outcome<HouseItemBean> refused = call(api.fetchHouseItem("/app/house/search", params), false);
        assertEquals(1010, refused.failCode);
        assertNull(refused.result);

        // no valid login: errcode 1001 fails the call and signs the stored user out
        Context context = RuntimeEnvironment.getApplication();
        UserBean user = new UserBean();
        user.uid = 7;
        user.token = "expired";
        UserSessionStore.saveUser(context, user);
        assertTrue(UserSessionStore.isLoggedIn(context));
        assertEquals(1001, call(api.fetchHouseItem("api/notice/unread-summary", signed()), false).failCode);
        assertFalse(UserSessionStore.isLoggedIn(context));

        // an HTTP error is reported as a protocol error (1004), and the loading dialog closes
        Outcome<HouseItemBean> missing = call(api.fetchHouseItem("/no/such-endpoint", signed()), true);
        // Both the raw retrofit exception and the app's code are seen: error is set in onError,
        // and failCode in onFail.
        assertEquals(404, ((HttpException) missing.error).code());
        assertEquals(1004, missing.failCode);
        assertTrue(missing.loadingAtStart);
        assertFalse(missing.loadingAtEnd);
    }

    /**
     * Puts come_from and a timestamp in seconds, adds the given key/value pairs, then stores
     * SignUtils.getSign over all of them under "dgf". Only keys present at that moment are signed;
     * for example, signed("page", 1) signs {come_from=6, timestamp, page=1}. Pairs must come in
     * even numbers with String keys, or the loop throws.
     */
    private static Map<String, Object> signed(Object... pairs) {
        Map<String, Object> params = new HashMap<>();
        params.put("come_from", 6);
        params.put("timestamp", System.currentTimeMillis() / 1000);
        for (int i = 0; i < pairs.length; i += 2) {
            params.put((String) pairs[i], pairs[i + 1]);
        }
        params.put("dgf", SignUtils.getSign(params));
        return params;
    }

    /** A request through the app's own subscriber, HttpSubscriber, as the presenters use it. */
    private <T> Outcome<T> call(Flowable<HttpBean<T>> request, boolean showLoading) {
        // Only an Activity can host a dialog window, so a loading request gets a freshly set-up
        // activity; otherwise the application context is enough.
        Context context = showLoading ? Robolectric.buildActivity(Activity.class).setup().get() : RuntimeEnvironment.getApplication();
        Outcome<T> outcome = new Outcome<>(context, showLoading);
        helper.subscribeRequest(request, outcome);
        // Read straight after subscribing, before the looper is pumped, and the same dialog
        // instance is checked again once the answer is in.
        Dialog loading = ShadowDialog.getLatestDialog();
        outcome.loadingAtStart = loading != null && loading.isShowing();
        await(outcome);
        outcome.loadingAtEnd = loading != null && loading.isShowing();
        return outcome;
    }

    private static void await(Outcome<?> subscriber) {
        // Polls for at most 10000 ms. Each pass runs pending main-looper tasks so callbacks posted
        // there get delivered, and yields so the request's other threads can progress. If done is
        // still false at the deadline, the assertion fails with "no answer".
        long deadline = System.currentTimeMillis() + 10000;
        while (!subscriber.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue("no answer", subscriber.done);
    }

    /**
     * done is set only by the terminal callbacks, onError and onComplete; onSuccess and onFail
     * just record their values. The overrides call super so HttpSubscriber's own handling still
     * runs.
     */
    static class Outcome<T> extends HttpSubscriber<T> {
        T result;
        int failCode;
        Throwable error;
        boolean done;
        boolean loadingAtStart;
        boolean loadingAtEnd;

        Outcome(Context context, boolean showLoading) {
            super(context, showLoading);
        }

        @Override
        public void onSuccess(T t) {
            result = t;
        }

        @Override
        public void onFail(int errCode, String errMsg) {
            failCode = errCode;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            done = true;
        }
    }
}
