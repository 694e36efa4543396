/*
 * Runs a search screen. Typing in the title bar asks the presenter for keyword suggestions.
 * Submitting, or tapping a history chip, a hot tag or a suggestion, routes through ARouter to a
 * result or detail page, and result pages receive typeIndex. Search history is a JSON string list
 * stored in preferences under historyKey: updateHint reads it at start, and each addition
 * overwrites it with the history adapter's full data. onCreate has to inject before initViews and
 * updateHint, because the hint depends on typeIndex and updateHint uses the views and adapters
 * that initViews builds. Presenter callbacks fill the hot tag view and the suggestion list, and
 * presenter failures show as toasts.
 */
package cn.lanmevio.module_home.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.AutoLineLayoutManager;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.SearchTitle2View;
import cn.lanmevio.module_home.bean.SearchByKeyBean;
import cn.lanmevio.module_home.bean.SearchParasBean;
import cn.lanmevio.module_home.utils.SearchCharacterView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchHistoryAdapter;
import unnamed.StatusBarUtil;
import unnamed.AlertDialogBuilder;
import unnamed.SearchResultAdapter;
import unnamed.SearchPresenter;
import unnamed.HapticUtils;
import unnamed.ToastUtils;
import unnamed.AnalyticsUtils;
import unnamed.SearchView2;
import unnamed.PreferenceUtils;

@Route(path = "/home/Search")
public class SearchActivity extends BaseMVPActivity<SearchView2, SearchPresenter> implements SearchView2, View.OnClickListener {

    /**
     * Filled from the "typeIndex" extra; values 1, 2 and 3 pick specific hints, and anything else,
     * including the default 0 when no extra was passed, gets the generic hint. It is forwarded to
     * every "/home/SearchResult" navigation.
     */
    @Autowired
    public int typeIndex;

    public SearchTitle2View searchTitle;
    public RecyclerView resultList;
    public SearchResultAdapter resultAdapter;
    public FrameLayout historyContainer;
    public AppCompatImageView clearButton;
    public RecyclerView historyList;
    public SearchHistoryAdapter historyAdapter;
    public AppCompatTextView hotTitle;
    public SearchCharacterView characterView;

    /**
     * Holds the latest non-empty text sent to searchByKey; onSearchByKeySuccess hands it to the
     * result adapter together with the returned list.
     */
    public String keyword;

