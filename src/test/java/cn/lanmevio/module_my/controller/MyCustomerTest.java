/*
 * Drives the agent's customer list and customer detail screens under Robolectric, signed in as the
 * agent before each test. Each test reaches the list through customers(), which opens the list
 * route with viaPush and waits for its first page; rows() and shown() then read the adapter's
 * items and the bound row views. A detail screen is opened from the intent that a row's detail
 * link fires, taken with next() and then started with start(), so the extras checked are the ones
 * the list itself put there. Every check that depends on a load goes through waitFor.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.row;
import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.AgentTools.viaPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.bean.CustomerBean;
import cn.lanmevio.module_my.widget.menu.CustomerMenuTabItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.CustomerMenuDialog;

/** The agent's customers (/my/MyCustomerList): pages, filter and sort menus, keyword; a customer's details. */
@RunWith(RobolectricTestRunner.class)
public class MyCustomerTest {

    @Rule
    public final TestRule process = StartDriver.process();

    @Before
    public void router() throws Exception {
        // Runs before each test, so every list load below is made as the agent whose phone
        // AgentTools holds; the first test checks that every row carries agent_id 501.
        signIn(AgentTools.AGENT_PHONE);
    }

    private static MyCustomerListActivity customers() throws Exception {
        MyCustomerListActivity list = viaPush("/my/MyCustomerList");
        // The first page is taken to hold ten rows; one load more brings twelve, so the agent has
        // twelve customers when no filter is applied.
        assertTrue(waitFor(() -> list.contentView.getAdapter().getItemCount() == 10));
        return list;
    }

    private static List<CustomerBean.ListBean> rows(MyCustomerListActivity list) {
        // Returns the adapter's items field itself, not a copy, so the search step can tell a
        // reload by comparing list references.
        return list.contentView.getAdapter().items;
    }

    /** The text a view of the list's row at position shows. */
    private static String shown(MyCustomerListActivity list, int position, int id) {
        // Reads the view through StartDriver.row, so the position must be a row the list has laid
        // out; the cast expects id to name a TextView.
        return ((android.widget.TextView) row(list.contentView.contentList, position).findViewById(id)).getText().toString();
    }

    @Test
    public void pagesFilterSortAndAKeywordThatFindsNone() throws Exception {
        MyCustomerListActivity list = customers();
        // One load more on the refresh layout appends the second page, taking ten rows to twelve.
        list.onLoadMore(list.contentView.getRefreshLayout());
        assertTrue(waitFor(() -> rows(list).size() == 12));
        assertTrue(rows(list).stream().allMatch(c -> c.agent_id == 501));

        // 客户等级: A级 only
        ((CustomerMenuTabItem) list.tabView.tabLayout.getTabAt(0).getCustomView()).performClick();
        // Tapping the first tab's custom view opens the filter popup; the popup field is null
        // until then, so the wait checks it before isShowing.
        assertTrue(waitFor(() -> list.tabView.popup != null && list.tabView.popup.isShowing()));
        CustomerMenuDialog menu = list.tabView.popup;
        // Picks the first option on the first menu page, and the OK button applies it; the list
        // reloads to the four A级 customers, and the tab takes that title.
        row(menu.pages[0].recyclerView, 0).performClick();
        menu.pages[0].okButton.performClick();
        assertTrue(waitFor(() -> !menu.isShowing() && rows(list).size() == 4));
        assertTrue(rows(list).stream().allMatch(c -> "A级".equals(c.level)));
        assertEquals("A级", ((CustomerMenuTabItem) list.tabView.tabLayout.getTabAt(0).getCustomView()).titleView.getText().toString());

        // sort: the earliest entered first
        list.tabView.moreIcon.performClick();
        // The more icon reopens the same dialog object, now on its sort page.
        assertTrue(waitFor(menu::isShowing));
        // Sort option index 2 puts the earliest entered customer first; the wait ends when the
        // menu has closed and 徐明 heads the list.
        row(menu.sortPage.sortList, 2).performClick();
        assertTrue(waitFor(() -> !menu.isShowing() && "徐明".equals(rows(list).get(0).realname)));
        assertTrue(list.tabView.sortActive);

        // Keeps the sorted list's reference so that the reload started by the search button can be
        // detected by identity, because the count stays at four.
        List<CustomerBean.ListBean> sorted = rows(list);
        list.searchButton.performClick();
        assertEquals(View.VISIBLE, list.searchTitleLayout.getVisibility());
        // the search bar's own load keeps the filter and sort, as its later pages do
        assertTrue(waitFor(() -> rows(list) != sorted));
        // Four rows again: the search reload kept the A级 filter and did not fall back to all
        // twelve customers.
        assertEquals(4, rows(list).size());
        list.titleEdit.setText("无此客户");
        // Action code 3 is EditorInfo.IME_ACTION_SEARCH, the key that submits the keyword.
        list.titleEdit.onEditorAction(3);
        // A keyword with no match shows the placeholder with its no-results title and hides the
        // refresh layout that holds the list.
        assertTrue(waitFor(() -> list.contentView.getPlaceholder().getVisibility() == View.VISIBLE));
        assertEquals("抱歉，未找到相关内容~", list.contentView.getPlaceholder().titleView.getText().toString());
        assertEquals(View.GONE, list.contentView.getRefreshLayout().getVisibility());
    }

