/*
 * Callbacks for the video detail screen, in pairs: a loaded page or its error, and a follow result
 * or its error.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.FactFollowBean;
import cn.lanmevio.module_fast.bean.HouseVideoListBean;

/**
 * 房源视频详情：HouseVideoDetailPresenter 的回调
 */
public interface HouseVideoDetailView extends ActionListener {

    void onHouseListLoaded(HouseVideoListBean result);

    void onLoadError(int code, String msg);

    void onFollowResult(FactFollowBean result);

    void onRequestError(int code, String msg);
}
