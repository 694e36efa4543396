package cn.lanmevio.module_fast.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.lanmevio.module_main.StartDriver;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the loan estimate for the house and the partner banks. */
@RunWith(RobolectricTestRunner.class)
public class HouseLoanTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Test
    public void theCalculatorEstimatesTheFirstAndSecondHomeLoans() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null));
        page.basicMoreView.collapseLayout.performClick();
        HouseLoanActivity loan = StartDriver.start(StartDriver.next());
        assertEquals(1001, loan.houseId);

        // 420万: a first home puts 126万 down and borrows 294万, over 30 years at 4.9% 15603.37 a month
        assertTrue(StartDriver.waitFor(() -> loan.houseLoanBean != null));
        assertEquals(View.VISIBLE, loan.firstLoanCard.getVisibility());
        assertEquals("首付 126万", loan.firstDownPaymentLabel.getText().toString());
        assertEquals("贷款总额 294万", loan.firstLoanTotalLabel.getText().toString());
        assertEquals("15603.37", loan.firstMonthPaymentText.getText().toString());
        assertEquals("30", loan.firstYearText.getText().toString());

        // a second home puts 40% down
        loan.secondLoanTab.performClick();
        assertEquals("首付 168万", loan.firstDownPaymentLabel.getText().toString());
        assertEquals(View.VISIBLE, loan.bottomView.getVisibility());
    }

    @Test
    public void aPartnerBankOpensItsPageWithTheHouse() throws Exception {
        HouseDetailsActivity page = StartDriver.open(ARouter.getInstance().build("/fast/HouseDetailsList").withLong("id", 1001));
        RecyclerView banks = page.loanView.bankList;
        assertTrue(StartDriver.waitFor(() -> page.houseDetails != null && banks.findViewHolderForAdapterPosition(0) != null));
        banks.findViewHolderForAdapterPosition(0).itemView.performClick();
        HouseLoanBankActivity bank = StartDriver.start(StartDriver.next());
        assertEquals(View.VISIBLE, bank.loanImageView.getVisibility());
        // the card of the house (its discount badge sits before the region)
        assertTrue(StartDriver.waitFor(() -> bank.infoView.regionText.getText().toString().endsWith("东城·和平里小区 3室2厅 南北通透")));
        // its line begins with the rooms
        assertTrue(bank.infoView.infoText.getText().toString().startsWith("3室2厅1卫 | 98.5㎡"));
        // a card as the lists': the cover left of the texts, the 折 tag over the title's leading spaces, 客服 a button
        int[] cover = new int[2], title = new int[2], tag = new int[2];
        bank.infoView.coverImage.getLocationInWindow(cover);
        bank.infoView.regionText.getLocationInWindow(title);
        bank.infoView.discountText.getLocationInWindow(tag);
        assertTrue(cover[0] + bank.infoView.coverImage.getWidth() <= title[0] && cover[1] + bank.infoView.coverImage.getHeight() > title[1]);
        assertTrue(tag[0] >= title[0] && tag[1] < title[1] + bank.infoView.regionText.getLayout().getLineBottom(0)
                && tag[0] + bank.infoView.discountText.getWidth() <= title[0] + bank.infoView.regionText.getLayout().getPrimaryHorizontal(3));
        assertTrue(bank.serviceText.getBackground() != null);
        // back and share in one title row
        assertTrue(bank.backView.getTop() == bank.shareView.getTop() && bank.shareView.getLeft() > bank.backView.getRight());
        // its share's address answers the bank's page
        assertTrue(cn.lanmevio.common.web.WebScreens.get(bank.shareBean.link_url).contains("<title>城建银行 法拍房贷款</title>"));
    }
}
