package unnamed;

import cn.lanmevio.module_fast.bean.SelectCommunityResultBean;

/**
 * 选择小区: a page of the communities found for the keyword, or why none came.
 */
public interface DisposalCommunityView extends ActionListener {

    void onCommunityLoaded(SelectCommunityResultBean bean);

    void onError(int code, String msg);
}
