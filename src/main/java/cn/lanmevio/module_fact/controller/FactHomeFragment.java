/*
 * Builds the top-level fact screen: a tab strip bound to a pager fed by FactPagerAdapter, plus a
 * follow button. onCreateView inflates the layout, then initViews wires the views, then showTabs
 * fills the adapter with one hard-coded tab. TabLinker then links the tabs, using the context
 * saved in onAttach. The follow button opens the follow screen for logged-in users and the login
 * route for everyone else.
 */
package cn.lanmevio.module_fact.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.lanmevio.common.view.NoScrollViewPager;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.module_fact.bean.FactTabBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.FactHomeView;
import unnamed.StatusBarUtil;
import unnamed.FactPagerAdapter;
import unnamed.FactHomePresenter;
import unnamed.TabLinker;
import unnamed.UserSessionStore;

@Route(path = "/fact/factHome")
public class FactHomeFragment extends BaseMVPFragment<FactHomeView, FactHomePresenter>
        implements FactHomeView {

    /**
     * Saved in onAttach and later passed to TabLinker.link in showTabs.
     */
    public Context context;

    public TabLayout tabLayout;

    public AppCompatTextView followButton;

    public NoScrollViewPager viewPager;

    public FactPagerAdapter pagerAdapter;

    public final void initViews(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        followButton = view.findViewById(R.id.tv_follow);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setScroll(false);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // With this behavior, only the visible page's fragment reaches RESUMED; the others stop at
        // STARTED.
        pagerAdapter = new FactPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow list needs a session, so users who are not logged in go to the login
                // route with custom transitions.
                if (UserSessionStore.isLoggedIn(getActivity())){
                    ARouter.getInstance().build("/fact/factFollow").navigation();
                }else {
                    ARouter.getInstance().build("/my/Login")
                            .withTransition(R.anim.login_enter, R.anim.login_exit)
                            .navigation(getActivity());
                }


            }
        });
    }

    @Override
    public void showTabs() {
        // The single tab, named 房源实播 with type 100, is built here and not obtained from the
        // presenter.
        List<FactTabBean> tabs = new ArrayList<>();

        FactTabBean tabBean = new FactTabBean();
        tabBean.id = 1;
        tabBean.name = "房源实播";
        tabBean.type = 100;
        tabs.add(tabBean);

        // setData must come first, because TabLinker.link reads the tabs back through getTabs.
        pagerAdapter.setData(tabs);
        TabLinker.link(context, pagerAdapter.getTabs(), tabLayout, viewPager);
    }

    @Override
    public FactHomePresenter createPresenter() {
        return new FactHomePresenter();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_fact_home, container, false);
        initViews(rootView);
        showTabs();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar is set again each time this fragment resumes, since other screens set
        // their own colors.
        StatusBarUtil.setStatusBar(getActivity(), R.color.status_bar_main, true);
    }



}
