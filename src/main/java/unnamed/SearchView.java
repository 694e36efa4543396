package unnamed;

import cn.lanmevio.module_home.bean.SearchV2ItemBean;

import java.util.List;

/**
 * The search page's view: the suggestions for the keyword being typed.
 */
public interface SearchView {
    void onSuggestResult(List<SearchV2ItemBean> results);

    void onSuggestFailed(int code, String msg);
}
