/*
 * Shows a paged, pull-to-refresh list of report notices and turns presenter callbacks into list,
 * placeholder and footer changes. pageIndex is the paging state: loadData, refresh and both
 * placeholders reset it to 1, load-more raises it before the request, and onListError lowers it
 * when a later page fails. Row taps go through itemListener to presenter requests, whose replies
 * arrive at onContactsLoaded, the update, insert and modify callbacks, onMessageRemoved and
 * onOpenDetail. Removing a row keeps the tab count in MyMessageActivity, the stored unread count
 * and EventBus listeners in step. The host must be MyMessageActivity, with an arguments bundle.
 */
package cn.lanmevio.module_my.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.lanmevio.common.utils.AppUtils;
import cn.lanmevio.common.utils.PreferencesUtils;
import cn.lanmevio.common.utils.eventbus.MessageCountEvent;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPFragment;
import cn.lanmevio.library_widget.view.PlaceholderView;
import cn.lanmevio.module_my.R;
import cn.lanmevio.module_my.bean.CustomerMessageBean;
import cn.lanmevio.module_my.bean.NoticeContactListBean;
import cn.lanmevio.module_my.widget.CustomerMessageListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ContactDialog;
import unnamed.CustomerMessageAdapter;
import unnamed.CustomerMessagePresenter;
import unnamed.CustomerMessageView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 报备消息
 */
@Route(path = "/my/customerMessage")
public class CustomerMessageFragment extends BaseMVPFragment<CustomerMessageView, CustomerMessagePresenter> implements CustomerMessageView, OnRefreshLoadMoreListener {

    /**
     * Filled from the "tabIndex" argument when onCreate calls ARouter.inject. It is passed to
     * MyMessageActivity.decrementUnread after a message is removed.
     */
    @Autowired
    public int tabIndex;
    /**
     * Set in onAttach and used for every presenter call, toast and clipboard copy; it stays null
     * until the fragment is attached.
     */
    public Context context;
    // 分页参数
    public int pageIndex;

    // 报备记录
    public CustomerMessageListView listView;

