/*
 * Walks an agent's follow-ups of customers. Each test is signed in as the agent and opens the
 * customer list through a push, as the app does. A follow-up is written from a list row or from
 * the customer's details, then read back as the list's or the details' first record. Every choice
 * on the form goes through pick, which opens the row's select dialog and taps an option, and
 * confirm presses the confirmation dialog's right button after OK. Results of started screens are
 * handed back by hand with receiveResult, since nothing delivers them on its own here.
 */
package cn.lanmevio.module_my.controller;

import static cn.lanmevio.module_main.StartDriver.next;
import static cn.lanmevio.module_main.StartDriver.row;
import static cn.lanmevio.module_main.StartDriver.signIn;
import static cn.lanmevio.module_main.StartDriver.start;
import static cn.lanmevio.module_main.StartDriver.tap;
import static cn.lanmevio.module_main.StartDriver.toast;
import static cn.lanmevio.module_main.StartDriver.waitFor;
import static cn.lanmevio.module_my.controller.AgentTools.viaPush;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.lanmevio.module_main.StartDriver;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.R;

/** Follow-ups of a customer: written from the customer list, listed, and changed from the customer's details. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    @Rule
    public final TestRule process = StartDriver.process();

    /**
     * The agent signs in before each test; the process rule wraps this step, so the sign-in falls
     * within the test's own process.
     */
    @Before
    public void router() throws Exception {
        signIn(AgentTools.AGENT_PHONE);
    }

    /** Picks an option of the form's select dialog that the row opens. */
    private static void pick(View formRow, String option) {
        formRow.performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        // The result of tap is asserted, so a pick whose option is not offered fails here rather
        // than leaving the form unchanged.
        assertTrue(tap(select.findViewById(R.id.ll_follow_select_items), option));
    }

    /**
     * Presses the right-hand button of the newest dialog, which is the one OK has just opened.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_app_dialog_right).performClick();
    }

    @Test
    public void aFollowUpIsCheckedThenSavedAndListedFirst() throws Exception {
        MyCustomerListActivity list = viaPush("/my/MyCustomerList");
        assertTrue(waitFor(() -> list.contentView.getAdapter().getItemCount() > 0));
        row(list.contentView.contentList, 0).findViewById(R.id.tv_customer_list_item_follow_up).performClick();
        FollowUpDetailActivity write = start(next());
        // Both the form and the customer's basic details must have loaded before names or fields
        // are read.
        assertTrue(waitFor(() -> write.editView.getVisibility() == View.VISIBLE && write.basicView.detail != null));
        assertEquals("张伟", write.basicView.nameText.getText().toString());
        assertTrue(waitFor(() -> write.followView.getVisibility() == View.VISIBLE));

        write.okButton.performClick();
        // With nothing picked, OK is refused and the first missing field named is the follow-up
        // type.
        assertEquals("请选择跟进类型", toast("请选择跟进类型"));
        pick(write.editView.updateTypeLayout, "带看");
        pick(write.editView.demandLayout, "意向1");
        pick(write.editView.followStyleLayout, "面议");
        pick(write.editView.contactsLayout, "张伟的爱人");
        pick(write.editView.contentTypeLayout, "自定义");
        write.okButton.performClick();
        // With the custom content type picked, an empty content is refused.
        assertEquals("跟进内容不能为空", toast("跟进内容不能为空"));
        write.editView.contentEdit.setText("带客户看了和平里的三居");
        // The counter follows the eleven characters typed, as 11/300.
        assertEquals("11/300", write.editView.contentCountText.getText().toString());
        write.editView.nextTimeLayout.performClick();
        // The time picker is confirmed without changes; the assertion after it only checks that
        // some time was filled in.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(write.editView.nextTimeText.getText().length() > 0);

        write.okButton.performClick();
        confirm();
        // The save happens only after the confirmation dialog, so the toast and the closing follow
        // confirm().
        assertEquals("添加成功", toast("添加成功"));
        assertTrue(write.isFinishing());

        // written again: the last follow-up is the new one, and all of them open from its title
        row(list.contentView.contentList, 0).findViewById(R.id.tv_customer_list_item_follow_up).performClick();
        FollowUpDetailActivity again = start(next());
        // A fresh form for the same customer shows the saved text as the last follow-up once it
        // has loaded.
        assertTrue(waitFor(() -> "带客户看了和平里的三居".contentEquals(again.followView.updateContentText.getText())));
        again.followView.titleLayout.performClick();
        FollowUpListActivity records = start(next());
        // The record list puts the new follow-up first; the wait checks both that rows exist and
        // that the first holds the new text.
        assertTrue(waitFor(() -> records.adapter.getItemCount() > 0
                && "带客户看了和平里的三居".equals(records.adapter.items.get(0).content)));
        UpdateRecordBean.ListBean first = records.adapter.items.get(0);
        assertEquals("带看", first.step_name);
        assertEquals("张伟的爱人", first.contact_name);
        // is_save is a double here, so it is compared with a delta of 0.
        assertEquals(1.0, first.is_save, 0);
    }

    @Test
    public void aRecordOfTheAgentIsChangedFromTheDetails() throws Exception {
        // a follow-up written for the customer (刘洋, the list's third, on the demand the customer has), to change
        MyCustomerListActivity list = viaPush("/my/MyCustomerList");
        // At least three rows are needed, because the details of the row at index 2 are opened.
        assertTrue(waitFor(() -> list.contentView.getAdapter().getItemCount() > 2));
        row(list.contentView.contentList, 2).findViewById(R.id.tv_customer_list_item_detail).performClick();
        MyCustomerDetailActivity detail = start(next());
        assertTrue(waitFor(() -> detail.customerDetail != null));
        detail.editButton.performClick();
        Intent add = next();
        // Type 100 opens the form for adding a follow-up.
        assertEquals(100, add.getIntExtra("type", 0));
        UpdateFollowUpActivity adding = start(add);
        assertTrue(waitFor(() -> adding.contentView.followParam != null));
        assertEquals("添加跟进记录", adding.titleText.getText().toString());
        pick(adding.contentView.updateTypeLayout, "初次接触");
        pick(adding.contentView.demandLayout, "意向1");
        pick(adding.contentView.followStyleLayout, "电话");
        pick(adding.contentView.contactsLayout, "刘洋的父亲");
        pick(adding.contentView.contentTypeLayout, "客户暂无购房意向");
        adding.contentView.nextTimeLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        adding.okButton.performClick();
        confirm();
        assertTrue(waitFor(adding::isFinishing));
        // The form's result code and intent are passed to the details page, which then reloads its
        // records.
        shadowOf(detail).receiveResult(add, shadowOf(adding).getResultCode(), shadowOf(adding).getResultIntent());
        // The wait ends when the first record is the saved one, with is_save 1.
        assertTrue(waitFor(() -> detail.updateRecordView.adapter.getItemCount() > 0
                && detail.updateRecordView.adapter.items.get(0).is_save == 1));

        UpdateRecordBean.ListBean mine = detail.updateRecordView.adapter.items.get(0);
        row(detail.updateRecordView.recyclerView, 0).findViewById(R.id.iv_follow_up_list_item_edit).performClick();
        Intent change = next();
        // Type 200 opens the same form for changing a record, and followId names the record, here
        // the one just added.
        assertEquals(200, change.getIntExtra("type", 0));
        assertEquals(mine.id, change.getLongExtra("followId", 0));
        UpdateFollowUpActivity changing = start(change);
        // The form is filled from the existing record, so its type shows the step picked when it
        // was added.
        assertTrue(waitFor(() -> "初次接触".contentEquals(changing.contentView.updateTypeText.getText())));
        assertEquals("客户姓名  刘洋", changing.nameText.getText().toString());
        pick(changing.contentView.updateTypeLayout, "签约");
        // the next time is picked again
        changing.okButton.performClick();
        assertEquals("请选择下次跟进时间", toast("请选择下次跟进时间"));
        changing.contentView.nextTimeLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        changing.okButton.performClick();
        confirm();
        assertEquals("修改成功", toast("修改成功"));
        // After the change is handed back, the first record keeps its id and takes the new step
        // and an update time.
        shadowOf(detail).receiveResult(change, shadowOf(changing).getResultCode(), shadowOf(changing).getResultIntent());
        UpdateRecordBean.ListBean changed = detail.updateRecordView.adapter.items.get(0);
        assertEquals(mine.id, changed.id);
        assertEquals("签约", changed.step_name);
        assertTrue(changed.update_time.length() > 0);
    }
}
