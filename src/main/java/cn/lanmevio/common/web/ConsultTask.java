/*
 * Opens the consult dialog for one house when posted to the UI thread by the activity. It reads
 * login state and the saved user's phone, stores the new HouseHelpDialog on the activity so the
 * request callbacks can stop its countdown or dismiss it, and hands it a ConsultCallback bound to
 * this task.
 */
package cn.lanmevio.common.web;

import cn.lanmevio.common.utils.user.UserBean;

import unnamed.HouseHelpDialog;
import unnamed.Logger;
import unnamed.UserSessionStore;

public class ConsultTask implements Runnable {
    public final QualificationsWebActivity activity;
    public final long houseId;

    public ConsultTask(QualificationsWebActivity activity, long houseId) {
        this.activity = activity;
        this.houseId = houseId;
    }

    @Override
    public void run() {
        Logger.i("点击咨询详情", houseId + "");
        boolean isLogin = UserSessionStore.isLoggedIn(activity);
        UserBean userBean = UserSessionStore.getUser(activity);
        String phone = null;
        if (userBean != null) {
            phone = userBean.phone;
        }
        activity.consultDialog = new HouseHelpDialog(activity).build();
        activity.consultDialog.setTitles("", "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源");
        activity.consultDialog.showWithPhone(isLogin, phone, new ConsultCallback(this));
        activity.consultDialog.show();
    }
}