    // 占位
    public PlaceholderView placeholderView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any removal callback, since it fills tabIndex from the arguments through
        // the generated injector; without it tabIndex stays 0.
        ARouter.getInstance().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.my_fragment_customer_message, container, false);

        listView = view.findViewById(R.id.v_customer_message_list);
        // The fragment answers both pull-to-refresh and load-more from the list's own refresh
        // layout.
        listView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        // itemListener is set by a field initialiser, so it already exists when the adapter
        // receives it here.
        listView.getAdapter().setItemListener(itemListener);

        placeholderView = view.findViewById(R.id.v_customer_message_list_placeholder);
        return view;
    }

    @Override
    public void loadData() {
        super.loadData();

        // Always starts from page 1 and passes true, unlike onRefresh and onLoadMore, which pass
        // false.
        pageIndex = 1;
        presenter.loadMessages(context, pageIndex, true);
    }

    @Override
    public CustomerMessagePresenter createPresenter() {
        return new CustomerMessagePresenter();
    }


    @Override
    public void onListError(int code, String message) {
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        listView.getRefreshLayout().finishRefresh();
        listView.getRefreshLayout().finishLoadMore();
        // Rolls back the increment made in onLoadMore so the next load-more asks for the same
        // page: a failure loading page 3 leaves pageIndex at 2, and the retry requests 3 again;
        // page 1 is never lowered.
        if (pageIndex > 1) {
            pageIndex = pageIndex - 1;
        }
        // Code 1000 swaps in the no-network placeholder with a retry action; every other code only
        // shows a toast and leaves the list as it is.
        if (code == 1000) {
            showNetworkErrorView();
        } else {
            ToastUtil.show(getContext(), R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onMessagesLoaded(CustomerMessageBean customerMessageBean) {
        // Only the refresh indicator is finished here; the load-more footer is settled at the end,
        // or early for a null later page.
        listView.getRefreshLayout().finishRefresh();
        if (customerMessageBean == null) {
            return;
        }
        // Page 1 replaces the whole list, while later pages append to it.
        if (pageIndex == 1) {
            List<CustomerMessageBean.ListBean> messageList = customerMessageBean.list;
            // An empty first page hides the list, shows the tappable empty placeholder and returns
            // before the footer logic.
            if (messageList == null || messageList.size() <= 0) {
                listView.setVisibility(View.GONE);
                showEmptyView();
                return;
            } else {
                listView.setVisibility(View.VISIBLE);
                placeholderView.setVisibility(View.GONE);
                listView.setMessages(messageList);
            }
        } else {
            listView.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);
            // A null list on a later page stops the footer loading and returns early.
            List<CustomerMessageBean.ListBean> merchantList = customerMessageBean.list;
            if (merchantList == null) {
                listView.getRefreshLayout().finishLoadMore();
                return;
            }
            listView.addMessages(merchantList);
        }
        // With page_nums 3, page 3 marks the footer as exhausted, while pages 1 and 2 clear the
        // no-more-data state that an earlier exhausted list set; page_nums 0 counts as exhausted
        // at once.
        if (pageIndex >= customerMessageBean.page_nums) {
            listView.getRefreshLayout().finishLoadMoreWithNoMoreData();  // 已经到底了
        } else {
            listView.getRefreshLayout().setNoMoreData(false);
            listView.getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * The notice, delete, update, copy, send and contact errors all just show the server message
     * as a toast, without touching pageIndex or the list.
     */
    @Override
    public void onNoticeError(int code, String message) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteError(int code, String message) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUpdateError(int code, String message) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCopyError(int code, String message) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendError(int code, String message) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onContactError(int code, String message) {
        ToastUtil.show(context, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onMessageRemoved(String idCode) {
        // An empty id means no row can be matched, so neither the list nor any count changes.
        if (TextUtils.isEmpty(idCode)) {
            return;
        }
        listView.removeMessage(idCode);

        // The host must be MyMessageActivity for this cast; the tab chosen by tabIndex has its
        // unread count lowered.
        MyMessageActivity messageActivity = (MyMessageActivity) getActivity();
        if (messageActivity != null) {
            messageActivity.decrementUnread(tabIndex);
        }
        int unreadMessageCount = PreferencesUtils.getInt(context, PreferencesUtils.KEY_MESSAGE_COUNT);
        // The stored total is lowered only while positive, so it never goes below 0: a stored 5
        // becomes 4, which is saved and then posted to EventBus subscribers, while a stored 0
        // stops here without posting.
        if (unreadMessageCount <= 0) {
            return;
        }
        unreadMessageCount = unreadMessageCount - 1;
        // 保存未读消息数
        PreferencesUtils.putInt(context, PreferencesUtils.KEY_MESSAGE_COUNT, unreadMessageCount);
        // 发通知
        EventBus.getDefault().post(new MessageCountEvent(unreadMessageCount));
    }

    @Override
    public void onUpdateMessage(String idCode, String content) {
        // Each of the three update callbacks copies content to the clipboard, then patches the row
        // for idCode; onActivityResult uses updateMessage for the WX extra, insertMessage for qq
        // and modifyMessage for tel.
        AppUtils.copy(context, content);
        listView.updateMessage(idCode, content);

    }

    @Override
    public void onInsertMessage(String idCode, String content) {
        AppUtils.copy(context, content);
        listView.insertMessage(idCode, content);
    }

    @Override
    public void onModifyMessage(String idCode, String content) {
        AppUtils.copy(context, content);
        listView.modifyMessage(idCode, content);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout event) {
        pageIndex = 1; // 重置页码
        presenter.loadMessages(context, pageIndex, false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout event) {
        // The page is raised before the request; onListError lowers it again if the request fails,
        // and onMessagesLoaded compares it with page_nums.
        pageIndex = pageIndex + 1; // 页码增加
        presenter.loadMessages(context, pageIndex, false);
    }

    // 空数据占位
    private void showEmptyView() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholder(R.mipmap.ic_app_blank_space, "暂无消息～");
        // Tapping the empty placeholder itself reloads from page 1, whereas the network view
        // reloads only through its action.
        placeholderView.setOnClickListener(v -> {
            pageIndex = 1;
            presenter.loadMessages(context, pageIndex, true);
        });
    }

    // 无网状态
    private void showNetworkErrorView() {
        placeholderView.setVisibility(View.VISIBLE);
        placeholderView.setPlaceholderWithAction(R.mipmap.ic_app_no_network, getString(R.string.str_no_work), getString(R.string.str_no_work_operation), v -> {
            pageIndex = 1;
            presenter.loadMessages(context, pageIndex, true);
        });
    }

    /**
     * Each action below does the same three things in order. It first flags the activity to
     * confirm leaving (its back dialog), then marks the notice read only if it is still unread (notice_status 1 means read),
     * and finally sends the action's own request.
     */
    public CustomerMessageAdapter.ItemListener itemListener = new CustomerMessageAdapter.ItemListener() {
        @Override
        public void onItemClick(CustomerMessageBean.ListBean message) {

        }

            @Override
            public void onDetailClick(CustomerMessageBean.ListBean message) {
                MyMessageActivity messageActivity = (MyMessageActivity) getActivity();
                if (messageActivity != null) {
                    messageActivity.setNeedConfirm(true);
                }
                // 消息已读接口
                if (message.notice_status != 1) {
                    // readNotice passes false while the action request passes true; the read
                    // request is sent first, but nothing here waits for its reply.
                    presenter.readNotice(context, message.notice_id, false);
                }
                presenter.requestDetail(context, message.id_code, true);
            }

            @Override
            public void onDetailWithAgentClick(CustomerMessageBean.ListBean message) {
                MyMessageActivity messageActivity = (MyMessageActivity) getActivity();
                if (messageActivity != null) {
                    messageActivity.setNeedConfirm(true);
                }
                // 消息已读接口
                if (message.notice_status != 1) {
                    presenter.readNotice(context, message.notice_id, false);
                }
                // Same request as onAgentClick: the report id, id_code and agent_id converted to a
                // string.
                presenter.checkCustomerDetail(context, message.id, message.id_code, String.valueOf(message.agent_id), true);
            }

            @Override
            public void onCopyClick(CustomerMessageBean.ListBean message) {
                MyMessageActivity messageActivity = (MyMessageActivity) getActivity();
                if (messageActivity != null) {
                    messageActivity.setNeedConfirm(true);
                }
                // 消息已读接口
                if (message.notice_status != 1) {
                    presenter.readNotice(context, message.notice_id, false);
                }
                presenter.requestCopy(context, message.id_code, true);
            }

            @Override
            public void onCallClick(CustomerMessageBean.ListBean message) {
                MyMessageActivity messageActivity = (MyMessageActivity) getActivity();
                if (messageActivity != null) {
                    messageActivity.setNeedConfirm(true);
                }
                // 消息已读接口
                if (message.notice_status != 1) {
                    presenter.readNotice(context, message.notice_id, false);
                }
                presenter.requestCall(context, message.id_code, true);
            }

            @Override
            public void onAgentClick(CustomerMessageBean.ListBean message) {
                MyMessageActivity messageActivity = (MyMessageActivity) getActivity();
                if (messageActivity != null) {
                    messageActivity.setNeedConfirm(true);
                }
                // 消息已读接口
                if (message.notice_status != 1) {
                    presenter.readNotice(context, message.notice_id, false);
                }
                presenter.checkCustomerDetail(context, message.id, message.id_code, String.valueOf(message.agent_id), true);
            }

            @Override
            public void onBindClick(CustomerMessageBean.ListBean message) {
                MyMessageActivity messageActivity = (MyMessageActivity) getActivity();
                if (messageActivity != null) {
                    messageActivity.setNeedConfirm(true);
                }
                // 消息已读接口
                if (message.notice_status != 1) {
                    presenter.readNotice(context, message.notice_id, false);
                }
                presenter.requestBind(context, message.id_code, true);
            }
        };

    // 详情打开的Code
    public static final int REQUEST_CODE_DETAIL = 0x1215;

    /**
     * 接收界面返回值
     *
     * @param requestCode 请求编号
     * @param resultCode  返回编号
     * @param data        返回数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled; for REQUEST_CODE_DETAIL a result Intent is then
        // required, since data is read without a null check.
        if (resultCode != android.app.Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_DETAIL) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            // idCode picks the row to patch; without it the other extras are ignored.
            String idCode = bundle.getString("idCode");
            if (TextUtils.isEmpty(idCode)) {
                return;
            }
            String phone = bundle.getString("phone");
            String wx = bundle.getString("WX");
            String qq = bundle.getString("qq");
            String tel = bundle.getString("tel");
            // Each extra is applied on its own, so a result carrying only qq and tel makes just
            // the insertMessage and modifyMessage calls.
            if (!TextUtils.isEmpty(phone)) {
                // 更新手机号
                listView.replaceMessage(idCode, phone);
            }

            if (!TextUtils.isEmpty(wx)) {
                // 更新微信号
                listView.updateMessage(idCode, wx);
            }

            if (!TextUtils.isEmpty(qq)) {
                // 更新QQ号
                listView.insertMessage(idCode, qq);
            }

            if (!TextUtils.isEmpty(tel)) {
                // 更新电话号码
                listView.modifyMessage(idCode, tel);
            }
        }
    }

    // 显示联系方式
    @Override
    public void onContactsLoaded(String idCode, NoticeContactListBean contacts) {
        if (contacts == null) {
            return;
        }
        // When present, the header phone replaces the row's phone before the contact list is
        // checked.
        String headerPhone = contacts.phone;
        if (!TextUtils.isEmpty(headerPhone)) {
            // 更新手机号
            listView.replaceMessage(idCode, headerPhone);
        }
        List<NoticeContactListBean.ListBean> listContacts = contacts.list;
        if (listContacts != null && listContacts.size() > 0) {
            // One contact is dialled directly and two or more open ContactDialog to choose from;
            // an empty or null list stops after the phone update.
            if (listContacts.size() == 1) {
                NoticeContactListBean.ListBean contact = listContacts.get(0);
                if (contact == null) {
                    return;
                }
                String phone = contact.phone;
                if (!TextUtils.isEmpty(phone)) {
                    AppUtils.toDial(context, phone);
                }
            } else {
                ContactDialog contactsDialog = new ContactDialog(context, R.style.DialogTheme);
                contactsDialog.setContacts(listContacts);
                contactsDialog.show();
            }
        }
    }

    /**
     * Opens the customer detail with REQUEST_CODE_DETAIL, the code onActivityResult checks before
     * reading idCode, phone, WX, qq and tel from the reply.
     */
    @Override
    public void onOpenDetail(long customerId, String idCode, String agentId) {
        // 跳转我客详情
        ARouter.getInstance().build("/my/MyCustomerDetail").withLong("customerId", customerId).withString("id_code", idCode)
                .withString("agent_id", agentId).navigation(getActivity(), REQUEST_CODE_DETAIL);

    }
}
