/*
 * Activity that searches houses by keyword, shows them in a refreshable list and returns a chosen
 * house as JSON to its caller. A search from the button or the keyboard sets keyword, resets
 * paging and calls presenter.loadSuperHouses. onHouseListSuccess then decides from page sizes
 * whether to keep paging by keyword or to switch to a type-filtered feed (typeIds [1, 2] minus
 * noIds), and onRefresh and onLoadMore continue whichever feed useKeyword selects. Reminder and
 * contact actions open a FindHousePhoneDialog held in contactDialog, and the presenter callbacks
 * update list items, show toasts and dismiss that dialog. onCreate must inject the ARouter extra
 * before initViews, because initViews hands hintTitle to the list.
 */
package cn.lanmevio.module_fast.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.user.UserBean;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.library_widget.bean.HouseRemindBean;
import cn.lanmevio.library_widget.view.EmptyListView;
import cn.lanmevio.library_widget.view.RefreshHouseListView;
import cn.lanmevio.module_fast.bean.IMHouseBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.FindHousePhoneDialog;
import unnamed.HapticUtils;
import unnamed.HouseCardDialog;
import unnamed.HouseListAdapter4;
import unnamed.HousePresenter4;
import unnamed.HouseSearchView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.PriceFormatter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;

/**
 * 全局搜索房源列表
 */
