package unnamed;

import cn.lanmevio.library_widget.bean.HouseScoreReportDataBean;
import cn.lanmevio.library_widget.bean.HouseScoreReportDetailDataBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

/**
 * 房屋值拍测评：HouseScoreDetailPresenter 的回调
 */
public interface IHouseScoreDetailView extends ActionListener {

    void showReport2(HouseScoreReportDataBean data);

    void showReportDetail2(HouseScoreReportDetailDataBean data);

    void showBanner(PictureBannerBean data);

    /** The report could not be had (its error code picks the placeholder or the retry layout). */
    void showError(int errorCode, String msg);

    /** The report's details could not be had. */
    void showApiError(int code, String message);

    /** The pictures could not be had; the report shows without them. */
    void onWarning(int warnCode, String msg);
}
