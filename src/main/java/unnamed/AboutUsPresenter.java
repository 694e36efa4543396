package unnamed;

/**
 * 关于我们：页面只显示其布局，没有请求
 */
public class AboutUsPresenter extends BasePresenter<AboutUsView> {
}
