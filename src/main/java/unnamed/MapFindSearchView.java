package unnamed;

import cn.lanmevio.module_fast.bean.MapFindSearchBean;

import java.util.List;

/**
 * 地图找房搜索页面: the communities found for the keyword, or why none came.
 */
public interface MapFindSearchView extends ActionListener {

    void showResults(List<MapFindSearchBean> list);

    void showError(int code, String message);
}
