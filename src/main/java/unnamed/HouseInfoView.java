/*
 * View callbacks for house details: showHouseInfo receives the loaded bean, and showError receives
 * a failure code and message.
 */
package unnamed;

import cn.lanmevio.module_fast.bean.HouseInfoBean;

public interface HouseInfoView extends ActionListener {
    void showHouseInfo(HouseInfoBean data);

    void showError(int code, String msg);
}
