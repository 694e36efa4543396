/*
 * Callbacks for the internal house detail screen, in success and error pairs: pictures, house
 * details, survey titles, survey lists, deleting a survey, following and setting a reminder.
 * Survey titles, lists and deletion each have their own error method, so each can be handled
 * alone.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsSurveyBean;
import cn.lanmevio.module_fast.bean.InternalHouseDetailsBean;
import cn.lanmevio.module_fast.bean.InternalHouseSurveyTitleBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import java.util.List;

/**
 * 内部房源详情（含尽调）：InternalHouseDetailsPresenter 的回调
 */
public interface IInternalHouseDetailsView extends ActionListener {

    void onPictureBannerSuccess(PictureBannerBean bean);

    void onPictureBannerError(int code, String msg);

    void onHouseDetailsSuccess(InternalHouseDetailsBean details);

    void onHouseDetailsError(int code, String msg);

    void onSurveyTitleSuccess(InternalHouseSurveyTitleBean bean);

    void onSurveyTitleError(int code, String msg);

    /**
     * The items arrive with the type of survey list they belong to.
     */
    void onSurveyListSuccess(int type, List<HouseDetailsSurveyBean> items);

    void onSurveyListError(int code, String msg);

    /** A survey record was deleted: the titles and the lists are asked for again. */
    void onSurveyChanged();

    void onDeleteSurveyError(int code, String msg);

    void onFollowSuccess(FollowResultBean bean);

    void onFollowError(int code, String msg);

    void onRemindSuccess(long id, HouseRemindBean bean);

    void onRemindError(int code, String msg);
}
