/*
 * Builds the OkHttp client and the Retrofit instance once, in the private constructor, and hands
 * out services from that instance. The synchronized getInstance lets only one instance be built,
 * even across threads.
 */
package unnamed;

import com.dalnonor.http.utils.AppEnvConfig;
import com.dalnonor.http.utils.HttpHeaderENV;
import com.dalnonor.http.utils.HttpHeaderToken;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client, made on first use: OkHttp adding the common headers (env, token) to
 * every request, Retrofit on AppEnvConfig.BASE_URL with Gson and RxJava 2 calls.
 */
public class RetrofitManager {
    private static RetrofitManager instance;

    private final OkHttpClient client;
    private final Retrofit retrofit;

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    private RetrofitManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (HttpHeaderENV.value != null) {
                        request.header(HttpHeaderENV.HEADER, HttpHeaderENV.value);
                    }
                    if (HttpHeaderToken.value != null) {
                        request.header(HttpHeaderToken.HEADER, HttpHeaderToken.value);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(AppEnvConfig.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Returns the same client, with its headers and timeouts.
     */
    public OkHttpClient client() {
        return client;
    }
}
