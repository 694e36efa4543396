package cn.lanmevio.library_base.base;

import android.os.Bundle;

import unnamed.BaseFragment;
import unnamed.BasePresenter;

/**
 * Fragment with a presenter: createPresenter() makes it when the fragment is created, the
 * fragment attaches itself as its view (V), and detaches when it is destroyed.
 */
public abstract class BaseMVPFragment<V, P extends BasePresenter> extends BaseFragment {

    public P presenter;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
