package unnamed;

public class RetrofitHelper{

    public <T> T getRetrofitService(Class<T> clz){
        return RetrofitManager.getInstance().create(clz);
    }

    public <T> T getApiService(Class<T> clz){
        return ApiManager.getInstance().create(clz);
    }


    public <T> void subscribeRequest(Flowable2<T> flowable, Subscriber<T> subscriber){
        // Subscription is scheduled off the UI, and the subscriber receives results on
        // UiSchedulers.mainThread().
        flowable.subscribeOn(RxSchedulers.ioThread()).subscribeOn(RxSchedulers.workerThread()).observeOn(UiSchedulers.mainThread()).subscribe(subscriber);

    }

}
