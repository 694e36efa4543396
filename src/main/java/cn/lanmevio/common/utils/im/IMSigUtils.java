/*
 * Supplies the signature the IM login needs, checking a static in-memory copy first, then
 * SharedPreferences, and only then the server. A fetched value is written to both layers, and
 * clearUserSig empties both so the next lookup falls through to the network. The single instance
 * holds one listener, replaced on every getUserSig call, which receives the value at once or when
 * the request succeeds; it is not called when the request fails or is skipped.
 */
package cn.lanmevio.common.utils.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import unnamed.UserSessionStore;

import com.dalnonor.http.utils.HttpBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;
import unnamed.RetrofitManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class IMSigUtils {
    /**
     * 获取腾讯云IM sig
     */
    public interface IIMSigAPI {
        String API_IM_SIG_URL = "/api/im/sig";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<String>> getUserSig(@Url String url, @FieldMap Map<String, Object> params);

    }

    private static IMSigUtils mInstance;
    /**
     * Read when the response arrives, so the answer goes to whichever listener the latest
     * getUserSig call set.
     */
    private OnUserSigListener mOnUserSigListener;
    private static String mSig;

    private IMSigUtils() {

    }

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * building an instance.
     */
    public static IMSigUtils getInstance() {
        if (mInstance == null) {
            synchronized (IMSigUtils.class) {
                if (mInstance == null) {
                    mInstance = new IMSigUtils();
                }
            }
        }
        return mInstance;
    }

    private <T> T getRequest(Class<T> service) {
        return RetrofitManager.getInstance().create(service);
    }

    private <T> void toSubscriber(Flowable<T> o, Subscriber<T> s) {
        // Work runs off the main thread and results are delivered on the Android main thread, so
        // subscriber callbacks may touch UI.
        o.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }


    //请求sig
    private void requestUserSig(Context context) {
        // With no logged-in user no request is made and the listener is never called.
        if (!UserSessionStore.isLoggedIn(context)) {
            return;
        }
        HttpBaseParamsMap mParamsMap = new HttpBaseParamsMap(context, IIMSigAPI.API_IM_SIG_URL);
        // The prefix matches the "userp_" that IMUtils puts before the user id at login.
        mParamsMap.put("prefix", "userp_");
        mParamsMap.sign();
        toSubscriber(getRequest(IIMSigAPI.class).getUserSig(IIMSigAPI.API_IM_SIG_URL, mParamsMap),
                new HttpSubscriber<String>(context, false) {
                    @Override
                    public void onSuccess(String t) {
                        super.onSuccess(t);
                        // An empty body stores nothing and leaves the listener uncalled.
                        if (TextUtils.isEmpty(t)) {
                            return;
                        }
                        IMSigUtils.this.setUserSig(context, t);
                        if (mOnUserSigListener == null) {
                            return;
                        }
                        mOnUserSigListener.onSig(mSig);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                    }
                });
    }

    //存储sig
    private void setUserSig(Context context, String sig) {
        // The memory copy is set even when empty, but only a non-empty value reaches disk.
        mSig = sig;
        if (TextUtils.isEmpty(mSig)) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(VALUE_STRING_IM_SP,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(VALUE_STRING_IM_USER_SIG_KEY, mSig);
        // commit writes synchronously, so the value is on disk before the listener runs.
        editor.commit();
    }

    public static String VALUE_STRING_IM_SP = "im_sp";
    public static String VALUE_STRING_IM_USER_SIG_KEY = "im_user_sig";

    //清除sig
    public void clearUserSig(Context context) {
        mSig = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(VALUE_STRING_IM_SP,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(VALUE_STRING_IM_USER_SIG_KEY);
        editor.commit();
    }

    //获取sig
    public void getUserSig(Context context, OnUserSigListener mOnUserSigListener) {
        if (context == null) {
            return;
        }
        this.mOnUserSigListener = mOnUserSigListener;
        if (!TextUtils.isEmpty(mSig)) {
            if (this.mOnUserSigListener == null) {
                return;
            }
            this.mOnUserSigListener.onSig(mSig);
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(VALUE_STRING_IM_SP,
                Context.MODE_PRIVATE);
        // The "" default makes a missing entry and an empty stored one both fall through to the
        // network request.
        mSig = sharedPreferences.getString(VALUE_STRING_IM_USER_SIG_KEY, "");
        if (TextUtils.isEmpty(mSig)) {
            requestUserSig(context);
            return;
        }
        if (this.mOnUserSigListener == null) {
            return;
        }
        this.mOnUserSigListener.onSig(mSig);
    }


    public interface OnUserSigListener {
        void onSig(String sig);
    }

}
