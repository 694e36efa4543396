/*
 * Drives a search screen: typed text is trimmed and sent to the presenter for suggestions, which
 * come back through onSuggestResult into the suggestion list, while the keyboard action searches
 * the typed keyword directly. Tapping a suggestion or a history entry picks a result, community or
 * house screen by the item's type, then records the item one second later. Recording adds the item
 * to historyAdapter, uploads it through the presenter and writes the adapter's whole list as JSON
 * to preferences under searchHistoryKey, which showHistory reads back on create. The keyword field
 * is shared by the text watcher, the action listener and onSuggestResult, and is null while the
 * box is empty.
 */
package cn.lanmevio.module_home.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.AutoLineLayoutManager;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_home.bean.SearchV2ItemBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlertDialogBuilder;
import unnamed.HapticUtils;
import unnamed.HistoryAdapter;
import unnamed.PreferenceUtils;
import unnamed.SearchPresenter;
import unnamed.SearchView;
import unnamed.StatusBarUtil;
import unnamed.SuggestAdapter;
import unnamed.ToastUtils;

/**
 * Registered with ARouter under /home/SearchV2; it receives presenter results as the SearchView
 * and reaches the presenter made by createPresenter through the inherited presenter field.
 */
@Route(path = "/home/SearchV2")
public class SearchV2Activity extends BaseMVPActivity<SearchView, SearchPresenter>
        implements SearchView, View.OnClickListener {

    /**
     * 搜索关键字
     */
    public String keyword;

    /**
     * 搜索输入框
     */
    public AppCompatEditText searchInput;
    /**
     * 搜索输入框清空按钮
     */
    public AppCompatImageView clearButton;
    /**
     * 返回按钮
     */
    public AppCompatTextView backButton;

    /**
     * 搜索提示
     */
    public RecyclerView suggestList;

    /**
     * 搜索联想提示为空时的提示
     */
    public LinearLayoutCompat emptySuggestHint;

    /**
     * 搜索历史容器
     */
    public FrameLayout historyLayout;
    /**
     * 搜索历史清空按钮
     */
    public AppCompatImageView clearHistoryButton;
    /**
     * 历史数据展示的内容
     */
    public RecyclerView historyList;
    /**
     * 搜索历史数据适配器
     */
    public HistoryAdapter historyAdapter;
    /**
     * 搜索联想数据适配器
     */
    public SuggestAdapter suggestAdapter;

    /**
     * 初始化EditText输入文字监听器
     */
    public TextWatcher textWatcher = new TextWatcher() {
        // Only afterTextChanged reacts to edits; this method and onTextChanged are required by the
        // interface and do nothing.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes a box holding only spaces count as empty, and leading or trailing
            // spaces never change the keyword.
            String input = s.toString().trim();
            // Empty input resets the screen, and keyword becomes null, so a suggestion result that
            // arrives later takes the hide branch of onSuggestResult.
            if (TextUtils.isEmpty(input)) {
                keyword = null;
                clearButton.setVisibility(View.GONE);
                suggestList.setVisibility(View.GONE);
                suggestAdapter.clear();

                //隐藏无数据提示空布局
                emptySuggestHint.setVisibility(View.GONE);
            } else {
                // Suggestions are requested only when the trimmed text differs from the last
                // keyword: typing "abc" and then a space still trims to "abc", so no second
                // request is sent.
                if (!input.equals(keyword)) {
                    keyword = input;
                    clearButton.setVisibility(View.VISIBLE);
                    // 搜索联想词
                    presenter.requestSuggest(SearchV2Activity.this, keyword, false);
                }
            }
        }
    };

    /**
     * 初始化EditText输入文字完成的监听器
     */
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Any editor action lands here, not only a search key; the trimmed text is stored as
            // keyword and searched, and returning true marks the action as handled.
            keyword = searchInput.getText().toString().trim();
            searchKeyword(keyword);
            HapticUtils.hideSoftKeyboard(SearchV2Activity.this);
            return true;
        }
    };

    /**
     * 初始化搜索联想项目的点击事件监听器
     */
    public SuggestAdapter.OnSuggestClickListener suggestClickListener = new SuggestAdapter.OnSuggestClickListener() {
        @Override
        public void onItemClick(SearchV2ItemBean bean) {
            if (bean == null) {
                return;
            }

            // Clearing the box fires the text watcher's empty branch, which nulls keyword and
            // hides and empties the suggestion list before navigation starts.
            searchInput.setText("");

            // region_1 sends the item id as districtId; region_2 sends parent_id as districtId and
            // its own id as streetId; subway sends id; xiaoqu and house open detail screens with
            // the numeric id from getLId(). An item of any other type opens no screen but is still
            // recorded.
            if ("region_1".equals(bean.type)) {
                ARouter.getInstance().build("/home/SearchResultV2")
                        .withString("title", bean.title)
                        .withString("districtId", bean.id)
                        .navigation();
            } else if ("region_2".equals(bean.type)) {
                ARouter.getInstance().build("/home/SearchResultV2")
                        .withString("title", bean.title)
                        .withString("districtId", bean.parent_id)
                        .withString("streetId", bean.id)
                        .navigation();
            } else if ("subway".equals(bean.type)) {
                ARouter.getInstance().build("/home/SearchResultV2")
                        .withString("title", bean.title)
                        .withString("subway", bean.id)
                        .navigation();
            } else if ("xiaoqu".equals(bean.type)) {
                ARouter.getInstance().build("/fast/CommunityDetailsList")
                        .withLong("id", bean.getLId())
                        .withLong("house_id", 0)
                        .navigation();
            } else if ("house".equals(bean.type)) {
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", bean.getLId())
                        .navigation();
            }
            // The item is recorded one second later through suggestList's message queue, so the
            // history update, upload and preferences write run after navigation has been started.
            suggestList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recordHistoryItem(bean);
                }
            }, 1000);
        }
    };

    /**
     * 历史记录项目点击事件监听器
     */
    public HistoryAdapter.OnHistoryClickListener historyClickListener = new HistoryAdapter.OnHistoryClickListener() {
        @Override
        public void onItemClick(SearchV2ItemBean bean) {
            if (bean == null) {
                return;
            }

            // Same routing as the suggestion listener, plus the keyword type written by
            // searchKeyword, which reopens the result screen with the stored title as the keyword;
            // the input box is not cleared here.
            if ("keyword".equals(bean.type)) {
                ARouter.getInstance().build("/home/SearchResultV2")
                        .withString("title", bean.title)
                        .withString("keyword", bean.title)
                        .navigation();
            } else if ("region_1".equals(bean.type)) {
                ARouter.getInstance().build("/home/SearchResultV2")
                        .withString("title", bean.title)
                        .withString("districtId", bean.id)
                        .navigation();
            } else if ("region_2".equals(bean.type)) {
                ARouter.getInstance().build("/home/SearchResultV2")
                        .withString("title", bean.title)
                        .withString("districtId", bean.parent_id)
                        .withString("streetId", bean.id)
                        .navigation();
            } else if ("subway".equals(bean.type)) {
                ARouter.getInstance().build("/home/SearchResultV2")
                        .withString("title", bean.title)
                        .withString("subway", bean.id)
                        .navigation();
            } else if ("xiaoqu".equals(bean.type)) {
                ARouter.getInstance().build("/fast/CommunityDetailsList")
                        .withLong("id", bean.getLId())
                        .withLong("house_id", 0)
                        .navigation();
            } else if ("house".equals(bean.type)) {
                ARouter.getInstance().build("/fast/HouseDetailsList")
                        .withLong("id", bean.getLId())
                        .navigation();
            }
            // A tapped history entry is recorded again, so it is uploaded again and the stored
            // list is rewritten from the adapter.
            suggestList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recordHistoryItem(bean);
                }
            }, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.search_status_bar, true);
        // The layout must be set before initViews looks up views, and initViews must run before
        // showHistory, which uses historyAdapter.
        setContentView(R.layout.activity_search_v2);
        ARouter.getInstance().inject(this);

        initViews();
        showHistory();
    }

    /**
     * 显示搜索历史数据
     */
    private void showHistory() {
        // A null or empty list hides the history section and leaves the adapter untouched.
        List<SearchV2ItemBean> list = loadHistory();
        if (list != null && list.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.VISIBLE);

            historyAdapter.setData(list);
        } else {
            historyLayout.setVisibility(View.GONE);
            historyList.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化展示的view
     */
    private void initViews() {
        searchInput = findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clear);
        backButton = findViewById(R.id.tv_cancel);

        suggestList = findViewById(R.id.rv_suggest);
        emptySuggestHint = findViewById(R.id.ll_suggest_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        suggestList.setLayoutManager(layoutManager);
        suggestAdapter = new SuggestAdapter(this);
        suggestList.setAdapter(suggestAdapter);

        historyLayout = findViewById(R.id.fl_history);
        clearHistoryButton = findViewById(R.id.iv_clear_history);
        historyList = findViewById(R.id.rv_history);
        AutoLineLayoutManager historyLayoutManager = new AutoLineLayoutManager(this);
        historyList.setLayoutManager(historyLayoutManager);
        historyAdapter = new HistoryAdapter(this);
        historyList.setAdapter(historyAdapter);

        clearButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Listeners are attached only after both adapters exist, because the watcher and the click
        // handlers use them.
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnEditorActionListener(editorActionListener);
        searchInput.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);

        // Nested scrolling is turned off on the history list, leaving scrolling to its parent.
        historyList.setNestedScrollingEnabled(false);
        suggestAdapter.setOnItemClickListener(suggestClickListener);
        historyAdapter.setOnItemClickListener(historyClickListener);

        // Any change of scroll state on the suggestion list, such as the start of a drag, hides
        // the soft keyboard.
        suggestList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                HapticUtils.hideSoftKeyboard(SearchV2Activity.this);
            }
        });
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onSuggestResult(List<SearchV2ItemBean> results) {
        // keyword is checked again because the box may have been cleared while the request was in
        // flight; in that case the result is dropped and the suggestion area is hidden.
        if (!TextUtils.isEmpty(keyword)) {
            suggestList.scrollToPosition(0);
            if (results != null && results.size() > 0) {
                emptySuggestHint.setVisibility(View.GONE);
                suggestList.setVisibility(View.VISIBLE);

                suggestAdapter.setData(keyword, results);
            } else {
                // With no results the list stays visible, bound to the current keyword with an
                // empty data set, and the empty hint is shown beside it.
                emptySuggestHint.setVisibility(View.VISIBLE);
                suggestList.setVisibility(View.VISIBLE);
                suggestAdapter.setData(keyword, new ArrayList<SearchV2ItemBean>());
            }
        } else {
            clearButton.setVisibility(View.GONE);
            suggestList.setVisibility(View.GONE);
            suggestAdapter.clear();

            //隐藏无数据提示空布局
            emptySuggestHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuggestFailed(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            finish();
        } else if (view.getId() == R.id.iv_clear) {
            // Emptying the box lets the text watcher reset keyword, the clear button and the
            // suggestions.
            searchInput.setText("");
        } else if (view.getId() == R.id.iv_clear_history) {
            // History is cleared only after confirmation, and only the positive button calls
            // clearHistory.
            final AlertDialogBuilder dialog = new AlertDialogBuilder(this).builder();
            dialog.setMsg("确认删除全部历史搜索？");
            dialog.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearHistory();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard is shown on every onStart, including when the user returns from a result
        // screen.
        HapticUtils.showSoftKeyboard(searchInput);
    }

    /**
     * 通过keyword搜索该关键词
     */
    public final void searchKeyword(String search_key) {
        // search_key must not be null; an empty string only shows a prompt, and nothing is
        // recorded or opened.
        if (search_key.isEmpty()) {
            Toast toast = Toast.makeText(SearchV2Activity.this, "请输入搜索内容", Toast.LENGTH_LONG);
            toast.show();
            return;
        }
        // A typed search is stored as a keyword-type item, so the history listener can reopen it
        // as a keyword search.
        SearchV2ItemBean bean = new SearchV2ItemBean();
        bean.type = "keyword";
        bean.title = search_key;
        recordHistoryItem(bean);

        ARouter.getInstance().build("/home/SearchResultV2")
                .withString("title", search_key)
                .withString("keyword", search_key)
                .navigation();
    }

    public static String searchHistoryKey = "search_v2_history_key";

    /**
     * 加载历史数据
     */
    public final List<SearchV2ItemBean> loadHistory() {
        // The stored value is parsed as a JSON array of SearchV2ItemBean; Gson returns null when
        // given null.
        String json = PreferenceUtils.getString(this, searchHistoryKey);
        List<SearchV2ItemBean> searches = (new Gson()).fromJson(json, new TypeToken<ArrayList<SearchV2ItemBean>>() {
        }.getType());
        return searches;
    }

    /**
     * 保存历史数据
     */
    public final void saveHistory() {
        // Nothing is written when the adapter or its data is null, or when the JSON comes out null
        // or empty, so the stored history then stays as it was.
        if (null == this.historyAdapter) return;

        List<SearchV2ItemBean> searches = this.historyAdapter.getData();
        if (null == searches) return;

        String json = (new Gson()).toJson(searches);
        if (null == json) return;
        if (json.isEmpty()) {
            return;
        }

        PreferenceUtils.putString(this, searchHistoryKey, json);
    }

    public void recordHistoryItem(SearchV2ItemBean bean) {
        if (null == bean) return;

        // The history section is made visible even if it was hidden because there was no history
        // yet.
        historyLayout.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.VISIBLE);

        // The item is added before saveHistory runs, so the serialized adapter list includes it;
        // the upload sends the item's title, type and id.
        historyAdapter.addItem(bean);

        // 最后保存数据
        presenter.uploadSearchRecord(this, bean.title, bean.type, bean.id);
        saveHistory();
    }

    public void clearHistory() {
        // The stored history is overwritten rather than removed, and then the adapter and the
        // section are cleared to match.
        PreferenceUtils.putString(this, searchHistoryKey, "");
        historyAdapter.clear();
        historyLayout.setVisibility(View.GONE);
        historyList.setVisibility(View.GONE);
    }
}
