/*
 * Fills AgentMainAskAllActivity's routed fields from its launch intent when ARouter injects it.
 * The "title" string extra goes into pageTitle (null when absent), and the "id" long extra goes
 * into agentId, which keeps its value when absent.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.AgentMainAskBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AgentAskAdapter;
import unnamed.AgentAskPresenter;
import unnamed.AgentMainAskAllView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

/**
 * 经纪人主页-查看全部回答
 */
@Route(path = "/my/AgentMainAskAll")
public class AgentMainAskAllActivity extends BaseMVPActivity<AgentMainAskAllView, AgentAskPresenter> implements AgentMainAskAllView, OnRefreshLoadMoreListener {


    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;

    public AgentAskAdapter listAdapter;

    @Autowired(name = "title")
    public String pageTitle;
    @Autowired(name = "id")
    public long agentId;

    /**
     * Lists all of one agent's answers page by page. ARouter injects the title and agent id, the
     * first page loads in onCreate, and pull-to-refresh, load-more and the two retry actions ask
     * the presenter for page pageIndex. The presenter answers through onAgentAsks, which replaces
     * the list on page 1 and appends on later pages, or through onAgentAsksError, which steps
     * pageIndex back and shows a network placeholder or a toast.
     */
    public int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.colorPrimary, true);
        setContentView(R.layout.my_agent_main_ask_all_activity);
        //路由注入
        ARouter.getInstance().inject(this);
        // Injection has already run, so pageTitle and agentId are set before loadFirstPage uses
        // them.
        initViews();
        loadFirstPage();
    }

    @Override
    public AgentAskPresenter createPresenter() {
        return new AgentAskPresenter();
    }

    /**
     * 加载第一页
     */
    private void loadFirstPage() {
        titleText.setText(pageTitle);

        // pageIndex is the 1-based number of the last page requested: it is set to 1 before each
        // first-page request, raised before each load-more, and lowered again when a later page
        // fails.
        pageIndex = 1;
        presenter.getAgentAsks(this, agentId, pageIndex, true);
    }

    private void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleText = findViewById(R.id.tv_title);
        refreshLayout = findViewById(R.id.my_agent_main_ask_all_smart);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView = findViewById(R.id.my_agent_main_ask_all_recyclerview);
        placeholderView = findViewById(R.id.my_agent_main_ask_all_placeholderView);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        listAdapter = new AgentAskAdapter(this);
        recyclerView.setAdapter(listAdapter);

        backButton.setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载第page页数据
        pageIndex++;
        // pageIndex goes up before the request, so onAgentAsks sees the new page number (2 right
        // after the first page); refresh and load-more pass false where first load and retries
        // pass true.
        presenter.getAgentAsks(this, agentId, pageIndex, false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 makes onAgentAsks replace the adapter's items instead of appending.
        pageIndex = 1;
        presenter.getAgentAsks(this, agentId, pageIndex, false);
    }

    /****************************************************** 点击事件 *********************************************************************/

    private void onBackClick(View view) {
        finish();
    }

    public final void onRetryClick(View view) {
        // Both retries restart at page 1 with the same flag as the first load.
        pageIndex = 1;
        presenter.getAgentAsks(this, agentId, pageIndex, true);
    }

    public final void onEmptyRetryClick(View view) {
        pageIndex = 1;
        presenter.getAgentAsks(this, agentId, pageIndex, true);
    }

    /**************************************************** 网络回调 *********************************************************************/

    @Override
    public void onAgentAsks(AgentMainAskBean askBean) {
        // Both indicators stop before any check, so even a null response ends a pending refresh or
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (null == askBean) return;
        //问答列表设置
        List<AgentMainAskBean.ListBean> list = askBean.list;
        // A null list returns without touching the placeholder or adapter.
        if (null == list) return;
        // Page 1 with items replaces the list; page 1 without items shows the empty placeholder,
        // whose tap retries page 1; later pages always append, even when empty.
        if (pageIndex == 1) {
            if (list.size() > 0) {
                placeholderView.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                listAdapter.setItems(list);
            } else {
                placeholderView.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setPlaceholder(
                        R.drawable.widget_empty_placeholder,
                        "抱歉，未找到相关内容~"
                );
                placeholderView.setOnClickListener(view -> onEmptyRetryClick(view));
            }
        } else {
            placeholderView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            listAdapter.addItems(list);
        }
    }

    @Override
    public void onAgentAsksError(int code, String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed later page is requested again on the next load-more.
        if (pageIndex > 1) pageIndex--;
        // Code 1000 shows the network placeholder, whose action calls onRetryClick, and leaves the
        // refresh layout's visibility as it was; other codes only show the message.
        if (code == 1000) {
            //网络错误
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholderWithAction(
                    R.drawable.agent_no_network,
                    getString(R.string.error_network),
                    getString(R.string.txt_click_to_retry),
                    view -> onRetryClick(view)
            );
        } else {
            //其他错误
            ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
        }
    }
}
