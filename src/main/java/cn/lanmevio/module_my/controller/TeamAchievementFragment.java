/*
 * Shows team achievement rankings, sorted by orderBy, for the date range held by the host
 * TeamAchievementMainActivity. The fragment keeps the context from onAttach and reads startDate
 * and endDate from it. It remembers the last range it queried in firstFilter and secondFilter and
 * loads only when that range changes. onResume checks through refreshIfChanged, and the host can
 * call reloadIfChanged. The presenter answers through showAchievement or showNetworkError, and
 * both retry with the remembered range. The host must be TeamAchievementMainActivity, or the cast
 * throws ClassCastException.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.bean.TeamAchievementBean;
import cn.lanmevio.module_my.widget.TeamAchievementTopRankView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.R;
import unnamed.TeamAchievementAdapter;
import unnamed.TeamAchievementPresenter;
import unnamed.TeamAchievementView;

/**
 * 类描述:团队业绩Fragment
 */
@Route(path = "/my/TeamAchievement")
public class TeamAchievementFragment
        extends BaseMVPFragment<TeamAchievementView, TeamAchievementPresenter>
        implements TeamAchievementView {
    //内容布局
    public NestedScrollView contentView;
    //占位布局
    public PlaceholderView placeholderView;
    //排名靠前数据
    public TeamAchievementTopRankView topRankView;
    //其余排名列表
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TeamAchievementAdapter adapter;

    //排序参数
    @Autowired
    public String orderBy;
    //上次查询的开始时间
    public String firstFilter;
    //上次查询的结束时间
    public String secondFilter;
    //Activity进入Fragment指向
    public Context context;

    @Override
    public TeamAchievementPresenter createPresenter() {
        return new TeamAchievementPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so it can act both as the host whose dates are read and as the context for the
        // presenter and adapter.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection in onCreate sets orderBy before onCreateView and onResume trigger a load.
        super.onCreate(savedInstanceState);
        //ARouter注入
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_fragment_team_achievement, container, false);
        //初始化View
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It loads only on the first resume or when the host's dates have
        // changed.
        refreshIfChanged();
    }

    private void refreshIfChanged() {
        // context is null only before onAttach. Attaching to any other activity throws here.
        TeamAchievementMainActivity mainActivity = (TeamAchievementMainActivity) context;
        if (mainActivity == null) {
            return;
        }
        String startSelect = mainActivity.startDate;
        String endSelect = mainActivity.endDate;
        // The first-load branch runs while either remembered date is empty. If the host's date is
        // itself empty, every resume reloads.
        if (TextUtils.isEmpty(firstFilter) || TextUtils.isEmpty(secondFilter)) {
            // 首次加载
            firstFilter = startSelect;
            secondFilter = endSelect;
            //加载数据
            presenter.loadAchievement(context, orderBy, startSelect, endSelect, true);

        } else if (!firstFilter.equals(startSelect) || !secondFilter.equals(endSelect)) {
            // 重新查询
            firstFilter = startSelect;
            // firstFilter and secondFilter are non-empty on this branch, so equals cannot throw. A
            // null host date counts as a change.
            secondFilter = endSelect;
            //加载数据
            presenter.loadAchievement(context, orderBy, startSelect, endSelect, true);
        }
    }

    /**
     * It has no first-load branch. Before any onResume the filters are null, so a non-null host date
     * counts as changed.
     */
    public void reloadIfChanged() {
        //Activity-获取开始、结束时间
        TeamAchievementMainActivity mainActivity = (TeamAchievementMainActivity) context;
        if (mainActivity == null) {
            return;
        }
        String startSelect = mainActivity.startDate;
        String endSelect = mainActivity.endDate;
        // TextUtils.equals treats two nulls as equal, so a host with no dates and untouched
        // filters makes no request.
        if (!TextUtils.equals(firstFilter, startSelect) || !TextUtils.equals(secondFilter, endSelect)) {
            // 重新查询
            firstFilter = startSelect;
            secondFilter = endSelect;
            //加载数据
            presenter.loadAchievement(context, orderBy, startSelect, endSelect, true);
        }
    }

    /**
     * 初始化View
     *
     * @param view
     */
    private void initViews(View view) {
        contentView = view.findViewById(R.id.sv_team_achievement_content);
        placeholderView = view.findViewById(R.id.v_team_achievement_placeholder);
        topRankView = view.findViewById(R.id.v_team_achievement_rank);
        recyclerView = view.findViewById(R.id.rv_team_achievement_content);
        // onCreateView runs after onAttach, so context is already set for the layout manager and
        // adapter.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TeamAchievementAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showAchievement(TeamAchievementBean bean) {
        // A null bean leaves the current views unchanged.
        if (bean == null) {
            return;
        }
        List<TeamAchievementBean.ListBean> list = bean.list;
        // The top-rank view receives the whole bean, while the adapter receives only its list;
        // both use orderBy.
        if (list != null && list.size() > 0) {
            contentView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            //排名靠前数据
            topRankView.bindData(orderBy, bean);
            //排名列表
            adapter.setData(orderBy, bean.list);
        } else {
            // 无数据
            contentView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholder(R.mipmap.ic_app_blank_space, "抱歉，未找到相关内容~");
            // The tap retries with the remembered range, not with the host's current dates.
            placeholderView.setOnClickListener(view -> presenter.loadAchievement(context, orderBy, firstFilter, secondFilter, true));
        }
    }

    @Override
    public void showNetworkError(int errorCode, String errorMsg) {
        // 加载错误
        contentView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        // Hides the content and shows a retry button that reloads with the last queried range.
        placeholderView.setPlaceholderWithAction(R.mipmap.ic_app_no_network,
                getString(R.string.str_no_work),
                getString(R.string.str_no_work_operation),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 重新加载
                        presenter.loadAchievement(context, orderBy, firstFilter, secondFilter, true);
                    }
                });
    }
}
