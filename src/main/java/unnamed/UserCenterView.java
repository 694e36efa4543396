/*
 * Callbacks for three user-center requests (user info, avatar upload and logout), each ending in
 * success with its result or in an error code and message.
 */
package unnamed;

import cn.lanmevio.module_my.bean.AvatarBean;
import cn.lanmevio.module_my.bean.PersonalCenterBean;

/**
 * 用户中心页
 */
public interface UserCenterView extends ActionListener {

    void onUserInfoSuccess(PersonalCenterBean personalCenterBean);

    void onUserInfoError(int errCode, String errMsg);

    void onUploadAvatarSuccess(AvatarBean avatarBean);

    void onUploadAvatarError(int errCode, String errMsg);

    void onLogoutSuccess(Object o);

    void onLogoutError(int errCode, String errMsg);
}