    /**
     * Preference key whose value is a JSON array of strings, or an empty string after
     * clearHistory.
     */
    public static String historyKey = "search_history_key";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_search);
        // Must run before updateHint, which reads typeIndex; if injection came later, every launch
        // would show the generic hint.
        ARouter.getInstance().inject(this);       //autowired 注入，获取上个页面传进来的值
        initViews();
        updateHint();
    }

    /**
     * Chooses the hint from typeIndex, for example 2 gives the asset-name prompt and 7 falls
     * through to the generic one. It then shows the history section only if stored history is
     * non-empty, and finally requests the hot tags.
     */
    private void updateHint() {
        if (typeIndex == 1) {
            searchTitle.setHint("请输入楼盘名称");
        } else if (typeIndex == 2) {
            searchTitle.setHint("请输入资产名称");
        } else if (typeIndex == 3) {
            searchTitle.setHint("请输入折扣房标题");
        } else {
            searchTitle.setHint("请输入小区/房源/编号");
        }
        // May be null: clearHistory stores an empty string, and Gson returns null for that, so the
        // null check is required before size().
        List<String> keys = loadHistory();
        if (keys != null && keys.size() > 0) {
            historyContainer.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);
            historyAdapter.setData(keys);
        } else {
            historyContainer.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
        }
        // 搜索热门标签
        presenter.loadSearchParas(this, true);
    }

    private void initViews() {
        searchTitle = findViewById(R.id.search_title);
        resultList = findViewById(R.id.search_result_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resultList.setLayoutManager(layoutManager);
        resultAdapter = new SearchResultAdapter(this);
        resultList.setAdapter(resultAdapter);
        historyContainer = findViewById(R.id.history_layout);
        clearButton = findViewById(R.id.clear_history);
        historyList = findViewById(R.id.history_list);
        AutoLineLayoutManager historyListLayoutManager = new AutoLineLayoutManager(this);
        historyList.setLayoutManager(historyListLayoutManager);
        historyAdapter = new SearchHistoryAdapter(this);
        historyList.setAdapter(historyAdapter);
        hotTitle = findViewById(R.id.hot_title);
        characterView = findViewById(R.id.hot_characters);
        searchTitle.setSearchEnabled(true, titleListener);
        clearButton.setOnClickListener(this);
        historyList.setNestedScrollingEnabled(false);
        characterView.setOnItemClickListener(characterListener);
        resultAdapter.setOnResultClickListener(resultListener);
        historyAdapter.setOnHistoryClickListener(historyListener);
        // Vibrates on every scroll state change, so one fling can vibrate several times as the
        // list goes from dragging to settling to idle.
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                HapticUtils.vibrate(SearchActivity.this);

            }
        });
    }

    /**
     * Turns the stored JSON back into a list. It returns null when the stored string is empty, and
     * Gson throws a JsonSyntaxException if the stored text is not a JSON string array.
     */
    public final List<String> loadHistory() {
        String json = PreferenceUtils.getString(this, historyKey);
        List<String> history = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
        return history;
    }

    /**
     * Overwrites the stored history with the adapter's whole current list, so the preference
     * always mirrors what the chips show; it skips saving when there is no adapter or no data yet.
     */
    private void saveHistory() {
        if (historyAdapter == null) {
            return;
        }
        List<String> history = historyAdapter.getData();
        if (history == null) {
            return;
        }
        String json = new Gson().toJson(history);
        if (json == null) {
            return;
        }
        if (json.isEmpty()) {
            return;
        }
        PreferenceUtils.putString(this, historyKey, json);
    }

    /**
     * Ignores null, empty and already-listed entries, so searching "abc" twice stores it once.
     * Otherwise it reveals the history section, which may have been hidden because history was
     * empty, appends the entry and persists the full list.
     */
    public void addHistory(String content) {
        if (content == null) {
            return;
        }
        if (content.isEmpty()) {
            return;
        }
        // 是重复的历史记录就不需要再添加了
        if (historyAdapter.contains(content)) {
            return;
        }
        historyContainer.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.VISIBLE);
        historyAdapter.add(content);
        saveHistory();
    }

    /**
     * Writes an empty string instead of removing the key; the next loadHistory then returns null
     * and updateHint hides the section.
     */
    public void clearHistory() {
        PreferenceUtils.putString(this, historyKey, "");
        historyAdapter.clear();
        historyContainer.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
    }

    /**
     * Handles title bar events: a search submission goes to search(), back finishes the screen,
     * and text changes drive the suggestion list.
     */
    public SearchTitle2View.SearchListener titleListener = new SearchTitle2View.SearchListener() {
        @Override
        public void onInputClick() {
        }

        @Override
        public void onSearch(String content) {
            search(content);
        }

        @Override
        public void onTextChange(String content) {
            // Emptied text hides and clears the suggestions instead of querying with an empty
            // keyword.
            if (TextUtils.isEmpty(content)) {
                if (resultList.getVisibility() == View.VISIBLE) {
                    resultList.setVisibility(View.GONE);
                }
                resultAdapter.clear();
            } else {
                if (resultList.getVisibility() == View.GONE) {
                    resultList.setVisibility(View.VISIBLE);
                }
                // keyword is stored before the request so the success callback can pass it along
                // with the results.
                keyword = content;
                presenter.searchByKey(SearchActivity.this, content, false);
            }
        }

        @Override
        public void onBack() {
            finish();
        }
    };

    /**
     * content must be non-null because isEmpty() is called on it directly. An empty string only
     * shows a toast and does not navigate.
     */
    public final void search(String content) {
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
            return;
        }

        // 添加历史记录
        addHistory(content);
        // 跳转搜索结果页
        ARouter.getInstance().build("/home/SearchResult")
                .withString("title", content)
                .withString("keyword", content)
                .withInt("typeIndex", typeIndex)
                .navigation();
    }

    /**
     * Routes a hot tag tap by type. Type 5 opens the agent page and type 3 opens community details
     * with house_id 0, both keyed by id. Any other type opens search results filtered by feature
     * id. Event names embed index or id, for example index 2 with type 3 logs
     * "global_search_village2_button".
     */
    public SearchCharacterView.OnItemClickListener characterListener = new SearchCharacterView.OnItemClickListener() {
        @Override
        public void onItemClick(int index, String title, int type, int id) {
            if (type == 5) {
                AnalyticsUtils.onEvent(SearchActivity.this, "global_search_agent" + index + "_button", "全局搜索页-热门法拍经理" + index);
                ARouter.getInstance().build("/my/my/AgentMain")
                        .withLong("id", id)
                        .navigation();
            } else if (type == 3) {
                AnalyticsUtils.onEvent(SearchActivity.this, "global_search_village" + index + "_button", "全局搜索页-热门小区" + index);
                // 跳转小区详情页
                ARouter.getInstance().build("/fast/CommunityDetailsList")
                        .withLong("id", id)
                        .withLong("house_id", 0L)
                        .navigation();
            } else {
                AnalyticsUtils.onEvent(SearchActivity.this, "global_search_" + id + "_button", "全局搜索页-热门特色" + title);
                // 跳转搜索结果页
                ARouter.getInstance().build("/home/SearchResult")
                        .withString("title", title)
                        .withInt("feature", id)
                        .withInt("typeIndex", typeIndex)
                        .navigation();
            }
        }
    };

    
    /**
     * Routes a suggestion tap by type. Types 1 and 2 add the text to history and open results by
     * districtId or streetId. Type 3 opens community details without touching history. Any other
     * type does nothing beyond clearing the title text.
     */
    public SearchResultAdapter.OnResultClickListener resultListener = new SearchResultAdapter.OnResultClickListener() {
        @Override
        public void onResultClick(String content, int id, int type) {
            searchTitle.setTitle("");
            if (type == 1) {
                addHistory(content);
                // 跳转搜索结果页
                ARouter.getInstance().build("/home/SearchResult")
                        .withString("title", content)
                        .withInt("districtId", id)
                        .withInt("typeIndex", typeIndex)
                        .navigation();
            } else if (type == 2) {
                addHistory(content);
                // 跳转搜索结果页
                ARouter.getInstance().build("/home/SearchResult")
                        .withString("title", content)
                        .withInt("streetId", id)
                        .withInt("typeIndex", typeIndex)
                        .navigation();
            } else if (type == 3) {
                // 跳转小区详情页
                ARouter.getInstance().build("/fast/CommunityDetailsList")
                        .withLong("id", id)
                        .withLong("house_id", 0L)
                        .navigation();
            }
        }
    };

    /**
     * Re-runs a past search as a keyword search; it does not call addHistory, since the entry is
     * already listed.
     */
    public SearchHistoryAdapter.OnHistoryClickListener historyListener = new SearchHistoryAdapter.OnHistoryClickListener() {
        @Override
        public void onHistoryClick(String content) {
            // 跳转搜索结果页
            ARouter.getInstance().build("/home/SearchResult")
                    .withString("title", content)
                    .withString("keyword", content)
                    .withInt("typeIndex", typeIndex)
                    .navigation();
        }
    };

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * A null response leaves the hot section unchanged, an empty or missing hot list hides its
     * title, and otherwise the tags are added to characterView.
     */
    @Override
    public void onSearchParasSuccess(SearchParasBean content) {
        if (content == null) {
            return;
        }
        List<SearchParasBean.HotBean> hot = content.hot;
        if (hot == null || hot.size() == 0) {
            hotTitle.setVisibility(View.GONE);
            return;
        }
        hotTitle.setVisibility(View.VISIBLE);
        characterView.addHotItems(hot);
    }

    @Override
    public void onSearchByKeySuccess(List<SearchByKeyBean> content) {
        // A null result keeps the previous suggestions on screen.
        if (content == null) {
            return;
        }
        resultAdapter.setData(keyword, content);
    }

    /**
     * Shows the failure message as a toast and leaves the current suggestions as they were.
     */
    @Override
    public void onSearchByKeyError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSearchParasError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }


    /**
     * The clear-history button asks for confirmation first; only the positive button calls
     * clearHistory, and cancelling dismisses the dialog with no change.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_history) {   // 点击清空历史
            AnalyticsUtils.onEvent(SearchActivity.this, "global_search_clear_button", "全局搜索页-历史清空");

            AlertDialogBuilder dialog = new AlertDialogBuilder(this).builder();
            dialog.setMsg("确认删除全部历史记录？");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearHistory();
                }
            });
            dialog.show();
        }
    }
}
