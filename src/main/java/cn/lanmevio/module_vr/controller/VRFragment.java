/*
 * A tabbed VR home screen whose tabs are built from titles fetched by VRPresenter. onAttach keeps
 * the context, and onCreateView inflates the layout. initView links a TabLayout to a ViewPager
 * backed by VRPagerAdapter. loadData asks the presenter for the title list. The VRView callback
 * showTitles stores the titles in the adapter and then lets VRTabHelper configure the tabs from
 * that stored list.
 */
package cn.lanmevio.module_vr.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.module_vr.bean.VRTitleListBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import unnamed.VRPagerAdapter;
import unnamed.VRPresenter;
import unnamed.VRTabHelper;
import unnamed.VRView;

@Route(path = "/vr/Vr")
public class VRFragment extends BaseMVPFragment<VRView, VRPresenter> implements VRView {

    public TabLayout       tabLayout;
    public ViewPager       viewPager;
    public Context         context;
    public VRPagerAdapter  pagerAdapter;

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
        View view = inflater.inflate(R.layout.vr_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Uses the context saved in onAttach, so it must run only after the fragment is attached.
     */
    @Override
    public void loadData() {
        // 加载 VR 列表数据
        presenter.loadTitleList(context, true);
    }

    @Override
    public VRPresenter createPresenter() {
        return new VRPresenter();
    }

    private void initView(View parent){
        tabLayout = parent.findViewById(R.id.tl_vr_home_tab);
        viewPager = parent.findViewById(R.id.vp_vr_home_content);
        // Pages live in the child fragment manager, which ties them to this fragment. The
        // resume-only-current behavior lets only the visible page reach the resumed state.
        pagerAdapter = new VRPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showTitles(List<VRTitleListBean> titles) {
        // Null titles leave the existing pages and tabs as they are.
        if(titles == null){
            return;
        }
        pagerAdapter.setTitleList(titles);
        // The helper reads the list back from the adapter, so it works on exactly what
        // setTitleList stored, after the pager already holds the new titles.
        VRTabHelper.setupTabs(context, pagerAdapter.getTitleList(), tabLayout, viewPager);
    }

    @Override
    public void onLoadError(int code, String error) {

    }

}
