/*
 * Opens the reference down payment screen by route for one house, the way a house's page would,
 * and reads the first-home and second-home pages of its pager. The tests check down payments, loan
 * amounts and monthly payments derived from the house's begin price, the ratio each purchase
 * qualification allows, 3.05% or 3.45%, and 30 years. Changing the ratio picker recomputes the
 * page and can switch it to the full-payment card. The screen is also reached from a house's
 * details, and from it the loan details open the result screen with that house's schedule. The
 * setup fixes house 1001, so most assertions follow from its 420万 price.
 */
package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import cn.lanmevio.module_main.StartDriver;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The reference down payment of the data file's house 1001 (begin price 420万, market price
 * 560万), opened by its route with the extras a house's page gives: first home 3.05% up to 85%,
 * second home 3.45% up to 75%, 30 years; hand-computed figures.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferenceDownPaymentTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * The screen opened for house 1001, whose tab layout and bar several tests read.
     */
    private ReferenceDownPaymentActivity screen;
    /**
     * Pager page 0, the first-home qualification, fetched once its view exists.
     */
    private ReferenceDownPaymentContentFragment firstHome;

    @Before
    public void open() throws ClassNotFoundException {
        // The houseData JSON carries the begin price (420) that the figures are computed from. The
        // houseId is what the loan details later pass on as house_id.
        screen = StartDriver.open(ARouter.getInstance().build("/home/home/ReferenceDownPayment")
                .withString("houseId", "1001").withString("share_agent_id", "501")
                .withString("houseData", "{\"huxing\":\"3室2厅\",\"area_super\":\"98.5㎡\",\"begin_price_wan\":\"420\"}"));
        firstHome = Screens.page(screen, 0);
    }

    @Test
    public void theDownPaymentFollowsThePriceAndThePurchaseQualification() {
        // first home: 85% of 420万 = 357万 lent, 63万 down
        assertEquals("63万", Screens.shows(firstHome.tvDownPaymentSummary, "63万"));
        // The monthly hint follows equal installments on the 357万 loan at 3.05% over 360 months.
        assertEquals("月供15147.70元", firstHome.tvMonthlyPaymentHint.getText().toString());
        // the address its share holds answers the house's page
        assertTrue(cn.lanmevio.common.web.WebScreens.get(screen.shareBean.link_url).contains("<title>和平里小区 3室2厅 南北通透</title>"));
        assertEquals("420万", firstHome.tvBeginPrice.getText().toString());
        assertEquals("85%", firstHome.tvLoanRatio.getText().toString());
        assertEquals("357万", firstHome.tvMaxLoan.getText().toString());
        // Equal principal's first month: 3,570,000/360 = 9916.67 plus 3,570,000 × 0.0305/12 =
        // 9073.75 gives 18990.42.
        assertEquals("18990.42元", firstHome.tvEqualPrincipal.getText().toString());
        assertEquals("15147.70元", firstHome.tvEqualInstallment.getText().toString());
        // The fall is 9916.67 × 0.0305/12 ≈ 25.20.
        assertEquals("每月递减25.20元", firstHome.tvMonthlyDecrease.getText().toString());
        assertEquals("the screen's bar hears the page", "63万", Screens.shows(screen.totalFirstPaymentView, "63万"));
        assertEquals("月供15147.70元", screen.monthlyPaymentView.getText().toString());

        // were the deal at the market price
        assertEquals("84万", firstHome.tvLoanMarketDownPayment.getText().toString());
        firstHome.tabSecond.performClick();
        // The second tab in the page lends 85% of the market price: 560 × 0.85 = 476万.
        assertEquals("476万", firstHome.tvMaxLoan.getText().toString());
        assertEquals("20196.94元", firstHome.tvEqualInstallment.getText().toString());

        // second home: 75% of 420万, at 3.45%
        screen.tabLayout.getTabAt(1).select();
        ReferenceDownPaymentContentFragment secondHome = Screens.page(screen, 1);
        // 25% of 420万 is 105万.
        assertEquals("105万", Screens.shows(secondHome.tvDownPaymentSummary, "105万"));
        // The same annuity formula is used, on 315万 at 3.45%/12 over 360 months.
        assertEquals("月供14057.14元", secondHome.tvMonthlyPaymentHint.getText().toString());
        assertEquals("75%", secondHome.tvLoanRatio.getText().toString());
    }

    @Test
    public void theDownPaymentSitsRightUnderTheTabs() {
        Screens.shows(firstHome.tvDownPaymentSummary, "63万");
        int[] tabs = new int[2], amount = new int[2];
        screen.tabLayout.getLocationInWindow(tabs);
        firstHome.tvDownPaymentSummary.getLocationInWindow(amount);
        // The gap between the bottom of the tabs and the top of the amount is compared in pixels,
        // so 60 is scaled by the display density from dp.
        assertTrue(amount[1] - tabs[1] - screen.tabLayout.getHeight() < 60 * screen.getResources().getDisplayMetrics().density);
    }

    @Test
    public void aChosenLoanRatioStaysWithinTheQualificationsMaximumAndFullPaymentNeedsNoLoan() {
        // Waits for the first computation, so the picker changes below recompute a settled page.
        Screens.shows(firstHome.tvDownPaymentSummary, "63万");
        firstHome.tvToggleCalcConditions.performClick();
        // The toggle text switching to the collapse label shows the conditions are expanded.
        assertEquals("收起计算条件", firstHome.tvToggleCalcConditions.getText().toString());
        firstHome.layoutCalcConditions.performClick();
        firstHome.ratioPicker.wheelView.setCurrentItem(7); // 50%
        firstHome.ratioPicker.submitView.performClick();
        // At 50%, 210万 of 420万 is lent and the other 210万 is the down payment.
        assertEquals("210万", Screens.shows(firstHome.tvDownPaymentSummary, "210万"));
        assertEquals("50%", firstHome.tvLoanRatio.getText().toString());
        // The payment scales with the loan: 15147.70 × 210/357 ≈ 8910.41.
        assertEquals("月供8910.41元", firstHome.tvMonthlyPaymentHint.getText().toString());

        // full payment: the whole price, without a loan card
        firstHome.ratioPicker.wheelView.setCurrentItem(17);
        // Item 0 is 85% and item 7 is 50%, five points apart per item, so item 17 lends nothing
        // and counts as full payment.
        firstHome.ratioPicker.submitView.performClick();
        assertEquals(View.VISIBLE, firstHome.cardFullPaymentPlan.getVisibility());
        assertEquals(View.GONE, firstHome.cardNormalPlan.getVisibility());
        // Full payment shows the whole 420万 price as the down payment.
        assertEquals("420万", firstHome.tvDownPayment.getText().toString());

        // a second home lends at most 75%, whatever is chosen
        screen.tabLayout.getTabAt(1).select();
        ReferenceDownPaymentContentFragment secondHome = Screens.page(screen, 1);
        Screens.shows(secondHome.tvDownPaymentSummary, "105万");
        secondHome.layoutCalcConditions.performClick();
        secondHome.ratioPicker.wheelView.setCurrentItem(0); // 85%
        secondHome.ratioPicker.submitView.performClick();
        // The second home's limit comes back from the answer, and the wheel is moved to 75% (item
        // 2), so the test waits for that rather than asserting at once.
        StartDriver.waitFor(() -> secondHome.ratioPicker.wheelView.getCurrentItem() == 2); // the answer's 75% back on the wheel
        assertEquals(2, secondHome.ratioPicker.wheelView.getCurrentItem());
        // The figures keep to 75%, not the 85% that was chosen.
        assertEquals("105万", secondHome.tvDownPaymentSummary.getText().toString());
        assertEquals("75%", secondHome.tvLoanRatio.getText().toString());
    }

    @Test
    public void aHousesDetailsShowTheLeastDownPaymentThisPageWorksOut() throws ClassNotFoundException {
        // 1002, 180万: a first home's 27万 down, a second home's 45万
        cn.lanmevio.module_fast.controller.HouseDetailsActivity details = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1002));
        // House 1002's 180万 at 15% down gives 27万.
        assertEquals("最低首付（不含税）27万", Screens.shows(details.basicMoreView.downPaymentView, "最低首付（不含税）27万"));
        details.basicMoreView.secondaryLayout.performClick();
        ReferenceDownPaymentActivity budget = StartDriver.start(StartDriver.next());
        // The details screen starts the budget through its secondary layout. The first page must
        // agree with the details' least down payment.
        assertEquals("27万", Screens.shows(Screens.<ReferenceDownPaymentContentFragment>page(budget, 0).tvDownPaymentSummary, "27万"));
        budget.tabLayout.getTabAt(1).select();
        // A second home's 25% of 180万 is 45万.
        assertEquals("45万", Screens.shows(Screens.<ReferenceDownPaymentContentFragment>page(budget, 1).tvDownPaymentSummary, "45万"));
    }

    @Test
    public void anotherDistrictsHouseShowsItsAgentAtTheBar() throws ClassNotFoundException {
        ReferenceDownPaymentActivity other = StartDriver.open(ARouter.getInstance().build("/home/home/ReferenceDownPayment")
                .withString("houseId", "1004").withString("houseData", "{\"huxing\":\"2室1厅\",\"begin_price_wan\":\"560\"}"));
        // House 1004 is opened without a share agent id, so the name on the bar comes from the
        // house's own district agent.
        assertEquals("赵磊", Screens.shows(other.bottomView.nameView, "赵磊"));
    }

    @Test
    public void theBarsNameTheAgentTheHousesDetailsName() throws ClassNotFoundException {
        // 湖滨一号's 1005: its details name 王敏 (not 南湖's 李强), and so do its 首付预算 and 贷款详情
        cn.lanmevio.module_fast.controller.HouseDetailsActivity details = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1005));
        assertEquals("王敏", Screens.shows(details.bottomView.agentName, "王敏"));
        details.basicMoreView.secondaryLayout.performClick();
        ReferenceDownPaymentActivity budget = StartDriver.start(StartDriver.next());
        // The agent on the budget's bar must match the agent named on the house's details.
        assertEquals("王敏", Screens.shows(budget.bottomView.nameView, "王敏"));
        budget.loanDetailsLayout.performClick();
        LoanCalculationResultActivity result = StartDriver.start(StartDriver.next());
        // The agent loads after the result screen starts.
        assertTrue(StartDriver.waitFor(() -> result.agentBean != null));
        // The result screen opened from the budget names that same agent first.
        assertEquals("王敏", result.agentBean.agents.get(0).full_name);
    }

    @Test
    public void theLoanDetailsGiveTheHousesRepaymentSchedule() throws ClassNotFoundException {
        Screens.shows(screen.totalFirstPaymentView, "63万");
        screen.loanDetailsLayout.performClick();
        Intent details = StartDriver.next();
        // The loan details carry the house id and the first-home flag as string extras.
        assertEquals("1001", details.getStringExtra("house_id"));
        assertEquals("1", details.getStringExtra("is_first_house"));
        LoanCalculationResultActivity result = StartDriver.start(details);
        LoanCalculationResultContentFragment page = Screens.page(result, 0);
        // The result page repeats the budget's 15147.70 monthly payment for the 357万 loan.
        assertEquals("15147.70", Screens.shows(page.firstPaymentText, "15147.70"));
        assertEquals("357万", page.loanAmountText.getText().toString());
        assertEquals("30年", page.termText.getText().toString());
        // One header row per year gives 30 + 360 = 390 rows.
        assertEquals("30 year headers and 360 months", 390, page.adapter.items.size());
        // The agent bean is read right after the page shows, with no wait.
        assertNotNull("the agent of the house's district reaches the bottom bar", result.agentBean);
        assertEquals("王敏", result.agentBean.agents.get(0).full_name);
    }
}
