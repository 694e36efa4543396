/*
 * Shows one ranking tab of achievement data for the date range held by its host
 * MyAchievementMainActivity. orderBy comes from the fragment arguments through inject in onCreate,
 * and lastFilter and lastPeriod store the start and end dates of the last request. onResume and
 * reloadIfChanged compare those dates with the host's current startDate and endDate, and ask the
 * presenter again only when they differ. onAchievement or onAchievementError then switches between
 * the content scroll view and a placeholder whose click retries with the stored dates.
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
import cn.lanmevio.module_my.bean.MyAchievementBean;
import cn.lanmevio.module_my.widget.MyAchievementTopRankView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.IMyAchievementView;
import unnamed.MyAchievementAdapter;
import unnamed.MyAchievementPresenter;
import unnamed.R;

/**
 * 个人成绩的Tab页
 */
@Route(path = "/my/MyAchievement")
public class MyAchievementFragment extends BaseMVPFragment<IMyAchievementView, MyAchievementPresenter> implements IMyAchievementView {

    /**
     * Set in onAttach. It is passed to the presenter as its context and cast to the host activity
     * to read the dates.
     */
    public Context context;

    //  整体框架
    public NestedScrollView scrollView;

    //  占位页面的视图
    public PlaceholderView placeholderView;

    //  前三名的数据
    public MyAchievementTopRankView topRankView;

    //  其他排名
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public MyAchievementAdapter adapter;

    //  orderBy
    @Autowired
    public String orderBy;

    //  外部的数据
    public String lastFilter;
    /**
     * The end date sent with the last request; lastFilter holds the matching start date.
     */
    public String lastPeriod;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs in onCreate so that orderBy is set before onResume issues the first request.
        ARouter.getInstance().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.my_fragment_my_achievement, container, false);

        initViews(inflate);

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnResume();
    }

    private void loadOnResume() {
        // Requires the host to be MyAchievementMainActivity. The null check only matters if this
        // runs before onAttach has set context.
        MyAchievementMainActivity mainActivity = (MyAchievementMainActivity) context;
        if (mainActivity == null) {
            return;
        }

        //  外部
        String startDate = mainActivity.startDate;
        String endDate = mainActivity.endDate;

        // When either stored date is empty, the request always goes out; if the host's dates are
        // themselves empty, this happens on every resume. Once both dates are set, a request is
        // sent only on change: stored S and E against host S and E sends nothing, while host S and
        // F sends one request.
        if (TextUtils.isEmpty(lastFilter) || TextUtils.isEmpty(lastPeriod)) {
            lastFilter = startDate;
            lastPeriod = endDate;

            presenter.requestAchievement(context, orderBy, lastFilter, lastPeriod, true);
        } else {
            // Calling equals on the stored values cannot hit null, because the check above ruled
            // out empty values. A null host date counts as a change.
            if (!lastFilter.equals(startDate) || !lastPeriod.equals(endDate)) {
                lastFilter = startDate;
                lastPeriod = endDate;

                presenter.requestAchievement(context, orderBy, lastFilter, lastPeriod, true);
            }
        }
    }

    /**
     * 刷新数据
     */
    public void reloadIfChanged() {
        MyAchievementMainActivity mainActivity = (MyAchievementMainActivity) context;
        if (mainActivity == null) {
            return;
        }

        //  外部
        String startDate = mainActivity.startDate;
        String endDate = mainActivity.endDate;
        // Before any loadOnResume lastFilter is null, so a non-null host date counts as changed. A
        // null date from the host matches a null stored value.
        if (!TextUtils.equals(lastFilter, startDate) || !TextUtils.equals(lastPeriod, endDate)) {
            // Same update-then-request order as loadOnResume, so the retry listeners below reuse
            // these dates.
            lastFilter = startDate;
            lastPeriod = endDate;

            presenter.requestAchievement(context, orderBy, lastFilter, lastPeriod, true);
        }
    }

    private void initViews(View view) {
        scrollView = view.findViewById(R.id.sv_my_achievement_content);

        placeholderView = view.findViewById(R.id.v_my_achievement_placeholder);

        topRankView = view.findViewById(R.id.v_my_achievement_rank);

        recyclerView = view.findViewById(R.id.rv_my_achievement_content);
        // Uses the context from onAttach, which the fragment lifecycle runs before onCreateView.
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyAchievementAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /*从服务器获取到数据*/

    @Override
    public void onAchievement(MyAchievementBean resultBean) {
        // A null response changes nothing on screen.
        if (resultBean == null) {
            return;
        }

        List<MyAchievementBean.ListBean> data = resultBean.list;

        // An empty list swaps in the blank placeholder, and a click anywhere on it repeats the
        // request with the stored dates and orderBy.
        if (data == null || data.size() <= 0) {
            scrollView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.VISIBLE);
            placeholderView.setPlaceholder(R.mipmap.ic_app_blank_space, "抱歉，未找到相关内容~");
            placeholderView.setOnClickListener(view -> {
                presenter.requestAchievement(context, orderBy, lastFilter, lastPeriod, true);
            });
        } else {
            scrollView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);

            // The top-rank view gets the full response and the adapter gets the full list, each
            // with orderBy.
            topRankView.bindData(orderBy, resultBean);
            adapter.setData(orderBy, data);
        }
    }

    @Override
    public void onAchievementError(int code, String message) {
        // Any failure shows the no-network placeholder, with an action that repeats the same
        // request using the stored dates.
        scrollView.setVisibility(View.GONE);
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.mipmap.ic_app_no_network, getString(R.string.str_no_work), getString(R.string.str_no_work_operation), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.requestAchievement(context, orderBy, lastFilter, lastPeriod, true);
            }
        });
    }

    @Override
    public MyAchievementPresenter createPresenter() {
        return new MyAchievementPresenter();
    }
}