@Route(path = "/fast/imHouseSearchList")
public class IMHouseSearchListActivity extends BaseMVPActivity<HouseSearchView, HousePresenter4> implements HouseSearchView, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Request code used only when opening login from onBindPhoneSuccess.
     */
    public static final int REQUEST_LOGIN_CODE = 0x1111;
    /**
     * Set by ARouter.inject in onCreate from the "hintTitle" extra, and null when the caller did
     * not supply it.
     */
    @Autowired
    public String hintTitle;
    public AppCompatImageView backView;
    public AppCompatEditText searchEditText;
    public AppCompatImageView clearView;
    public AppCompatTextView searchButton;
    public RefreshHouseListView houseListView;
    /**
     * Type filter for the second feed, fixed to [1, 2] by initTypeIds; it is sent only while
     * useKeyword is false.
     */
    public List<Integer> typeIds;
    /**
     * Chooses the feed for the next page: true pages by keyword, false pages the type-filtered
     * feed with noIds excluded. onHouseListSuccess sets it to false once keyword results run
     * short.
     */
    public boolean useKeyword = true;
    /**
     * 1-based page of the current feed. It is reset to 1 by each search, refresh or feed switch,
     * raised by onLoadMore and lowered again when that load fails.
     */
    public int pageNum;
    /**
     * Ids read from the list once, when the type feed starts, and passed as the exclusion list.
     * Null means not yet read, so each new search or refresh clears it.
     */
    public List<Integer> noIds;
    public String keyword;
    /**
     * 当前是否为搜索模式
     */
    public boolean searchMode = true;
    /**
     * Most recently opened phone dialog. Each presenter callback that touches it first checks for
     * null and then does nothing to the dialog.
     */
    public FindHousePhoneDialog contactDialog;

    @Override
    public HousePresenter4 createPresenter() {
        return new HousePresenter4();
    }

    /**
     * Pull-to-refresh always restarts at keyword page 1, even if the list had moved on to the type
     * feed. Dropping noIds makes them be read again if that feed is reached anew.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        noIds = null;
        useKeyword = true;
        this.pageNum = 1;
        presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, keyword, null, null, false);
    }

    /**
     * pageNum is raised before the request, and onHouseListFailure lowers it back if the load
     * fails. In the type feed, noIds is read lazily so the houses already listed are excluded.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ++pageNum;
        if (useKeyword) {
            presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, keyword, null, null, false);
        } else {
            if (noIds == null) {
                noIds = houseListView.getNoIdList();
            }
            presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, null, typeIds, noIds, false);
        }
    }

    /**
     * Handles each page from either feed. Refresh is finished first so its indicator stops even
     * when a null bean or null list returns early; those early returns skip the load-more handling
     * at the end.
     */
    @Override
    public void onHouseListSuccess(HouseBean houseBean) {
        houseListView.getRefreshLayout().finishRefresh();
        if (houseBean == null) return;
        // Button text follows searchMode, which the search actions set before loading. After a
        // keyword search it reads "取消", so the next tap clears the search.
        if (searchMode) {
            searchButton.setText("搜索");
        } else {
            searchButton.setText("取消");
        }
        List<HouseBean.ListBean> data = houseBean.list;
        if (data == null) return;
        if (useKeyword) {
            if (pageNum == 1) {
                // Example: a keyword page 1 with 0 results shows the empty content, then
                // immediately requests page 1 of the type feed.
                if (data.size() == 0) {
                    houseListView.setContentVisible(true);
                    houseListView.appendData(new ArrayList<>());
                    useKeyword = false;
                    this.pageNum = 1;
                    if (noIds == null) {
                        noIds = houseListView.getNoIdList();
                    }
                    presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, null, typeIds, noIds, true);
                } else if (data.size() >= 10 && houseBean.page_nums != 1) {
                    houseListView.setContentVisible(false);
                    useKeyword = true;
                    houseListView.clear();
                    houseListView.appendData(data);
                } else {
                    houseListView.setContentVisible(false);
                    houseListView.appendData(data);
                    useKeyword = false;
                    this.pageNum = 1;
                    if (noIds == null) {
                        noIds = houseListView.getNoIdList();
                    }
                    presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, null, typeIds, noIds, true);
                }
            } else if (pageNum == 2) {
                houseListView.setContentVisible(false);
                if (data.size() < 10) {
                    houseListView.setData(data);
                    useKeyword = false;
                    this.pageNum = 1;
                    if (noIds == null) {
                        noIds = houseListView.getNoIdList();
                    }
                    presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, null, typeIds, noIds, true);
                } else {
                    useKeyword = true;
                    houseListView.clear();
                    houseListView.setData(data);
                }
            } else {
                houseListView.setContentVisible(false);
                useKeyword = true;
                houseListView.clear();
                houseListView.setData(data);
            }
        } else {
            // Type feed: only the first item of its page 1 gets isShowLike set.
            if (pageNum == 1) {
                if (data.size() > 0) {
                    data.get(0).isShowLike = true;
                }
                houseListView.setData(data);
            } else {
                houseListView.setData(data);
            }
        }

        // The end of paging is judged against page_nums of the response just received. For
        // example, pageNum 3 with page_nums 3 marks no more data, while page 1 of 3 re-enables
        // load-more. Right after a feed switch, pageNum is already 1 here, so the keyword
        // response's page count decides.
        if (pageNum >= houseBean.page_nums) {
            houseListView.getRefreshLayout().finishLoadMoreWithNoMoreData();
        } else {
            houseListView.getRefreshLayout().setNoMoreData(false);
            houseListView.getRefreshLayout().finishLoadMore();
        }
    }

    /**
     * Only a failed load-more undoes onLoadMore's increment: a failed request for page 3 leaves
     * pageNum at 2, so the next load-more asks for page 3 again. isLoading is read before both
     * indicators are finished, so neither keeps spinning.
     */
    @Override
    public void onHouseListFailure(int errorCode, String errorMsg) {
        if (houseListView.getRefreshLayout().isLoading()) {
            --pageNum;
        }
        houseListView.getRefreshLayout().finishRefresh();
        houseListView.getRefreshLayout().finishLoadMore();
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMsg, Toast.LENGTH_SHORT);
    }

    /**
     * Success callback for a contact submission: it closes the open dialog and confirms. It
     * returns quietly when no dialog was ever opened.
     */
    @Override
    public void onContactSubmitSuccess() {
        if (contactDialog == null) {
            return;
        }
        contactDialog.dismiss();
        ToastUtils.show(this, R.drawable.common_toast_success, "提交成功", Toast.LENGTH_SHORT);
    }

    @Override
    public void onSendCodeSuccess() {

    }

    /**
     * A failed code request resets the dialog's countdown so the user can ask for a new code.
     */
    @Override
    public void onSendCodeFailure(int errorCode, String errorMsg) {
        if (contactDialog == null) {
            return;
        }
        contactDialog.resetCountdown();
    }

    @Override
    public void onContactSubmitFailure(int errorCode, String errorMsg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRemindFailure(int errorCode, String errorMsg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMsg, Toast.LENGTH_SHORT);
    }

    /**
     * position is the adapter row, the same kind of value that onRemindClick passes to
     * bindElecPhone. The row state is updated even without a dialog, but everything after it needs
     * contactDialog to be non-null.
     */
    @Override
    public void onBindPhoneSuccess(long houseId, int position) {
        houseListView.setItemState(position);
        if (contactDialog == null) return;
        contactDialog.dismiss();
        // Remind state 1 moves the item to state 2 and confirms. For any other state, a logged-in
        // user gets loadRemindInfo with 1 as its last argument, where onAuctionClick passes 0;
        // onRemindSuccess shows the contact confirmation when its state is above 0. A logged-out
        // user is confirmed and sent to login.
        if (houseListView.getAdapter().getRemindState(position) == 1) {
            houseListView.updateItem(houseId, 2);
            ToastUtils.show(
                    this,
                    R.drawable.common_toast_success,
                    "提交成功，拍卖经理将尽快与您联系",
                    Toast.LENGTH_SHORT
            );
        } else {
            if (UserSessionStore.isLoggedIn(this)) {
                presenter.loadRemindInfo(this, houseId, true, 1);
            } else {
                ToastUtils.show(
                        this,
                        R.drawable.common_toast_success,
                        "提交成功，拍卖经理将尽快与您联系",
                        Toast.LENGTH_SHORT
                );
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(this, REQUEST_LOGIN_CODE);
            }
        }
    }

    /**
     * Ignores house id 0 and a null bean. Type 1 marks the item as state 1 and type 2 as state 0;
     * any other type changes nothing and shows no toast. A state above 0 replaces the reminder set
     * or cancelled message with the contact confirmation.
     */
    @Override
    public void onRemindSuccess(long houseId, HouseRemindBean houseRemindBean, int state) {
        if (houseId == 0) return;
        if (houseRemindBean == null) return;
        if (houseRemindBean.type == 1) {
            // 已设置
            houseListView.updateItem(houseId, 1);
            if (state > 0) {
                ToastUtils.show(
                        this,
                        R.drawable.common_toast_success,
                        "提交成功，拍卖经理将尽快与您联系",
                        Toast.LENGTH_SHORT
                );
            } else {
                ToastUtils.show(
                        this,
                        R.drawable.common_toast_success,
                        "房源提醒设置成功",
                        Toast.LENGTH_SHORT
                );
            }
        } else if (houseRemindBean.type == 2) {
            // 未设置
            houseListView.updateItem(houseId, 0);
            if (state > 0) {
                ToastUtils.show(
                        this,
                        R.drawable.common_toast_success,
                        "提交成功，拍卖经理将尽快与您联系",
                        Toast.LENGTH_SHORT
                );
            } else {
                ToastUtils.show(
                        this,
                        R.drawable.common_toast_success,
                        "房源提醒取消成功",
                        Toast.LENGTH_SHORT
                );
            }
        }
    }

    /**
     * A positive tryNum is treated as submitted, so the item goes to state 2 with a success toast.
     * A tryNum of 0 or less shows the server's message as a failure.
     */
    @Override
    public void onBindPhoneFailure(int errorCode, String errorMsg, long houseId, int tryNum) {
        if (tryNum > 0) {
            houseListView.updateItem(
                    houseId, 2
            );
            ToastUtils.show(
                    this,
                    R.drawable.common_toast_success,
                    "提交成功，拍卖经理将尽快与您联系",
                    Toast.LENGTH_SHORT
            );
        } else {
            ToastUtils.show(this, R.drawable.common_toast_fail, errorMsg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The search button works as both search and cancel. In search mode it runs a keyword search;
     * otherwise it clears the query and list and returns to search mode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_clear) {
            searchEditText.setText("");
        } else if (id == R.id.tv_search) {
            HapticUtils.hideKeyboard(this);
            if (searchMode) {
                this.pageNum = 1;
                useKeyword = true;
                noIds = null;
                keyword = searchEditText.getText().toString();
                // An empty query loads nothing and stays in search mode. searchMode turns false
                // only when a request is actually sent.
                if (TextUtils.isEmpty(keyword)) {
                    houseListView.appendData(new ArrayList<>());
                } else {
                    searchMode = false;
                    presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, keyword, null, null, true);
                }
            } else {
                searchMode = true;
                searchEditText.setText("");
                keyword = "";
                searchButton.setText("搜索");
                houseListView.setContentVisible(false);
                houseListView.appendData(new ArrayList<>());
            }
        }
    }

    /**
     * Order matters: setContentView must precede the findViewById calls in initViews, and inject
     * must precede initViews so that setHint receives the injected hintTitle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_background, true);
        setContentView(R.layout.activity_im_house_search_list);
        ARouter.getInstance().inject(this);
        initViews();
        initTypeIds();
    }

    /**
     * Stops the adapter's timers when the activity is destroyed. Both null checks cover a destroy
     * that happens before the views were set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (houseListView != null) {
            HouseListAdapter4 adapter = houseListView.getAdapter();
            if (adapter != null) {
                adapter.cancelTimers();
            }
        }
    }

    /**
     * Opens a phone dialog for a general contact request tagged with intentType: 11 from the
     * banner and 12 from the empty-list secondary button. Confirming sends the phone, code and
     * type through requestElecCode. It replaces contactDialog, so later callbacks act on this
     * dialog.
     */
    private void submitContactRequest(int intentType) {
        boolean isLoggedIn = UserSessionStore.isLoggedIn(this);
        UserBean user = UserSessionStore.getUser(this);
        // A missing user gives a null phone, which is passed to the dialog unchanged.
        String phoneNum = user != null ? user.phone : null;
        contactDialog = new FindHousePhoneDialog(this).build();
        contactDialog.configure(isLoggedIn, phoneNum, new FindHousePhoneDialog.Callback() {
            @Override
            public void onSendCode(String phoneNum) {
                presenter.sendVerifyCode(IMHouseSearchListActivity.this, Long.parseLong(phoneNum), true);
            }

            @Override
            public void onConfirm(String phoneNum, String verifyCode) {
                presenter.requestElecCode(IMHouseSearchListActivity.this, Long.parseLong(phoneNum), Integer.parseInt(verifyCode), intentType, true);
            }
        });
        contactDialog.show();
    }

    /**
     * Fixed type filter for the second feed; called once from onCreate.
     */
    private void initTypeIds() {
        typeIds = new ArrayList<>();
        typeIds.add(1);
        typeIds.add(2);
    }

    /**
     * Binds views and wires every listener. The scroll listener hides the keyboard on each
     * scroll-state change.
     */
    private void initViews() {
        backView = findViewById(R.id.iv_back);
        searchEditText = findViewById(R.id.et_search);
        HapticUtils.setupInput(searchEditText);
        clearView = findViewById(R.id.iv_clear);
        searchButton = findViewById(R.id.tv_search);
        houseListView = findViewById(R.id.house_list);
        // hintTitle may be null when the route was opened without that extra.
        houseListView.setHint(hintTitle);
        houseListView.getRefreshLayout().setOnRefreshLoadMoreListener(this);
        houseListView.getAdapter().setListener(houseItemListener);
        houseListView.getEmptyListView().setOnEmptyListener(emptyListListener);
        houseListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                HapticUtils.hideKeyboard(IMHouseSearchListActivity.this);
            }
        });
        backView.setOnClickListener(this);
        searchEditText.addTextChangedListener(searchTextWatcher);
        searchEditText.setOnClickListener(this);
        clearView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(editorActionListener);
    }

    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // The clear icon is visible only while the field holds text.
        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                clearView.setVisibility(View.GONE);
            } else {
                clearView.setVisibility(View.VISIBLE);
            }
        }
    };

    public TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_NEXT) {
                HapticUtils.hideKeyboard(IMHouseSearchListActivity.this);
                pageNum = 1;
                // 搜索搜索关键字房源
                useKeyword = true;
                noIds = null;
                keyword = searchEditText.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    searchMode = true;
                    searchButton.setText("搜索");
                    houseListView.setContentVisible(false);
                    houseListView.appendData(new ArrayList<>());
                } else {
                    searchMode = false;
                    presenter.loadSuperHouses(IMHouseSearchListActivity.this, pageNum, keyword, null, null, true);
                }
                return true;
            }
            return true;
        }
    };

    public HouseListAdapter4.ItemActionListener houseItemListener = new HouseListAdapter4.ItemActionListener() {
        @Override
        public void onItemClick(HouseBean.ListBean houseShowBeans) {
            if (houseShowBeans == null) return;
            HouseCardDialog dialog = new HouseCardDialog(IMHouseSearchListActivity.this).create();
            IMHouseBean houseBean = new IMHouseBean();
            houseBean.id = houseShowBeans.id;
            houseBean.title = houseShowBeans.getRegionTitleIm();
            houseBean.area = houseShowBeans.area_super;
            // Label from the three counts; for example, 3, 2 and 1 give "3室2厅1卫".
            houseBean.house_type = houseShowBeans.house_jushi + "室" + houseShowBeans.house_ting + "厅" + houseShowBeans.house_wei + "卫";
            houseBean.face = houseShowBeans.face;
            houseBean.state = houseShowBeans.condition;
            houseBean.stage = houseShowBeans.stage;
            houseBean.cover_url = houseShowBeans.cover_url;
            // Total prices go through PriceFormatter, while the per-unit prices are copied as they
            // are.
            houseBean.begin_price = PriceFormatter.format(houseShowBeans.begin_price);
            houseBean.begin_avg_price = houseShowBeans.begin_unit_price_super;
            houseBean.market_price = PriceFormatter.format(houseShowBeans.market_price);
            houseBean.market_avg_price = houseShowBeans.market_unit_price_super;
            dialog.bind(houseBean);
            dialog.setPositiveButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("发送", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("house_data", new Gson().toJson(houseBean));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            dialog.show();
        }

        @Override
        public void onAuctionClick(HouseBean.ListBean houseShowBeans) {
            AnalyticsUtils.onEvent(IMHouseSearchListActivity.this, "set_remind_button", "设置提醒按钮");
            if (UserSessionStore.isLoggedIn(IMHouseSearchListActivity.this)) {
                presenter.loadRemindInfo(
                        IMHouseSearchListActivity.this,
                        houseShowBeans.id,
                        true,
                        0
                );
            } else {
                ARouter.getInstance()
                        .build("/my/Login")
                        .withTransition(R.anim.login_enter, R.anim.login_exit)
                        .navigation(IMHouseSearchListActivity.this);
            }
        }

        @Override
        public void onRemindClick(HouseBean.ListBean houseShowBeans, int position) {
            boolean isLoggedIn = UserSessionStore.isLoggedIn(IMHouseSearchListActivity.this);
            UserBean user = UserSessionStore.getUser(IMHouseSearchListActivity.this);
            String phoneNum = user != null ? user.phone : null;
            contactDialog = new FindHousePhoneDialog(IMHouseSearchListActivity.this).build();
            contactDialog.setHint(
                    "",
                    "本房正在拍卖中，留下联系方式，专业拍卖经理助您参拍心仪房源"
            );
            contactDialog.configure(isLoggedIn, phoneNum, new FindHousePhoneDialog.Callback() {
                @Override
                public void onSendCode(String phoneNum) {
                    presenter.sendVerifyCode(IMHouseSearchListActivity.this, Long.parseLong(phoneNum), true);
                }

                @Override
                public void onConfirm(String phoneNum, String verifyCode) {
                    presenter.bindElecPhone(
                            IMHouseSearchListActivity.this,
                            houseShowBeans.id,
                            phoneNum,
                            verifyCode,
                            true,
                            position
                    );
                }
            });
            contactDialog.show();
        }

        @Override
        public void onBannerClick() {
            submitContactRequest(11);
        }

        @Override
        public void onAuctionEnd(HouseBean.ListBean houseShowBeans) {

        }
    };

    public EmptyListView.OnEmptyActionListener emptyListListener = new EmptyListView.OnEmptyActionListener() {
        // The empty-list primary action logs an event, then opens the support chat page in
        // WebActivity.
        @Override
        public void onPrimaryClick() {
            AnalyticsUtils.onEvent(IMHouseSearchListActivity.this, "search_results_house_ser_button", "全局搜索-无数据占位-房源在线咨询");
            startActivity(WebActivity.createIntent(IMHouseSearchListActivity.this, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
        }

        @Override
        public void onSecondaryClick() {
            AnalyticsUtils.onEvent(IMHouseSearchListActivity.this, "search_results_house_recom_button", "全局搜索-无数据占位-房源帮我推荐");
            submitContactRequest(12);
        }
    };
}
