/*
 * Supplies ViewPager2 with one page for each qualification bean. setData stores the shared string
 * arguments, the scroll listener and the list, then refreshes. createFragment copies the shared
 * bundle for each page, adds that page's "type" from the bean's val, gets the fragment through its
 * ARouter route and attaches the listener. Until setData runs, the list is empty and there are no
 * pages.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import cn.lanmevio.module_home.controller.ReferenceDownPaymentContentFragment;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The reference down payment's pages, one a purchase qualification (HomeModel.getHomeHouseType3:
 * "1" 首套, "0" 二套): each a ReferenceDownPaymentContentFragment from its route, with the
 * qualification as "type", the house, and the screen's scroll listener.
 */
public class ReferenceDownPaymentFragmentPageAdapter extends FragmentStateAdapter {

    public List<HomeHouseV2TypeBean> titles = new ArrayList<>();
    /**
     * Arguments common to every page; createFragment copies them and never adds to them directly.
     */
    public Bundle arguments = new Bundle();
    public ReferenceDownPaymentContentFragment.ScrollListener scrollListener;

    public ReferenceDownPaymentFragmentPageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<HomeHouseV2TypeBean> getTitles() {
        return titles;
    }

    public void setData(List<HomeHouseV2TypeBean> list, String houseId, String houseData, String shareAgentId, String loanAmount, String loanTermYears, String annualInterestRate, String repaymentMethod, ReferenceDownPaymentContentFragment.ScrollListener scrollListener) {
        arguments = new Bundle();
        arguments.putString("houseId", houseId);
        arguments.putString("houseData", houseData);
        arguments.putString("share_agent_id", shareAgentId);
        arguments.putString("loanAmount", loanAmount);
        arguments.putString("loanTermYears", loanTermYears);
        arguments.putString("annualInterestRate", annualInterestRate);
        arguments.putString("repaymentMethod", repaymentMethod);
        this.scrollListener = scrollListener;
        // The list is kept by reference; null gives zero pages.
        titles = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        // A copy, so each page's "type" stays out of the shared bundle: the "1" page and the "0"
        // page each get only their own value.
        Bundle bundle = new Bundle(arguments);
        bundle.putString("type", titles.get(position).val);
        // The route is expected to give a ReferenceDownPaymentContentFragment, because
        // navigation() returns Object and the cast relies on it.
        ReferenceDownPaymentContentFragment fragment = (ReferenceDownPaymentContentFragment) ARouter.getInstance()
                .build("/home/referenceDownPaymentContent").with(bundle).navigation();
        // The listener is not put in the bundle; it is set straight on the new instance.
        fragment.setScrollListener(scrollListener);
        return fragment;
    }

    @Override
    public int getItemCount() {
        // One page per bean, in list order.
        return titles.size();
    }
}
