package cn.lanmevio.library_base.base;

import android.os.Bundle;

import unnamed.BasePresenter;

/**
 * Activity with a presenter: createPresenter() makes it when the activity is created, the
 * activity attaches itself as its view (V), and detaches when it is destroyed.
 */
public abstract class BaseMVPActivity<V, P extends BasePresenter> extends BaseActivity {

    public P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Made before super.onCreate, so fragments restored there already find it.
        presenter = createPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
