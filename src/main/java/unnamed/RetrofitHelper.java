/*
 * Gives presenters Retrofit service instances from the RetrofitManager singleton. It also
 * subscribes RxJava Flowables so that results arrive on the Android main thread.
 * getRetrofitService and getApiService have the same body.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

public class RetrofitHelper{

    public <T> T getRetrofitService(Class<T> clz){
        return RetrofitManager.getInstance().create(clz);
    }

    public <T> T getApiService(Class<T> clz){
        return RetrofitManager.getInstance().create(clz);
    }


    public <T> void subscribeRequest(Flowable<T> flowable, Subscriber<T> subscriber){
        // Subscription is scheduled off the UI, and the subscriber receives results on
        // AndroidSchedulers.mainThread().
        flowable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

}
