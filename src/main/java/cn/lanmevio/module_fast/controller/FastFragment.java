/*
 * Hosts the house-search home tab. It has a search bar, a map button and a back-to-top button
 * above a child house-list fragment. loadData reuses a house list already in the container, for
 * example after the fragment is recreated, or obtains one through an ARouter route and adds it.
 * Scroll-change events from EventBus show or hide the back-to-top button. The button itself posts
 * a scroll-to-top event. The subscription lasts from onCreate to onDestroy.
 */
package cn.lanmevio.module_fast.controller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.lanmevio.common.utils.eventbus.FastHomeScrollChangeEvent;
import cn.lanmevio.common.utils.eventbus.FastHomeScrollToTopEvent;
import cn.lanmevio.hhfp.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/fast/Fast")
public class FastFragment extends BaseFragment
                          implements View.OnClickListener {

    /**
     * Captured in onAttach.
     */
    public Context context;
    public LinearLayoutCompat llSearch;
    public AppCompatImageView ivMap, ivToTop;
    /** 房源列表 */
    public HouseListV2Fragment houseListFragment;

    /**
     * 初始化视图
     */
    private void initView(View view) {
        llSearch = view.findViewById(R.id.llSearch);
        ivMap = view.findViewById(R.id.ivMap);
        ivToTop = view.findViewById(R.id.ivToTop);
        llSearch.setOnClickListener(this);
        ivMap.setOnClickListener(this);
        ivToTop.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Looks up the fragment already in fragment_place so that a restored list is reused
        // instead of a second copy being added on top.
        Fragment restored = getFragmentManager().findFragmentById(R.id.fragment_place);
        if (restored instanceof HouseListV2Fragment) {
            houseListFragment = (HouseListV2Fragment) restored;
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // For a fragment route, ARouter's navigation returns the fragment instance; the cast
        // expects the route to resolve to HouseListV2Fragment.
        houseListFragment = (HouseListV2Fragment) ARouter.getInstance().build("/fast/houseListV2")
                .navigation();
        ft.add(R.id.fragment_place, houseListFragment);
        // commit is asynchronous, but the field is assigned before it, so onClick can use the
        // fragment straight away.
        ft.commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fast_fragment_home, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llSearch) {
            // This stays null until loadData has run, so the menu is cleared only after that.
            if (houseListFragment != null) {
                houseListFragment.clearMenu();
            }
            ARouter.getInstance().build("/home/SearchV2").navigation();
        } else if (id == R.id.ivMap){
            ARouter.getInstance().build("/fast/MapFindHouse").navigation();
        } else if (id == R.id.ivToTop) {
            // This fragment does not scroll anything itself; any subscriber to this event does the
            // scrolling.
            EventBus.getDefault().post(new FastHomeScrollToTopEvent());
        }
    }

    /** 返回顶部显示状态 */
    public boolean scrollTopVisible;

    /**
     * The button changes only when the requested state differs from the recorded one. For example,
     * with the flag false, show=true makes the button visible and fades its alpha from 0 to 1 over
     * 1000 ms. A second show=true does nothing, so the fade does not restart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollToTopEvent(FastHomeScrollChangeEvent event) {
        if (event == null) { return; }
        if (scrollTopVisible) {
            // 已经是显示状态, 且是触发隐藏, 则隐藏
            if (!event.show) {
                ivToTop.setVisibility(View.GONE);
            }
        } else {
            // 未显示, 且是触发显示, 则显示
            if (event.show) {
                ivToTop.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivToTop, "alpha", 0f, 1f);
                animator.setDuration(1000);
                animator.start();
            }
        }
        // Recorded after the branch, so the next event is compared with this one.
        scrollTopVisible = event.show;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