    @Test
    public void searchAfterPageTwoStartsTheListOver() throws Exception {
        MyCustomerListActivity list = customers();
        list.onLoadMore(list.contentView.getRefreshLayout());
        assertTrue(waitFor(() -> rows(list).size() == 12));

        list.searchButton.performClick();
        // Opening the search bar reloads from the first page, so the twelve rows drop back to ten.
        assertTrue(waitFor(() -> rows(list).size() == 10));
        list.titleEdit.setText("张");
        list.titleEdit.onEditorAction(3);
        // The keyword 张 matches exactly one customer, 张伟.
        assertTrue(waitFor(() -> rows(list).size() == 1));
        assertEquals("张伟", rows(list).get(0).realname);
        list.searchCancelText.performClick();
        // Cancelling the search reloads the unfiltered first page, which 张伟 heads; the detail
        // tests open this same first row.
        assertTrue(waitFor(() -> rows(list).size() == 10 && "张伟".equals(rows(list).get(0).realname)));
    }

    @Test
    public void detailsShowHiddenValuesOnRequestAndSectionsWithData() throws Exception {
        MyCustomerListActivity list = customers();
        // The detail link's tap is captured by next() as an intent rather than started, so its
        // id_code extra can be checked first.
        row(list.contentView.contentList, 0).findViewById(unnamed.R.id.tv_customer_list_item_detail).performClick();
        Intent opened = next();
        assertEquals("KH08001", opened.getStringExtra("id_code"));
        MyCustomerDetailActivity detail = start(opened);
        // customerDetail is set once the detail load returns, and only then are the views read.
        assertTrue(waitFor(() -> detail.customerDetail != null));
        assertEquals("张伟", detail.infoView.nameText.getText().toString());
        assertEquals("孙浩", detail.infoView.collaboratorText.getText().toString());
        // The phone shows masked, with the middle four digits starred, until it is asked for.
        assertEquals("139****8001", detail.basicView.phoneText.getText().toString());

        detail.basicView.phoneShowText.performClick();
        // Tapping show loads the full number, and the show link is then hidden.
        assertTrue(waitFor(() -> "13900018001".equals(detail.basicView.phoneText.getText().toString())));
        assertEquals(View.GONE, detail.basicView.phoneShowText.getVisibility());
        assertEquals(View.VISIBLE, detail.contactsView.getVisibility());
        assertEquals(View.VISIBLE, detail.demandView.getVisibility());
        assertEquals("和平里小区", detail.demandView.communityView.getText().toString());
        // The added and updated times are the detail's ctime and state_time, shown as they came.
        assertEquals(detail.customerDetail.ctime + " " + detail.customerDetail.state_time, detail.demandView.addTimeView.getText() + " " + detail.demandView.updateTimeView.getText());
        // updated (its last follow-up) no earlier than added
        assertTrue(detail.demandView.updateTimeView.getText().toString().compareTo(detail.demandView.addTimeView.getText().toString()) >= 0);
        assertTrue(waitFor(() -> detail.updateRecordView.getVisibility() == View.VISIBLE));
        // the list's 跟进类型 is the customer's latest follow-up's; one without follow-ups is at 初次接触
        assertEquals("跟进类型：" + detail.updateRecordView.adapter.items.get(0).step_name, shown(list, 0, unnamed.R.id.tv_customer_list_item_step));
        // Scans every loaded row; each row whose latest follow-up reads -- must show the 初次接触
        // step.
        for (int at = 0; at < rows(list).size(); at++) {
            if ("最近跟进：--".equals(shown(list, at, unnamed.R.id.tv_customer_list_item_time))) {
                assertEquals("跟进类型：初次接触", shown(list, at, unnamed.R.id.tv_customer_list_item_step));
            }
        }
        // Five tabs for a customer with follow-ups; the customer without them further down has
        // four.
        assertEquals(5, detail.tabLayout.getTabCount());
        // the first tab is selected from the start
        assertEquals(0, detail.tabLayout.getSelectedTabPosition());

        // the phone shown goes back to the list that opened the details
        detail.onBackPressed();
        // Back ends with RESULT_OK and puts the revealed phone into the result intent for the
        // list.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("13900018001", shadowOf(detail).getResultIntent().getStringExtra("phone"));

        // a customer without follow-ups has no such section nor its tab; its contact (every customer has one to follow up with) shows
        MyCustomerDetailActivity plain = start(new Intent(opened).putExtra("customerId", 8006L).putExtra("id_code", "KH08006"));
        // Copies the first intent and replaces customerId with 8006 and id_code with KH08006; that
        // customer's detail settles at four tabs.
        assertTrue(waitFor(() -> plain.customerDetail != null && plain.tabLayout.getTabCount() == 4));
        assertEquals(View.VISIBLE, plain.contactsView.getVisibility());
        // The wechatText field reads -- for this customer.
        assertEquals("--", plain.basicView.wechatText.getText().toString());
    }

