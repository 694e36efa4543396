/*
 * Callback contract for a new-house details screen. Whoever loads the screen's data reports each
 * request through a success method and a matching error method; each error method receives the
 * server's numeric code and message. The success methods carry the parsed beans, except the
 * verification-code and reminder methods, which only signal that the request completed.
 */
package unnamed;

import cn.lanmevio.library_widget.bean.NewHouseBean;
import cn.lanmevio.module_fast.bean.EstateDynamicBean;
import cn.lanmevio.module_fast.bean.FollowResultBean;
import cn.lanmevio.module_fast.bean.NewHouseAgentResultBean;
import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import java.util.List;

/**
 * 新房：详情页
 */
public interface NewHouseDetailView {
    void onDetailLoaded(NewHouseDetailsBean detailBean);

    void onDetailError(int code, String msg);

    void onAlbumLoaded(List<NewHouseAlbumBean> albumList);

    void onAlbumError(int code, String msg);

    void onEstateDynamicLoaded(EstateDynamicBean dynamic);

    void onEstateDynamicError(int code, String msg);

    void onRecommendHousesLoaded(NewHouseBean newHouse);

    void onRecommendHousesError(int code, String msg);

    /**
     * Delivers the agent result together with a separate phone string, so the screen gets both in
     * one call.
     */
    void onAgentsLoaded(NewHouseAgentResultBean result, String phone);

    void onAgentsError(int code, String msg);

    void onFollowResult(FollowResultBean bean);

    void onFollowError(int code, String msg);

    void onVerifyCodeSent();

    void onVerifyCodeError(int code, String msg);

    void onReminderSubmitted();

    void onReminderSubmitError(int code, String msg);
}
