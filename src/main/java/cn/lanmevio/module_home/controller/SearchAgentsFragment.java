/*
 * Shows an agent list with paging and pull-to-refresh. Type 11 loads a fixed list through
 * loadAgents with refresh and load-more switched off. Any other type searches by keyword, ten per
 * page. The page field tracks the last requested page: onResume, the empty-view tap and onRefresh
 * reset it to 1, onLoadMore advances it and onLoadError steps it back. onAgentsSuccess then uses
 * page to choose between replacing and appending and to decide whether more pages remain.
 */
package cn.lanmevio.module_home.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.view.AgentsListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.AgentsPresenter;
import unnamed.AgentAdapter;
import unnamed.AgentsView;
import unnamed.ToastUtils;
import unnamed.AnalyticsUtils;
import unnamed.NetworkUtils;

@Route(path = "/home/agentsList")
public class SearchAgentsFragment extends BaseMVPFragment<AgentsView, AgentsPresenter> implements AgentsView, View.OnClickListener, OnRefreshLoadMoreListener {


    public SmartRefreshLayout refreshLayout;
    public AgentsListView agentsList;
    public LinearLayoutCompat emptyLayout;
    /**
     * The 1-based number of the most recently requested page, read by onAgentsSuccess when the
     * response arrives.
     */
    public int page;

    @Autowired
    public int type;
    @Autowired
    public String keyword;

    /**
     * Saved in onAttach and used for presenter calls, analytics and phone calls while the fragment
     * is attached.
     */
    public Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate fills type and keyword before onCreateView reads type.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_agents, container, false);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        agentsList = view.findViewById(R.id.agents_list);
        emptyLayout = view.findViewById(R.id.empty_layout);
        // Type 11 is a single unpaged list, so both gestures are disabled and no listener is
        // registered; onRefresh and onLoadMore only ever run for keyword searches.
        if (type == 11) {
            // 没有刷新功能
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        } else {
            refreshLayout.setOnRefreshLoadMoreListener(this);
        }
        agentsList.getAdapter().setListener(agentListener);
        emptyLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (type == 11) {
            page = 1;
            presenter.loadAgents(context, true);
        } else {
            page = 1;
            presenter.searchAgents(context, 1, 10, keyword, true);
        }
    }

    public AgentAdapter.OnAgentClickListener agentListener = new AgentAdapter.OnAgentClickListener() {
        @Override
        public void onArrowClick(AgentsBean.ListBean model) {
            AnalyticsUtils.onEvent(context, "search_results_agent_phone_button", "搜索结果页-经理列表-法拍经理电话");
            NetworkUtils.callPhone(context, model.four_zero_zero);
        }

        @Override
        public void onChatClick(AgentsBean.ListBean model) {
            AnalyticsUtils.onEvent(context, "search_results_agent_ser_button", "搜索结果页-经理列表-法拍经理咨询");
            startActivity(WebActivity.createIntent(getActivity(), "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }

        @Override
        public void onLayoutClick(AgentsBean.ListBean model) {
            AnalyticsUtils.onEvent(context, "search_results_agent_details_button", "搜索结果页-经理列表-法拍经理详情");
            ARouter.getInstance().build("/my/my/AgentMain")
                    .withLong("id", model.id)
                    .navigation();
        }
    };

    @Override
    public AgentsPresenter createPresenter() {
        return new AgentsPresenter();
    }

    /**
     * Stops the refresh spinner first so it ends even when the model or its list is null.
     */
    @Override
    public void onAgentsSuccess(AgentsBean model) {
        refreshLayout.finishRefresh();
        if (model == null) {
            return;
        }
        List<AgentsBean.ListBean> agents = model.list;
        if (agents == null) {
            return;
        }

        // Page 1 replaces the list or, if no agents came back, swaps in the empty view. Later
        // pages append.
        if (page == 1) {
            if (agents.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                agentsList.setData(agents);
            } else {
                refreshLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            agentsList.appendData(agents);
        }

        // With page 3 and page_nums 3, the footer shows no more data. With page 2 of 5, the
        // no-more flag is reset and load-more simply finishes.
        if (page >= model.page_nums) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadError(int errorCode, String msg) {
        // Rolls page back so the next load-more requests the same page again. For example, a
        // failed page 3 leaves page at 2, and the next onLoadMore asks for 3. Page 1 is never
        // decremented.
        if (page > 1) page--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtils.show(getContext(), R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        // Tapping the empty view retries the first page with the same per-type request that
        // onResume makes.
        if (v.getId() == R.id.empty_layout) {
            if (type == 11) {
                page = 1;
                presenter.loadAgents(context, true);
            } else {
                page = 1;
                presenter.searchAgents(context, page, 10, keyword, true);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        presenter.searchAgents(context, page, 10, keyword, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request; if it fails, onLoadError undoes the increment.
        page++;
        presenter.searchAgents(context, page, 10, keyword, false);
    }
}
