package unnamed;

/**
 * 关注服务号：页面是静态的二维码，没有请求
 */
public class OfficialAccountPresenter extends BasePresenter<OfficialAccountView> {
}
