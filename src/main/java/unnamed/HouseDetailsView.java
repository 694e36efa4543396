/*
 * Callbacks through which the house details page receives each of its loads: the details, the
 * picture banner, the introduction, the appraisal score, and the same-price, nearby, similar and
 * community houses, plus the loan banks. The page also receives the results of its follow,
 * verification code, phone, consultation and reminder requests. Most loads have a matching failure
 * callback carrying a code and a message. The banner, the appraisal score, the community houses
 * and the loan banks have no failure callback here.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.AppraisalScoreBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.SamePriceHouseListBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseIntroduceBean;
import cn.lanmevio.module_fast.bean.LoanBankBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import java.util.List;

/**
 * 房源详情：HouseDetailPresenter 的回调
 */
public interface HouseDetailsView extends ActionListener {

    void onCodeSent();

    void onLoadFail(int requestTag, String error);

    void onDetailsLoaded(HouseDetailsBean houseDetails);

    void onDetailFail(int code, String msg);

    void onBannerLoaded(PictureBannerBean photos);

    void onIntroduceLoaded(HouseIntroduceBean introduce, long typeId);

    void onIntroduceFail(int code, String msg);

    void onAppraisalLoaded(AppraisalScoreBean appraisalScore);

    void onSamePriceLoaded(SamePriceHouseListBean samePriceHouseBean);

    void onSamePriceFail(int code, String msg);

    void onNearbyLoaded(HouseBean house);

    void onNearbyFail(int code, String msg);

    void onHouseListLoaded(HouseBean similarHouses);

    void onSimilarHouseFail(int code, String msg);

    void onCommunityHousesLoaded(HouseBean community);

    void onLoanBanksLoaded(List<LoanBankBean> banks);

    void onFollowResult(FollowResultBean bean);

    void onFollowFail(int code, String msg);

    void onCodeError(int requestTag, String error);

    void onVerifyFail(int requestTag, String error);

    void onVerifyPhoneFail(int code, String msg);

    void onElecCodeResult(int requestTag, String msg, int position, long houseId, int type);

    void onConsultSubmitted();

    void onConsultDialogSubmitted();

    void onRemindResult(int requestTag, long houseId, int position);

    void onRemindUpdated(int requestTag, long houseId, HouseRemindBean remind, int doublePromptTag);

    void onRemindFail(int code, String msg);

    void onSaveFail(int code, String msg);

    void onSubmitStart(int submitCode, String submitMsg);

    void onSubmitSuccess();

    void onSubmitFail(int code, String msg);

    void onRequestFail(int code, String error);
}
