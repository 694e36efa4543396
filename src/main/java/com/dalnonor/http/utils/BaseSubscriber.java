package com.dalnonor.http.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscribes to one request and, when asked to, shows a loading dialog from the start until the
 * request ends with onComplete or onError. The dialog needs an Activity; with any other context
 * none is shown. Subclasses call super in each callback.
 */
public class BaseSubscriber<T> extends DisposableSubscriber<T> {
    private final Context context;
    private final boolean showLoading;
    private Dialog loading;

    public BaseSubscriber(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loading = DialogUtils.createLoadingDialog(context, "请稍后");
            loading.show();
        }
        super.onStart();
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        loading = null;
    }
}
