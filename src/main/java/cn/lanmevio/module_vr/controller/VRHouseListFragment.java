/*
 * A paged list of VR houses with agent cards, pull-to-refresh, load-more and an empty-state
 * placeholder. onCreate injects vrTypeId through ARouter and registers for EventBus. loadData, a
 * login change or a tap on the placeholder calls loadAgents, and showAgents stores the agents,
 * resets pageIndex to 1 and requests the first house page. onRefresh and onLoadMore request
 * further pages. showHouseList and onHouseListError close the refresh and load-more indicators.
 * Item taps are tracked with UMTrackUtils, then routed through ARouter to detail, login or agent
 * screens, or sent to the presenter as follows.
 */
package cn.lanmevio.module_vr.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.AppUtils;
import cn.lanmevio.common.utils.UMTrackUtils;
import cn.lanmevio.common.utils.eventbus.LoginChangeEvent;
import cn.lanmevio.common.utils.user.UserBean;
import unnamed.UserSessionStore;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.bean.AgentsBean;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.view.PlaceholderView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.VRHouseListAdapter;
import unnamed.VRHouseListPresenter;
import unnamed.VRHouseListView;

@Route(path = "/vr/VRHouseList")
public class VRHouseListFragment extends BaseMVPFragment<VRHouseListView, VRHouseListPresenter> implements VRHouseListView, OnRefreshLoadMoreListener {

    public Context               context;
    public RecyclerView          houseList;
    public VRHouseListAdapter    adapter;
    public SmartRefreshLayout    refreshLayout;
    public PlaceholderView       placeholderView;
    /**
     * Page number of the latest house request: 1 replaces the rows, and higher values append them.
     * showAgents and onRefresh set it to 1, and onLoadMore raises it.
     */
    public int pageIndex;

    /**
     * Filled by ARouter.inject in onCreate and passed with every house request. It is 0 when the
     * arguments bundle has no such key.
     */
    @Autowired
    public int    vrTypeId;

