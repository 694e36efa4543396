/*
 * Sends the session request and passes its outcome to the attached SplashView. requestSession
 * builds the common parameter map for the session path, signs it, and posts it as a form through
 * the Retrofit interface declared here. The success and failure callbacks forward the bean, or the
 * error code and message, to the view, but only while a view is still attached.
 */
package unnamed;

import android.content.Context;

import cn.lanmevio.common.utils.HttpBaseParamsMap;
import cn.lanmevio.common.utils.http.HttpSubscriber;
import cn.lanmevio.module_main.bean.SessionBean;

import com.dalnonor.http.utils.HttpBean;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class SplashPresenter extends BasePresenter<SplashView> {

    public interface ISplashHttpAPI {

        String SESSION_URL = "base/session";

        @FormUrlEncoded
        @POST
        Flowable<HttpBean<SessionBean>> requestSession(@Url String url, @FieldMap Map<String, Object> params);
    }

    /**
     * 请求会话：带上已保存的 session_id（HttpBaseParamsMap 会放入），服务器认得就沿用，否则分配新的
     */
    @SuppressWarnings("unchecked")
    public void requestSession(Context context, boolean isDialog) {
        HttpBaseParamsMap params = new HttpBaseParamsMap(context, ISplashHttpAPI.SESSION_URL);
        // Signing comes after the map is built and before the map is handed to Retrofit.
        params.sign();

        subscribeRequest(getRetrofitService(ISplashHttpAPI.class).requestSession(ISplashHttpAPI.SESSION_URL, params), new HttpSubscriber<SessionBean>(context, isDialog) {
            @Override
            public void onSuccess(SessionBean sessionBean) {
                super.onSuccess(sessionBean);
                // The view may already be detached when the response arrives.
                if (getView() != null) {
                    getView().onSessionResult(sessionBean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);
                if (getView() != null) {
                    getView().onRequestError(code, msg);
                }
            }
        });
    }
}
