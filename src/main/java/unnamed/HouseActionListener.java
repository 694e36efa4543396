package unnamed;

import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.bean.MultiConditionBean;

/**
 * Extends ActionListener with house-list callbacks; onRemindSet identifies the house by its
 * numeric id.
 */
public interface HouseActionListener extends ActionListener {
    void onItemClick(int key, String status);

    void onItemLongClick(int key, String status);

    void onHouseClick(HouseBean bean);

    void onConditionChanged(MultiConditionBean multiConditionBean);

    void onFilterSelected(int key, String status);

    void onRemindSet(long houseId, HouseRemindBean houseRemindBean);
}
