/*
 * Callbacks the community-details presenter calls when each request ends. Most requests have a
 * pair: a success method with the parsed bean and an error method with a code and message. Submit
 * has only a success method here, and share-save has only an error method.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.module_fast.bean.CommunityDetailsBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;

/**
 * 小区详情: the community, its houses and those around, follow, reminders and consults.
 */
public interface CommunityDetailsView extends ActionListener {

    void onCommunityDetailsSuccess(CommunityDetailsBean detailsBean);

    void onCommunityDetailsError(int status, String message);

    void onXiaoquHousesSuccess(HouseBean houseBean);

    void onXiaoquHousesError(int status, String message);

    void onCircumHousesSuccess(HouseBean houseBean);

    void onCircumHousesError(int errCode, String errMsg);

    void onFollowSuccess(FollowResultBean bean);

    void onFollowError(int requestCode, String message);

    /**
     * requestCode tells which list asked; type above 0 comes after a consult.
     */
    void onHouseRemindSuccess(int requestCode, long houseId, HouseRemindBean houseRemindBean, int type);

    /**
     * The error carries the same requestCode, houseId and type as the success, plus itemPosition
     * to point at the row.
     */
    void onHouseRemindError(int requestCode, String message, int itemPosition, long houseId, int type);

    /**
     * itemPosition and houseId identify the row whose save went through.
     */
    void onSaveElecSuccess(int requestCode, int itemPosition, long houseId);

    void onSaveElecError(int requestCode, String message);

    void onSendCodeSuccess();

    void onSendCodeError(int requestCode, String message);

    void onSubmitSuccess();

    void onShareSaveError(int status, String message);
}
