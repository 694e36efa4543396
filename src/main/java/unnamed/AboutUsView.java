/*
 * Callbacks a presenter gives the 关于我们 screen: setup and errors.
 */
package unnamed;

/**
 * 关于我们：页面只显示其布局
 */
public interface AboutUsView extends ActionListener {

    void initData();

    void onError(int code, String message);
}
