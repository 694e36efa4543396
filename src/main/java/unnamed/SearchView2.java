package unnamed;

import cn.lanmevio.module_home.bean.SearchByKeyBean;
import cn.lanmevio.module_home.bean.SearchParasBean;

import java.util.List;

/**
 * The first search page's view: the hot tags and the matches for the keyword being typed.
 */
public interface SearchView2 {
    void onSearchParasSuccess(SearchParasBean content);

    void onSearchByKeySuccess(List<SearchByKeyBean> content);

    void onSearchByKeyError(int code, String msg);

    void onSearchParasError(int code, String msg);
}
