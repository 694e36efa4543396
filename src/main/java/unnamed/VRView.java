package unnamed;

import cn.lanmevio.module_vr.bean.VRTitleListBean;

import java.util.List;

/**
 * The VR page's view: its title tabs.
 */
public interface VRView {
    void showTitles(List<VRTitleListBean> titles);

    void onLoadError(int code, String error);
}
