package unnamed;

/**
 * 房源介绍详情页：HouseIntroducePresenter 的视图（介绍由上一页带来，页面不取回调）
 */
public interface HouseIntroduceView extends ActionListener {
}
