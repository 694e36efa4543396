/*
 * Receives the result of UpdateNicknamePresenter.updateNickname: success, or the failure code and
 * message.
 */
package unnamed;

/**
 * 修改昵称页
 */
public interface UpdateNicknameView extends ActionListener {

    void onNicknameUpdated();

    void onError(int code, String msg);
}