    @Test
    public void aContactsPhoneShownDoesNotGoBackAsTheCustomersPhone() throws Exception {
        MyCustomerListActivity list = customers();
        row(list.contentView.contentList, 0).findViewById(unnamed.R.id.tv_customer_list_item_detail).performClick();
        MyCustomerDetailActivity detail = start(next());
        assertTrue(waitFor(() -> detail.customerDetail != null));
        detail.basicView.phoneShowText.performClick();
        // The customer's own phone is revealed first, so the result below has something to carry.
        assertTrue(waitFor(() -> "13900018001".equals(detail.basicView.phoneText.getText().toString())));

        row(detail.contactsView.recyclerView, 0).findViewById(unnamed.R.id.tv_customer_contact_item_show).performClick();
        // Revealing the first contact's phone shows 13700028001 in that contact row only.
        assertTrue(waitFor(() -> "13700028001".equals(((android.widget.TextView) row(detail.contactsView.recyclerView, 0)
                .findViewById(unnamed.R.id.tv_customer_contact_item_phone)).getText().toString())));
        detail.onBackPressed();
        // The result intent still carries the customer's 13900018001, not the contact's number.
        assertEquals("13900018001", shadowOf(detail).getResultIntent().getStringExtra("phone"));
    }

    @Test
    public void scrollingTheDetailsDownAndBackUpSelectsTheTabOfTheSectionAtTheTop() throws Exception {
        MyCustomerListActivity list = customers();
        row(list.contentView.contentList, 0).findViewById(unnamed.R.id.tv_customer_list_item_detail).performClick();
        MyCustomerDetailActivity detail = start(next());
        // Waits until layout has placed the basic section below the top, so that scrolling to its
        // top is a real offset.
        assertTrue(waitFor(() -> detail.customerDetail != null && detail.basicView.getTop() > 0));
        int basicTop = detail.basicView.getTop();
        detail.scrollView.scrollTo(0, basicTop);
        // Scrolling to the basic section's top selects tab 1 and leaves scrollY there; scrolling
        // back to zero selects tab 0 again.
        assertEquals(1, detail.tabLayout.getSelectedTabPosition());
        assertEquals(basicTop, detail.scrollView.getScrollY());
        detail.scrollView.scrollTo(0, 0);
        assertEquals(0, detail.tabLayout.getSelectedTabPosition());
    }

    @Test
    public void aCustomerAddedTodayIsNotAddedAfterNow() throws Exception {
        MyCustomerListActivity list = customers();
        row(list.contentView.contentList, 3).findViewById(unnamed.R.id.tv_customer_list_item_detail).performClick();
        MyCustomerDetailActivity detail = start(next());
        assertTrue(waitFor(() -> detail.customerDetail != null));
        assertEquals("陈静", detail.infoView.nameText.getText().toString());
        // Formats now with the same minute-precision pattern as the add time, so a string
        // comparison orders the two; a customer added today must not read later than this minute.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        assertTrue(detail.demandView.addTimeView.getText().toString().compareTo(now) <= 0);
    }
}
