/*
 * Lets the user search communities by keyword and hands a choice back to the calling screen
 * through setResult. Each text change resets page to 1 and asks the presenter for results, which
 * come back in onCommunityLoaded or onError. Scrolling to the end raises page and requests the
 * next page; the shared keyword and page fields tie these steps together. Picking a list item or
 * pressing the keyboard action returns the same four extras ("id", "name", "community_price",
 * "community_price_type") and finishes the screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_fast.bean.SelectCommunityBean;
import cn.lanmevio.module_fast.bean.SelectCommunityResultBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.SelectCommunityAdapter;
import unnamed.DisposalCommunityPresenter;
import unnamed.DisposalCommunityView;
import unnamed.HapticUtils;
import unnamed.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

@Route(path = "/fast/disposalCommunity")
public class DisposalCommunityActivity extends BaseMVPActivity<DisposalCommunityView, DisposalCommunityPresenter>
        implements DisposalCommunityView, View.OnClickListener, OnLoadMoreListener {

    public AppCompatImageView goBack;
    public AppCompatTextView cancel;
    public AppCompatEditText textSearch;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public SelectCommunityAdapter adapter;
    /**
     * Shared between the text watcher, onLoadMore and the presenter callbacks: keyword is the last
     * typed text and page is the 1-based page last requested.
     */
    public String keyword;
    public int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white, true);
        setContentView(R.layout.activity_disposal_community);
        initView();
    }

    @Override
    public DisposalCommunityPresenter createPresenter() {
        return new DisposalCommunityPresenter();
    }

    private void initView() {
        goBack = findViewById(R.id.iv_disposal_community_back);
        textSearch = findViewById(R.id.et_disposal_community_search);
        cancel = findViewById(R.id.tv_disposal_community_cancel);
        refreshLayout = findViewById(R.id.srl_disposal_community);
        recyclerView = findViewById(R.id.rv_disposal_community);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectCommunityAdapter(this);
        recyclerView.setAdapter(adapter);

        HapticUtils.attach(textSearch);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // Pull-to-refresh is off, so the only paging gesture is load-more at the list end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnLoadMoreListener(this);

        goBack.setOnClickListener(this);
        cancel.setOnClickListener(this);
        textSearch.addTextChangedListener(searchWatcher);
        textSearch.setOnEditorActionListener(editorActionListener);
        adapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_disposal_community_back) {
            finish();
        } else if (id == R.id.tv_disposal_community_cancel) {
            finish();
        }
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit restarts from page 1, so results always match the current text; clearing
            // the box empties the list without a request.
            String srcKeyWords = s.toString();
            keyword = srcKeyWords;
            if (TextUtils.isEmpty(keyword)) {
                adapter.clear();
            } else {
                page = 1;
                presenter.loadCommunityList(DisposalCommunityActivity.this, keyword, page, false);
            }
        }
    };

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Any editor action id is accepted. The typed text goes back as a free-form name with
            // empty id and price extras, so the caller can tell it apart from a listed community.
            if (null == v) {
                return true;
            }
            String text = v.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return true;
            }
            Intent intent = new Intent();
            intent.putExtra("id", "");
            intent.putExtra("name", text);
            intent.putExtra("community_price", "");
            intent.putExtra("community_price_type", "");
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
    };

    @Override
    public void onCommunityLoaded(SelectCommunityResultBean bean) {
        // Called before the null check so the footer stops its loading state even when no data
        // arrives.
        refreshLayout.finishLoadMore();
        if (null == bean) {
            return;
        }
        List<SelectCommunityBean> lists = bean.list;
        // Page 1 replaces the list and later pages append. With page_nums 3, loading page 3 makes
        // page >= page_nums and turns the footer into its no-more-data state.
        if (page == 1) {
            adapter.setData(lists);
        } else {
            adapter.addData(lists);
        }
        if (page >= bean.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Clears a no-more-data state left by an earlier keyword whose results had fewer
            // pages.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(int code, String msg) {
        refreshLayout.finishLoadMore();
        // Undoes the increment from onLoadMore so the next scroll retries the same page. Example:
        // page 3 fails, page becomes 2, and the next load-more asks for 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page = page - 1;
        }
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; onLoadMore relies on onError to roll it back on failure.
        page = page + 1;
        presenter.loadCommunityList(DisposalCommunityActivity.this, keyword,
                DisposalCommunityActivity.this.page, false);
    }

    public SelectCommunityAdapter.OnItemClickListener itemClickListener = new SelectCommunityAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(SelectCommunityBean bean) {
            // Returns the listed community's id, title and trade-price fields under the same keys
            // used by the keyboard action.
            if (null == bean) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("id", bean.id);
            intent.putExtra("name", bean.title);
            intent.putExtra("community_price", bean.attr_trans_price);
            intent.putExtra("community_price_type", bean.attr_trans_price_type);
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
