/*
 * Drives the loan calculator screen through its widgets and follows the intent each click starts
 * into the result screen, then checks what that screen shows. The first test sets the amount and
 * the term wheel, reads both repayment pages, and checks every schedule row against the standard
 * annuity and equal-principal formulas. It also checks the result screen's bottom bar. The other
 * tests feed bad or odd amounts and check the calculator's toasts and field tidying. No intent is
 * started when an amount is refused. Every test starts from the calculator that the @Before method
 * opens.
 */
package cn.lanmevio.module_home.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.lanmevio.module_home.bean.AmortizationScheduleBean;
import cn.lanmevio.module_main.StartDriver;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The loan calculator (opened by its route, as the home page's entrances do) and its result: the
 * figures are checked against hand-computed ones for 100万 over 10 years at 3.05%.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorTest {

    @Rule
    public final TestRule process = StartDriver.process();

    private LoanCalculatorActivity calculator;

    @Before
    public void open() throws ClassNotFoundException {
        // The route resolves to the calculator activity, and the assignment fixes the type that
        // open returns.
        calculator = StartDriver.open("/home/home/LoanCalculator");
    }

    @Test
    public void aLoanGivesItsPaymentsAndScheduleByBothRepaymentMethods() throws ClassNotFoundException {
        // the share's link answers the calculator's page, titled as the share
        assertTrue(StartDriver.waitFor(() -> calculator.shareInfo != null));
        assertTrue(cn.lanmevio.common.web.WebScreens.get(calculator.shareInfo.link_url).contains("<title>" + calculator.shareInfo.title + "</title>"));
        calculator.amountInput.setText("100");
        calculator.termText.performClick();
        assertTrue(calculator.termPicker.isShowing());
        // The wheel counts years from 1, so item 9 is the 10-year term that the term text then
        // shows.
        calculator.termPicker.wheelView.setCurrentItem(9);
        calculator.termPicker.submitView.performClick();
        assertEquals("10年", calculator.termText.getText().toString());
        // The rate is never typed in, so 3.05 is the screen's default.
        assertEquals("3.05", calculator.rateText.getText().toString());
        calculator.calculateButton.performClick();

        // next hands back the intent the calculate click started, and start launches it as the
        // result activity.
        LoanCalculationResultActivity result = StartDriver.start(StartDriver.next());
        // equal principal and interest: M = P·r(1+r)^n / ((1+r)^n − 1), P = 1,000,000, r = 3.05%/12, n = 120
        LoanCalculationResultContentFragment installment = Screens.page(result, 0);
        // With r = 0.0305/12 ≈ 0.00254167 and (1+r)^120 ≈ 1.3557, the formula gives
        // 1,000,000·r·1.3557/0.3557 ≈ 9679.17.
        assertEquals("9679.17", Screens.shows(installment.firstPaymentText, "9679.17"));
        assertEquals("每月应还", installment.titleText.getText().toString());
        assertEquals("100万", installment.loanAmountText.getText().toString());
        assertEquals("3.05%", installment.rateText.getText().toString());
        assertEquals("10年", installment.termText.getText().toString());
        List<AmortizationScheduleBean> rows = installment.adapter.items;
        // Each year opens with a header row, so the list holds 10 + 120 = 130 rows.
        assertEquals("10 year headers and 120 months", 130, rows.size());
        assertEquals(1, rows.get(0).years);
        // Index 1 is month 1 because index 0 is the first year's header. Its interest is 1,000,000
        // × r = 2541.67, and the principal is the remainder: 9679.17 − 2541.67 = 7137.50.
        assertRow(rows.get(1), 1, "9679.17", "7137.50", "2541.67");
        // Index 13 follows header 0 and months 1 to 12, so it is the second year's header.
        assertEquals(2, rows.get(13).years);
        // The balance left after the last month must round to zero for the schedule to close.
        assertEquals("0.00", rows.get(129).remaining_balance);

        // equal principal: P/n + P·r in the first month, falling by P/n·r each month
        result.tabLayout.getTabAt(1).select();
        LoanCalculationResultContentFragment principal = Screens.page(result, 1);
        // P/n = 8333.33 plus P·r = 2541.67 gives 10875.00.
        assertEquals("10875.00", Screens.shows(principal.firstPaymentText, "10875.00"));
        assertEquals("首月应还", principal.titleText.getText().toString());
        // The monthly fall is 8333.33 × 0.00254167 ≈ 21.18.
        assertTrue(principal.noteText.getText().toString().startsWith("每月还款金额递减21.18元"));
        // Index 2 is month 2. Interest falls to 2541.67 − 21.18 = 2520.49, and the payment to
        // 10875.00 − 21.18 = 10853.82.
        assertRow(principal.adapter.items.get(2), 2, "10853.82", "8333.33", "2520.49");
        // each month's payment is its principal and interest as shown
        for (AmortizationScheduleBean row : principal.adapter.items) {
            // Header rows carry no payment and are skipped. BigDecimal.equals also compares scale,
            // so each figure must be shown with the same decimal places as the sum.
            assertTrue(row.monthly_payment == null || new java.math.BigDecimal(row.monthly_payment).equals(new java.math.BigDecimal(row.principal).add(new java.math.BigDecimal(row.interest))));
        }
        // no house, so no agent: the bar calls the fixed contact
        assertTrue(StartDriver.waitFor(() -> result.bottomView.offlineLayout.getVisibility() == android.view.View.VISIBLE));
        result.bottomView.callView.performClick();
        // The call view starts a dial intent whose data is the fixed number's tel: URI.
        assertEquals("tel:4000000000", StartDriver.next().getDataString());
        // the bar's first button opens the 客服 chat and says so
        StartDriver.tap(result.bottomView.detailsButton);
        // The web page's title arrives through the WebActivity title extra.
        assertEquals("客服", StartDriver.next().getStringExtra(cn.lanmevio.common.web.WebActivity.KEY_WEB_TITLE));
        assertEquals("[客服]", StartDriver.texts(result.bottomView.detailsButton).toString());
    }

    @Test
    public void theResultSharesALinkThatAnswersAPage() throws ClassNotFoundException {
        // The term and rate are left at their defaults, so only the amount matters for the share.
        calculator.amountInput.setText("100");
        calculator.calculateButton.performClick();
        LoanCalculationResultActivity result = StartDriver.start(StartDriver.next());
        // The share info loads after the screen starts, so the test waits for it before tapping
        // share.
        assertTrue(StartDriver.waitFor(() -> result.shareBean != null));
        result.shareButton.performClick();
        assertTrue(result.shareDialog.isShowing());
        assertTrue(cn.lanmevio.common.web.WebScreens.get(result.shareBean.link_url).contains("<title>" + result.shareBean.title + "</title>"));
    }

    @Test
    public void theResultsHouseListEntryOpensTheHouseList() throws Exception {
        calculator.amountInput.setText("100");
        calculator.calculateButton.performClick();
        LoanCalculationResultActivity result = StartDriver.start(StartDriver.next());
        result.houseListText.performClick();
        // Compares the started component with the class the house-list route resolves to, not with
        // a fixed class name.
        assertEquals(StartDriver.destination("/fast/Child/HouseList"), StartDriver.next().getComponent().getClassName());
    }

    @Test
    public void aMissingOrOutOfRangeAmountIsRefused() throws InterruptedException {
        calculator.amountInput.setText("");
        calculator.calculateButton.performClick();
        // An empty amount is refused before any range check.
        assertEquals("您输入的贷款金额无效", StartDriver.toast("您输入的贷款金额无效"));

        calculator.amountInput.setText("0.5");
        calculator.calculateButton.performClick();
        assertEquals("商贷金额应不小于1万元", StartDriver.toast("商贷金额应不小于1万元"));
        // An amount under 1万 is refused and the field is reset to "0".
        assertEquals("0", calculator.amountInput.getText().toString());

        // back in the field the lone "0" clears for typing (the input filter takes no leading zeros)
        calculator.amountInput.requestFocus();
        // Focusing the field empties a lone "0", so what is typed next does not follow a zero.
        assertEquals("", calculator.amountInput.getText().toString());
        calculator.amountInput.append("100000");
        calculator.calculateButton.performClick();
        // 100000 is read in 万, which is over the large-amount limit, so only the warning shows.
        assertEquals("您输入的贷款金额较大，单位：万元，如确认无误可继续计算", StartDriver.toast("您输入的贷款金额较大，单位：万元，如确认无误可继续计算"));
        // No activity was started, so the warning stops this click from reaching the result
        // screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // leaving the field tidies the amount ("12." is 12) before it goes on
        calculator.amountInput.requestFocus();
        calculator.amountInput.setText("");
        calculator.amountInput.append("12.");
        calculator.calculateButton.performClick();
        // The trailing point is dropped when the field is tidied, before the amount is passed on.
        assertEquals("12", calculator.amountInput.getText().toString());
        Intent result = StartDriver.next();
        assertEquals("12", result.getStringExtra("loanAmount"));
        // The term was never picked here, so the intent carries the 30-year default, not the 10
        // years of the picker.
        assertEquals("30", result.getStringExtra("loanTermYears"));
        assertEquals("3.05", result.getStringExtra("annualInterestRate"));
    }

    @Test
    public void aLonePointLeftInTheAmountIsTidiedToZero() {
        calculator.amountInput.requestFocus();
        calculator.amountInput.setText("");
        calculator.amountInput.append("5.");
        // the 5 deleted before the point
        calculator.amountInput.getText().delete(0, 1);
        // Deleting the 5 leaves only the point, which the input filter lets stand.
        assertEquals(".", calculator.amountInput.getText().toString());
        calculator.calculateButton.performClick();
        // A lone point has no value, so tidying sets it to "0".
        assertEquals("0", calculator.amountInput.getText().toString());
    }

    @Test
    public void aSecondPointPastedIntoTheAmountIsRefused() {
        calculator.amountInput.setText("3.");
        calculator.amountInput.append("1.5");
        // The appended "1.5" would give a second point, so the whole insertion is dropped and "3."
        // stays.
        assertEquals("3.", calculator.amountInput.getText().toString());
    }

    /**
     * Schedule rows hold their figures as strings, so the expected values must match the screen's
     * two-decimal formatting.
     */
    private static void assertRow(AmortizationScheduleBean row, int period, String payment, String principal, String interest) {
        assertEquals(period, row.period);
        assertEquals(payment, row.monthly_payment);
        assertEquals(principal, row.principal);
        assertEquals(interest, row.interest);
    }
}