    /**
     * Shows the error text as a short toast. Unlike onHouseListError, it leaves pageIndex and the
     * refresh layout alone.
     */
    @Override
    public void onListError(int code, String error) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onActionError(int code, String error) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, error, Toast.LENGTH_SHORT);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because every house request in showAgents, onRefresh and
        // onLoadMore reads vrTypeId.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy, so the subscription lasts for the fragment's
        // lifetime rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.vr_frament_house_list, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any login change reloads the agents and then, through showAgents, the house list from page
     * 1. Delivery is on the main thread because the result touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangeEvent(LoginChangeEvent loginChangeEvent){
        presenter.loadAgents(getActivity(), false);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadAgents(getActivity(), false);
    }

    // 初始化视图
    private void initView(View parent){
        houseList = parent.findViewById(R.id.rv_vr_house_list);
        refreshLayout = parent.findViewById(R.id.srl_vr_house_list_refresh);
        // Lets the footer follow the end of the list once no-more-data is set, which showHouseList
        // does through finishLoadMoreWithNoMoreData.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        placeholderView = parent.findViewById(R.id.v_vr_house_list_placeholder);
        // Shown in place of the refresh layout when page 1 comes back empty.
        placeholderView.setPlaceholder(R.mipmap.ic_app_blank_space, "抱歉，未找到相关内容~");
        // list
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        houseList.setLayoutManager(layoutManager);
        adapter = new VRHouseListAdapter(context);
        houseList.setAdapter(adapter);
        // 下拉监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // item
        adapter.setOnItemClickListener(itemListener);

        // Tapping the empty placeholder retries the whole chain: agents first, then page 1.
        placeholderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadAgents(getActivity(), false);
            }
        });
    }

    @Override
    public void onHouseListError(int code, String error) {
        // Example: load-more raised pageIndex from 2 to 3 and page 3 failed, so it drops back to 2
        // and the next pull asks for 3 again. A failed page 1 stays at 1.
        if (pageIndex > 1) pageIndex--;
        // Both indicators are closed because the failed request may have come from either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public VRHouseListPresenter createPresenter() {
        return new VRHouseListPresenter();
    }

    // item listener
    public VRHouseListAdapter.OnItemClickListener itemListener = new VRHouseListAdapter.OnItemClickListener() {
        @Override
        public void onHouseClick(HouseBean.ListBean listBean) {
            UMTrackUtils.umTrackHaveParameter(context, "VR_house_detail_button", "VR列表页—房源详情");
            // Routing depends on the stored user. Only a logged-in user whose is_inside_detail
            // equals 1 goes to the internal detail route, with parentId 0. Everyone else,
            // including a logged-in session with no stored user, gets the standard route. Both
            // routes carry the house id as a long.
            if (UserSessionStore.isLoggedIn(context)){
                UserBean user = UserSessionStore.getUser(context);
                if (user != null){
                    if (user.is_inside_detail == 1){
                        ARouter.getInstance().build("/fast/InternalHouseDetailsList").withLong("id",listBean.id).withLong("parentId", 0).navigation();
                    }else {
                        ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", listBean.id).navigation();
                    }
                }else
                    ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", listBean.id).navigation();
            }else
                ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", listBean.id).navigation();
        }

        @Override
        public void onFollowClick(AgentsBean.ListBean agent) {
            UMTrackUtils.umTrackHaveParameter(context, "VR_house_follow_button", "VR列表页—关注法拍经理");
            // The login check runs before the null check, so a logged-out tap opens login even
            // when the agent is null.
            if (UserSessionStore.isLoggedIn(getActivity())) {
                if(agent == null){
                    return;
                }
                presenter.followAgent(context, agent.id, true);

            } else {
                // 跳转登录
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.push_bottom_in, R.anim.push_stay)
                        .navigation(context);
            }
        }

        @Override
        public void onDialClick(AgentsBean.ListBean agent) {
            UMTrackUtils.umTrackHaveParameter(context, "VR_house_phone_button", "VR列表页—电话");
            // Dials whatever number the agent's four_zero_zero field holds.
            AppUtils.toDial(context, agent.four_zero_zero);
        }

        @Override
        public void onAvatarClick(AgentsBean.ListBean agent) {
            UMTrackUtils.umTrackHaveParameter(context, "VR_house_agent_pic_button", "VR列表页—法拍头像");
            // Opens the agent's page, keyed by the agent id as a long.
            ARouter.getInstance().build("/my/my/AgentMain").withLong("id",agent.id).navigation();
        }
    };

    // 关注成功
    @Override
    public void onFollowSucceeded(int agentPosition) {
        // Refreshes only the agent at the reported position instead of reloading the list, then
        // shows the success toast.
        adapter.notifyAgentFollowed(agentPosition);
        ToastUtil.show(context,R.mipmap.ic_toast_success,"关注成功",Toast.LENGTH_SHORT);
    }

    // 显示 VR 房源列表
    @Override
    public void showHouseList(HouseBean houseBean) {
        // Refresh is ended before any check, so even a null response closes the pull-down
        // indicator.
        refreshLayout.finishRefresh();
        if(houseBean == null){
            return;
        }
        // Page 1 replaces the rows. A null or empty first page swaps the list for the placeholder
        // and skips the page_nums check below.
        if(pageIndex == 1){
            List<HouseBean.ListBean> houseItems = houseBean.list;
            if(houseItems == null || houseItems.size() <= 0){
                refreshLayout.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                return;
            }
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            adapter.setHouseList(houseItems);
        }else{
            refreshLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            List<HouseBean.ListBean> houseItems = houseBean.list;
            // A null later page ends the load-more and returns before the page_nums check.
            if(houseItems == null){
                refreshLayout.finishLoadMore();
                return;
            }
            // An empty later page appends nothing and still goes through the page_nums check
            // below.
            adapter.addHouseList(houseItems);
        }

        // Example: with page_nums 3, pageIndex 3 marks no more data, while pageIndex 2 clears that
        // flag and allows another pull.
        if(pageIndex >= houseBean.page_nums){
            refreshLayout.finishLoadMoreWithNoMoreData();
        }else{
            // Clearing the flag matters after a refresh; otherwise a flag left by an earlier last
            // page would keep load-more disabled.
            refreshLayout.setNoMoreData(false);
            refreshLayout.finishLoadMore();
        }
    }

    // 显示 VR 经理人列表
    @Override
    public void showAgents(AgentsBean agentsBean) {
        // Agents are stored before any house request. Each agent load restarts the houses at page
        // 1 with the flag true, whereas onRefresh and onLoadMore pass false.
        List<AgentsBean.ListBean> agents = agentsBean.list;
        adapter.setAgentList(agents);
        pageIndex = 1;
        presenter.loadHouseList(getActivity(), pageIndex, vrTypeId, true);
    }

    // 下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        // Pull-to-refresh reloads only the houses and reuses the agent list already held by the
        // adapter.
        pageIndex = 1;
        presenter.loadHouseList(getActivity(), pageIndex, vrTypeId, false);
    }

    // 上拉加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        // The page is advanced before the request; onHouseListError steps it back on failure.
        pageIndex++;
        presenter.loadHouseList(getActivity(), pageIndex, vrTypeId, false);
    }
}
