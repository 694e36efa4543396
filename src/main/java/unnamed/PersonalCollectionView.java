package unnamed;

import cn.lanmevio.module_my.bean.PersonalCollectionListDataBean;

/**
 * View callbacks for the personal collection list: showCollectionList receives the loaded data,
 * and showError receives a failure code and message.
 */
public interface PersonalCollectionView extends ActionListener {
    void showError(int code, String msg);

    void showCollectionList(PersonalCollectionListDataBean data);
}
