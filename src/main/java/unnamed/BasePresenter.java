package unnamed;

/**
 * Base of the presenters. A screen attaches itself as the view when it is created and detaches
 * when it is destroyed, so getView() returns null once the screen has gone and a reply that
 * arrives later is dropped by the callbacks that check it.
 */
public class BasePresenter<V> extends RetrofitHelper {

    public V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
