/*
 * Deprecated callback pair for showing and hiding a loading indicator.
 */
package unnamed;

/**
 * 加载接口
 */
@Deprecated
public interface LoadingListener {
    public void showLoading();

    public void hideLoading();
}
