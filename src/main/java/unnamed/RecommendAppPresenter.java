package unnamed;

/**
 * 推荐APP：页面是静态的二维码，没有请求
 */
public class RecommendAppPresenter extends BasePresenter<RecommendAppView> {
}
