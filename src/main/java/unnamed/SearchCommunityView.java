package unnamed;

import cn.lanmevio.library_widget.bean.CommunityBean;

/**
 * The community list's view: the pages, and the recommend dialog's code and submit.
 */
public interface SearchCommunityView {
    void showCommunities(CommunityBean entity);

    void onLoadError(int code, String msg);

    /**
     * The recommend request (phone and code) was submitted.
     */
    void onSubmitSuccess();

    /**
     * The verification code could not be sent.
     */
    void onSubmitError(int code, String msg);

    /**
     * The recommend request could not be submitted.
     */
    void showErrorToast(int code, String msg);

    /**
     * The verification code was sent.
     */
    void onHideLoading();
}
