/*
 * Keeps one Bundle of shared arguments and a tab list. Each setter rebuilds the arguments,
 * replaces the tabs and bumps a data version. Item ids carry that version in the upper 32 bits and
 * the position in the lower 32, so after any setter call every old page fails containsItem and
 * ViewPager2 recreates the pages with the new arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.lanmevio.module_home.bean.HomeHouseV2TypeBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan result's pages, one a repayment method (HomeModel.getHomeHouseType2: "2" 等额本息, "1"
 * 等额本金): each a LoanCalculationResultContentFragment from its route, with the method as "type"
 * and either the loan inputs (setLoanData) or the house and its qualification (setHouseData).
 */
public class LoanResultPagerAdapter extends FragmentStateAdapter {

    public List<HomeHouseV2TypeBean> tabItems = new ArrayList<>();
    public Bundle arguments = new Bundle();
    /**
     * Starts at -1 so that the first setItems makes it 0.
     */
    private long dataVersion = -1;

    public LoanResultPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public List<HomeHouseV2TypeBean> getTabItems() {
        return tabItems;
    }

    public void setLoanData(List<HomeHouseV2TypeBean> items, String loanAmount, String loanTermYears, String annualInterestRate, String repaymentMethod) {
        // A fresh Bundle drops the keys left by the other setter, so house pages never carry loan
        // inputs and loan pages never carry house fields.
        arguments = new Bundle();
        arguments.putString("loanAmount", loanAmount);
        arguments.putString("loanTermYears", loanTermYears);
        arguments.putString("annualInterestRate", annualInterestRate);
        arguments.putString("repaymentMethod", repaymentMethod);
        setItems(items);
    }

    public void setHouseData(List<HomeHouseV2TypeBean> items, String houseId, String shareAgentId, String repaymentMethod, String isFirstHouse, int autoLoanRatio, String loanRatio) {
        arguments = new Bundle();
        arguments.putString("house_id", houseId);
        arguments.putString("share_agent_id", shareAgentId);
        arguments.putString("repaymentMethod", repaymentMethod);
        arguments.putString("is_first_house", isFirstHouse);
        arguments.putInt("auto_loan_ratio", autoLoanRatio);
        arguments.putString("loan_ratio", loanRatio);
        setItems(items);
    }

    private void setItems(List<HomeHouseV2TypeBean> items) {
        tabItems = items == null ? new ArrayList<>() : items;
        dataVersion++;
        notifyDataSetChanged();
    }

    @Override
    public Fragment createFragment(int position) {
        // Each page gets a copy of the shared arguments, so putting its own "type" changes neither
        // arguments nor the other pages. For example, a tab whose val is "2" adds type=2 to its
        // copy only.
        Bundle bundle = new Bundle(arguments);
        bundle.putString("type", tabItems.get(position).val);
        // navigation() on a fragment route returns the fragment instance, which is cast here.
        return (Fragment) ARouter.getInstance().build("/home/loanCalculationResultContent").with(bundle).navigation();
    }

    @Override
    public long getItemId(int position) {
        // Positions are non-negative ints, so the OR only fills the lower bits. For example,
        // version 1 and position 2 give (1 << 32) | 2 = 4294967298.
        return (dataVersion << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // >>> 32 recovers the version and the int cast recovers the position. Ids from an older
        // version, or beyond the current tab count, are rejected, so 4294967298 passes only while
        // dataVersion is 1 and there are at least 3 tabs.
        return (itemId >>> 32) == dataVersion && (int) itemId >= 0 && (int) itemId < tabItems.size();
    }

    @Override
    public int getItemCount() {
        return tabItems.size();
    }
}
