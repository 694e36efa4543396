/*
 * Runs a search screen over map results. Each edit of the input box stores the text in keyword.
 * Empty text hides the results, and any other text asks the presenter to search. The presenter
 * answers through showResults or showError. Tapping a result turns it into JSON with Gson, returns
 * it as the "data" extra with RESULT_OK, and closes the screen. initViews must bind every view and
 * create the adapter before the text watcher is attached, because the watcher touches the clear
 * button, the adapter, the list and the empty layout.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.MapFindSearchBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.HapticUtils;
import unnamed.MapFindSearchAdapter;
import unnamed.MapFindSearchPresenter;
import unnamed.MapFindSearchView;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 地图找盘搜索页面
 */
@Route(path = "/fast/MapFindSearch")
public class MapFindSearchActivity extends BaseMVPActivity<MapFindSearchView, MapFindSearchPresenter>
        implements MapFindSearchView, View.OnClickListener {
    /**
     * These views are bound in initViews and stay null until onCreate has run it.
     */
    public AppCompatEditText searchInput;
    public AppCompatImageView clearButton;
    public AppCompatTextView cancelButton;
    public RecyclerView resultList;
    public LinearLayoutCompat emptyLayout;

    /**
     * Holds the latest input text, rewritten on every edit, and handed to the adapter together
     * with each result list.
     */
    public String keyword;
    public MapFindSearchAdapter resultAdapter;

    // 文本框变化监听：清空时隐藏结果，有内容时搜索
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // keyword is updated before branching, so both branches and any later showResults see
            // the current text.
            keyword = s.toString();
            if (TextUtils.isEmpty(s)) {
                clearButton.setVisibility(View.GONE);
                // Clearing the box hands the adapter an empty list and hides both the list and the
                // empty layout, so neither old results nor the no-result view stays on screen.
                resultAdapter.setResults(keyword, new ArrayList<MapFindSearchBean>());
                resultList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                clearButton.setVisibility(View.VISIBLE);
                // 搜索地图
                presenter.searchMap(MapFindSearchActivity.this, keyword, false);
            }
        }
    };

    // 软键盘上点击搜索
    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        // The keyboard's search action only hides the keyboard, since searching already happens on
        // each edit through the text watcher; returning true marks the action as handled.
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            searchInput.getText().toString();
            HapticUtils.hideKeyboard(MapFindSearchActivity.this);

            return true;
        }
    };

    // 搜索结果点击
    public MapFindSearchAdapter.OnResultClickListener itemClickListener = new MapFindSearchAdapter.OnResultClickListener() {
        @Override
        public void onResultClick(MapFindSearchBean bean) {
            // A null bean is ignored and the screen stays open.
            if (bean == null) return;
            Intent intent = new Intent();
            // The caller gets the bean only as a JSON string under "data" and must parse it back
            // into MapFindSearchBean.
            intent.putExtra("data", new Gson().toJson(bean));
            // The result is set before finish so that it reaches the calling screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    @Override
    public MapFindSearchPresenter createPresenter() {
        return new MapFindSearchPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.map_white, true);
        // The layout must be set before initViews, because findViewById returns null without it.
        setContentView(R.layout.activity_map_find_search);
        ARouter.getInstance().inject(this);
        initViews();
    }

    private void initViews() {
        searchInput = findViewById(R.id.search_input);
        clearButton = findViewById(R.id.clear_btn);
        cancelButton = findViewById(R.id.cancel_btn);
        resultList = findViewById(R.id.result_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        resultList.setLayoutManager(manager);
        // The adapter is created before the text watcher is attached in the steps below, because
        // the watcher calls setResults on it.
        resultAdapter = new MapFindSearchAdapter(this);
        resultList.setAdapter(resultAdapter);
        emptyLayout = findViewById(R.id.empty_layout);

        cancelButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        // The keyboard opens on the search box as soon as the screen is built.
        HapticUtils.showKeyboard(searchInput);
        searchInput.addTextChangedListener(textWatcher);
        searchInput.setOnEditorActionListener(editorActionListener);
        searchInput.setOnClickListener(this);
        resultAdapter.setOnResultClickListener(itemClickListener);

        // 列表滚动关闭键盘
        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                HapticUtils.hideKeyboard(MapFindSearchActivity.this);
            }
        });
    }

    @Override
    public void showResults(List<MapFindSearchBean> list) {
        // A null list is ignored and leaves the current results or empty view as they are.
        if (null == list) return;
        // Results that arrive after the input was cleared belong to no current search.
        if (TextUtils.isEmpty(searchInput.getText())) return;
        // A non-empty list shows the list and hides the empty layout. An empty list hides the list
        // and shows the empty layout, without handing the adapter anything.
        if (null != list && list.size() > 0) {
            resultList.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            resultAdapter.setResults(keyword, list);
        } else {
            resultList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(int code, String message) {
        // Only the message is shown, as a failure toast; the error code is ignored.
        ToastUtils.show(MapFindSearchActivity.this, R.drawable.common_toast_fail, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            finish();
        } else if (id == R.id.clear_btn) {
            // Setting empty text fires the watcher's empty branch, which hides the clear button
            // and the results.
            searchInput.setText("");
        }
    }

}
