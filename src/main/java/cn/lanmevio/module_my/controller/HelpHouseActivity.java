/*
 * Shows a housing-needs form where the user picks regions, property types, price options and
 * layouts, then submits them through HouseSearchPresenter. onCreate injects the routed extras,
 * binds the views, applies the labels for the entry mode and asks the presenter for the option
 * lists, which come back through showFilterResult and fill four grid adapters. An entryType of 1
 * submits an interest request with no phone. Any other value submits a help request, which needs
 * either the session's phone or a typed phone with an SMS code and, when shown, a ticked privacy
 * box. onResume picks the phone panel from the session state, and the callbacks at the end show
 * toasts; two of them also close the screen.
 */
package cn.lanmevio.module_my.controller;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.eventbus.MyServiceChangeEvent;
import cn.lanmevio.common.view.PrivacyCheckLayout;
import cn.lanmevio.common.view.ZpPhoneEditText;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.library_widget.bean.MultiConditionBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.PriceBean;
import cn.lanmevio.library_widget.bean.RegionBean;
import cn.lanmevio.library_widget.view.seekbar.RangeSeekBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsUtils;
import unnamed.HouseFilterView;
import unnamed.HouseSearchPresenter;
import unnamed.ImmersiveUtil;
import unnamed.LoginManager;
import unnamed.MultiItemAdapter;
import unnamed.RangeChangeListener;
import unnamed.RegionAdapter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserSessionStore;
import unnamed.VerifyCodeCountdown;

@Route(path = "/my/helpHouse")
public class HelpHouseActivity extends BaseMVPActivity<HouseFilterView, HouseSearchPresenter> implements HouseFilterView, View.OnClickListener {

    /**
     * Filled from the "type" extra by the injector. A value of 1 selects the interest mode across
     * the screen; any other value selects the help mode, including 0 when the extra is absent and
     * the field keeps its default.
     */
    @Autowired(name = "type")
    public int entryType;
    /**
     * Filled from the "chanel" extra and passed unchanged to requestFindHelpNew; the interest mode
     * does not send it.
     */
    @Autowired(name = "chanel")
    public int channel;
    public FrameLayout headerLayout;
    public AppCompatImageView closeButton;
    public AppCompatTextView skipButton;
    public AppCompatTextView intentLabel;
    public AppCompatTextView typeLabel;
    public AppCompatTextView priceLabel;
    public AppCompatTextView layoutLabel;
    public RecyclerView regionList;
    public RecyclerView typeList;
    public RecyclerView priceList;
    public RecyclerView layoutList;
    public RegionAdapter regionAdapter;
    public MultiItemAdapter typeAdapter;
    public MultiItemAdapter priceAdapter;
    public MultiItemAdapter layoutAdapter;
    /**
     * Holds the full option list after showFilterResult drops null and "不限" entries, so the "more"
     * callback can replace the truncated grid with every region.
     */
    public List<RegionBean> regions;
    /**
     * Set only in onResume when a session exists; it is submitted as the phone whenever the phone
     * input panel is hidden.
     */
    public String userPhone;
    public AppCompatTextView priceText;
    public RangeSeekBar priceSeekBar;
    /**
     * Whole-number thumb positions truncated from the seek bar's floats. The defaults match the
     * 200-1000 text and progress that initDefaultState sets.
     */
    public int minPrice = 200, maxPrice = 1000;
    public LinearLayoutCompat interestLayout;
    public LinearLayoutCompat phoneInputLayout;
    public ZpPhoneEditText phoneEdit;
    public AppCompatImageView clearPhoneButton;
    public AppCompatEditText codeEdit;
    public AppCompatImageView clearCodeButton;
    public AppCompatTextView sendCodeButton;
    public LinearLayoutCompat loggedInLayout;
    public AppCompatTextView maskedPhoneText;
    public AppCompatImageView editPhoneButton;
    public AppCompatTextView submitButton;
    public AppCompatTextView myWishButton;
    public VerifyCodeCountdown countDownHelper;
    public AppCompatTextView wishLayoutTitle;
    public PrivacyCheckLayout privacyLayout;


    /**
     * Requests the option lists first, so the presenter can answer through showFilterResult, then
     * sets the price text and seek bar to 200-1000 and applies the mode's labels and visibility.
     * It must run after injection and after initViews, because it reads entryType and the view
     * fields.
     */
    private void initDefaultState() {
        presenter.loadMultiConditions(this, false);
        priceText.setText("200-1000万");
        priceSeekBar.setProgress(200, 1000);
        // Mode 1 hides the close button and interest panel and shows the wish title. The other
        // mode shows close and the interest panel and hides the title. The skip button is hidden
        // in both branches.
        if (entryType == 1) {
            headerLayout.setBackgroundResource(R.drawable.records_help_header);
            intentLabel.setText("意向区域");
            typeLabel.setText("购房类型");
            priceLabel.setText("总价预算");
            layoutLabel.setText("理想户型");

            closeButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
            skipButton.setText("跳过");
            interestLayout.setVisibility(View.GONE);
            submitButton.setText("提交需求");
            wishLayoutTitle.setVisibility(View.VISIBLE);


        } else {
            headerLayout.setBackgroundResource(R.drawable.records_help_header);
            intentLabel.setText("意向区域");
            typeLabel.setText("购房类型");
            priceLabel.setText("总价预算");
            layoutLabel.setText("理想户型");

            closeButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.GONE);
            skipButton.setText("我的心愿单");
            submitButton.setText("提交需求");
            interestLayout.setVisibility(View.VISIBLE);
            wishLayoutTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public HouseSearchPresenter createPresenter() {
        return new HouseSearchPresenter();
    }

    /**
     * Looks up every view and gives each list a vertical four-column grid. The adapters must exist
     * before initDefaultState starts loading, because showFilterResult writes into them.
     */
    private void initViews() {
        headerLayout = findViewById(R.id.header_layout);
        closeButton = findViewById(R.id.close_button);
        skipButton = findViewById(R.id.skip_button);
        intentLabel = findViewById(R.id.intent_label);
        typeLabel = findViewById(R.id.type_label);
        priceLabel = findViewById(R.id.price_label);
        layoutLabel = findViewById(R.id.layout_label);
        regionList = findViewById(R.id.region_list);
        LinearLayoutManager regionLayoutManager = new GridLayoutManager(this, 4);
        regionLayoutManager.setOrientation(RecyclerView.VERTICAL);
        regionList.setLayoutManager(regionLayoutManager);
        regionAdapter = new RegionAdapter(this);
        regionList.setAdapter(regionAdapter);
        // The adapter first shows a truncated region list with a "more" cell; this callback swaps
        // in the full regions list kept by showFilterResult.
        regionAdapter.setOnMoreClickListener(new RegionAdapter.OnMoreClickListener() {
            @Override
            public void onMoreClick() {
                regionAdapter.setData(regions);
            }
        });

        typeList = findViewById(R.id.type_list);
        LinearLayoutManager typeLayoutManager = new GridLayoutManager(this, 4);
        typeLayoutManager.setOrientation(RecyclerView.VERTICAL);
        typeList.setLayoutManager(typeLayoutManager);
        typeAdapter = new MultiItemAdapter(this);
        // no "不限" among the types or prices: each option toggles on its own
        typeAdapter.firstItemExclusive = false;
        typeList.setAdapter(typeAdapter);

        priceList = findViewById(R.id.price_list);
        LinearLayoutManager priceLayoutManager = new GridLayoutManager(this, 4);
        priceLayoutManager.setOrientation(RecyclerView.VERTICAL);
        priceList.setLayoutManager(priceLayoutManager);
        priceAdapter = new MultiItemAdapter(this);
        priceAdapter.firstItemExclusive = false;
        priceList.setAdapter(priceAdapter);

        priceText = findViewById(R.id.price_text);
        priceSeekBar = findViewById(R.id.price_seek_bar);

        layoutList = findViewById(R.id.layout_list);
        LinearLayoutManager layoutLayoutManager = new GridLayoutManager(this, 4);
        layoutLayoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutList.setLayoutManager(layoutLayoutManager);
        layoutAdapter = new MultiItemAdapter(this);
        layoutList.setAdapter(layoutAdapter);
        interestLayout = findViewById(R.id.interest_layout);
        phoneInputLayout = findViewById(R.id.phone_input_layout);
        phoneEdit = findViewById(R.id.phone_edit);
        clearPhoneButton = findViewById(R.id.clear_phone_button);
        sendCodeButton = findViewById(R.id.send_code_button);
        codeEdit = findViewById(R.id.code_edit);
        clearCodeButton = findViewById(R.id.clear_code_button);
        loggedInLayout = findViewById(R.id.logged_in_layout);
        maskedPhoneText = findViewById(R.id.masked_phone_text);
        editPhoneButton = findViewById(R.id.edit_phone_button);
        submitButton = findViewById(R.id.submit_button);
        myWishButton = findViewById(R.id.my_wish_button);
        // Gives the countdown helper the phone field, the send button and a callback. That
        // callback is the only path to requestSmsCode. The helper is cancelled in onDestroy and
        // passed to resetView by stopCountDown.
        countDownHelper = new VerifyCodeCountdown();
        countDownHelper.startCountdown(phoneEdit, sendCodeButton, () -> {
            requestSmsCode();
        });
        wishLayoutTitle = findViewById(R.id.wish_layout_title);
        privacyLayout = findViewById(R.id.privacy_layout);
    }

    /**
     * Checks the typed phone first, so a number that isPhoneNumber rejects only shows a toast and
     * never reaches Long.parseLong or the presenter.
     */
    private void requestSmsCode() {
        String phone = phoneEdit.getPhoneText();

        if (!StringUtils.isPhoneNumber(phone)) {
            ToastUtils.show(this, R.drawable.common_toast_fail, "请输入正确手机号", Toast.LENGTH_SHORT);
            return;
        }

        presenter.sendVerificationCode(this, Long.parseLong(phone), true);
    }

    /**
     * Wires the text, focus, seek bar and click listeners. It runs last in onCreate, so every view
     * field it touches is already assigned.
     */
    private void bindListeners() {
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows whether the field has text. The send button is enabled
                // only while getPhoneText passes isPhoneNumber, so no code can be requested for a
                // partial number.
                if (TextUtils.isEmpty(s)) {
                    clearPhoneButton.setVisibility(View.GONE);
                } else {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }

                boolean isPhoneNumber = StringUtils.isPhoneNumber(phoneEdit.getPhoneText());
                sendCodeButton.setEnabled(isPhoneNumber);
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same clear-icon rule as the phone field; the code field does not enable or
                // disable anything else.
                if (TextUtils.isEmpty(s)) {
                    clearCodeButton.setVisibility(View.GONE);
                } else {
                    clearCodeButton.setVisibility(View.VISIBLE);
                }
            }
        });
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> onPhoneFocusChanged(v, hasFocus));
        codeEdit.setOnFocusChangeListener((v, hasFocus) -> onCodeFocusChanged(v, hasFocus));
        priceSeekBar.setOnRangeChangedListener(new RangeChangeListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean leftOrRightThumb) {

            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean fromUser) {
                // The floats are truncated to ints. With 0 and 1200 the text reads "不限". With the
                // right thumb at 1200, only the unrounded left value is shown, so 300 gives
                // "300万以上". Otherwise both ends are rounded, so 135 and 987 give "140-980万".
                minPrice = (int) min;
                maxPrice = (int) max;
                if (minPrice == 0 && maxPrice == 1200) {
                    priceText.setText("不限");
                } else if (maxPrice == 1200) {
                    priceText.setText(minPrice + "万以上");
                } else {
                    priceText.setText(roundToNearestTwenty(minPrice) + "-" + roundToNearestTwenty(maxPrice) + "万");
                }
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean leftOrRightThumb) {

            }
        });
        closeButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);
        // Nested scrolling is turned off for the region, type and layout grids only; the price
        // grid keeps its setting.
        regionList.setNestedScrollingEnabled(false);
        typeList.setNestedScrollingEnabled(false);
        layoutList.setNestedScrollingEnabled(false);
        clearPhoneButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        editPhoneButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        myWishButton.setOnClickListener(this);
    }

    /**
     * Rounds to the nearest multiple of 20, and a remainder of 10 or more rounds up: 135
     * (remainder 15) becomes 140, 128 (remainder 8) becomes 120, 150 (remainder 10) becomes 160.
     * The parameter shadows the minPrice field, so the field keeps its unrounded value and only
     * the displayed text is rounded.
     */
    public final int roundToNearestTwenty(int minPrice) {
        int mod = minPrice % 20;
        if (mod >= 10) {
            minPrice += (20 - mod);
        } else {
            minPrice -= mod;
        }
        return minPrice;
    }

    /**
     * Shows the clear icon only while the phone field is focused and non-empty, and losing focus
     * always hides it. afterTextChanged, by contrast, shows the icon for any non-empty text,
     * whatever the focus.
     */
    public final void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(phoneEdit.getPhoneText())) {
                clearPhoneButton.setVisibility(View.GONE);
            } else {
                clearPhoneButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearPhoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same focus rule to the code field, reading its raw text instead of getPhoneText.
     */
    public final void onCodeFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            if (TextUtils.isEmpty(codeEdit.getText().toString())) {
                clearCodeButton.setVisibility(View.GONE);
            } else {
                clearCodeButton.setVisibility(View.VISIBLE);
            }
        } else {
            clearCodeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersiveUtil.setImmersive(this, true);
        setContentView(R.layout.activity_help_house);
        // setContentView must come before initViews so findViewById can find the views. Injection
        // must come before initDefaultState, which branches on entryType.
        ARouter.getInstance().inject(this);
        initViews();
        initDefaultState();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips cancelling when the helper was never created.
        if (countDownHelper == null) return;
        countDownHelper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Session state is read again on every resume, so returning from the login page switches
        // to the masked-phone panel and hides the privacy box. A resume also undoes an earlier tap
        // on the edit button and brings the logged-in panel back.
        if (UserSessionStore.isLoggedIn(this)) {
            userPhone = UserSessionStore.getUser(this).phone;
            phoneInputLayout.setVisibility(View.GONE);
            maskedPhoneText.setText(StringUtils.maskPhone(userPhone));
            loggedInLayout.setVisibility(View.VISIBLE);
            myWishButton.setVisibility(View.VISIBLE);
            privacyLayout.setVisibility(View.GONE);
        } else {
            phoneInputLayout.setVisibility(View.VISIBLE);
            loggedInLayout.setVisibility(View.GONE);
            myWishButton.setVisibility(View.GONE);
            privacyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Every click is ignored while LoginManager reports that clicks are not allowed.
        if (!LoginManager.getInstance().isClickAllowed()) return;
        if (view.getId() == R.id.close_button) {
            finish();
        } else if (view.getId() == R.id.my_wish_button) {
            ARouter.getInstance().build("/main/Main").withBoolean("isFirst", true).navigation();
            finish();
        } else if (view.getId() == R.id.skip_button) {
            // Mode 1 logs an analytics event, opens the main route and closes. The other mode
            // opens the wish list, or the login page when there is no session, and stays open so
            // onResume can refresh the panels on return.
            if (entryType == 1) {
                AnalyticsUtils.onEvent(this, "interested_skip_button", "感兴趣页-跳过");
                // 跳转到首页
                ARouter.getInstance().build("/main/Main").withBoolean("isFirst", true).navigation();
                finish();
            } else {
                // 跳转到心愿单
                if (UserSessionStore.isLoggedIn(this)) {
                    // 跳转心愿单
                    ARouter.getInstance().build("/my/WishList").navigation();
                } else {
                    // 跳转登录页面
                    ARouter.getInstance().build("/my/Login").withTransition(R.anim.login_enter, R.anim.login_exit).navigation();
                }
            }
        } else if (view.getId() == R.id.clear_phone_button) {
            phoneEdit.setText("");
        } else if (view.getId() == R.id.clear_code_button) {
            codeEdit.setText("");
        } else if (view.getId() == R.id.edit_phone_button) {
            // 点击编辑手机号
            phoneInputLayout.setVisibility(View.VISIBLE);
            // Brings back the typed-phone panel, so submit now requires a valid phone and code.
            // The privacy box stays hidden because onResume hid it for the logged-in user.
            loggedInLayout.setVisibility(View.GONE);
        } else if (view.getId() == R.id.submit_button) {
            // 提交需求
            List<String> areaIds = regionAdapter.getSelectedIds();
            // Only regions, types and price options are read and checked here. Each check shows
            // its own toast and stops at the first empty selection.
            List<String> typeIds = typeAdapter.getSelectedValues();
            List<List<Integer>> priceRanges = priceAdapter.getSelectedRanges();
            if (areaIds == null || areaIds.isEmpty()) {
                // 意向区域
                ToastUtils.show(this, R.drawable.common_toast_fail, "意向区域不能为空", Toast.LENGTH_SHORT);
                return;
            }
            if (typeIds == null || typeIds.isEmpty()) {
                // 购房类型
                ToastUtils.show(this, R.drawable.common_toast_fail, "购房类型不能为空", Toast.LENGTH_SHORT);
                return;
            }
            if (priceRanges == null || priceRanges.isEmpty()) {
                // 总价预算
                ToastUtils.show(this, R.drawable.common_toast_fail, "总价预算不能为空", Toast.LENGTH_SHORT);
                return;
            }
            // 提交需求
            if (entryType == 1) {
                AnalyticsUtils.onEvent(this, "interested_submit_button", "感兴趣页-提交需求");
                // Interest mode sends only the three selections, with no phone, code or privacy
                // check.
                presenter.requestInterestNew(this, areaIds, typeIds, priceRanges, true);
            } else {
                // Which panel is visible decides where the phone comes from: the typed number,
                // checked together with a five-character code, or the session's userPhone with the
                // code left unchecked.
                String phone = phoneEdit.getPhoneText();

                String smsCode = codeEdit.getText().toString();
                // 获取手机号和验证码
                if (phoneInputLayout.getVisibility() == View.VISIBLE) {
                    // 在输入页
                    if (!StringUtils.isPhoneNumber(phone)) {
                        ToastUtils.show(this, R.drawable.common_toast_fail, "请输入正确手机号", Toast.LENGTH_SHORT);
                        return;
                    }
                    // 验证码校验
                    if (!StringUtils.isFiveCharCode(smsCode)) {
                        ToastUtils.show(this, R.drawable.common_toast_fail, "请输入5位短信验证码", Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    // 已登录页
                    phone = userPhone;
                }
                // On the logged-in path an empty code field is sent as "0" instead of an empty
                // string.
                if (TextUtils.isEmpty(smsCode)) {
                    smsCode = "0";
                }
                // The privacy box is enforced only while it is visible, and onResume shows it only
                // to users without a session.
                if (privacyLayout.getVisibility() == View.VISIBLE && !privacyLayout.isChecked()) {
                    ToastUtils.show(this, R.drawable.common_toast_fail, "请阅读并勾选协议", Toast.LENGTH_SHORT);
                    return;
                }
                presenter.requestFindHelpNew(this, areaIds, typeIds, priceRanges, phone, smsCode, channel, true);
            }
        }
    }

    /**
     * Passes the phone field and send button to the helper's resetView. The null check matches the
     * one in onDestroy.
     */
    public void stopCountDown() {
        if (countDownHelper == null) return;
        countDownHelper.resetView(phoneEdit, sendCodeButton);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showFilterResult(MultiConditionBean data) {
        // A null result leaves every grid as it was.
        if (data == null) return;
        regions = data.region_1;
        // Filters in place: null items and the "不限" entry are dropped, and the rest are copied
        // back into the same list, so regions and data.region_1 both hold the filtered content. A
        // null region list becomes an empty one.
        List<RegionBean> cachedRegions = new ArrayList<>();
        if (regions != null) {
            for (RegionBean item : regions) {
                if (item == null) continue;
                String name = item.name;
                if ("不限".equals(name)) continue;
                cachedRegions.add(item);
            }
            regions.clear();
            regions.addAll(cachedRegions);
        } else {
            regions = cachedRegions;
        }
        // 超过8个时只显示前7个，并追加“更多区域”
        if (regions.size() > 8) {
            List<RegionBean> regionBeans = new ArrayList<>();
            regionBeans.addAll(regions.subList(0, 7));
            RegionBean bean = new RegionBean();
            bean.id = "stillMore";
            bean.name = "更多区域";
            regionBeans.add(bean);
            regionAdapter.setData(regionBeans);
        } else {
            regionAdapter.setData(regions);
        }


        List<MultiItemBean> type = data.type;
        // Removing through the iterator avoids a ConcurrentModificationException. The rename runs
        // before the removal test, so a "住宅" entry becomes "住宅/公寓" and is kept, while "公寓" and
        // "车位" entries are removed.
        for (Iterator<MultiItemBean> iterator = type.iterator(); iterator.hasNext(); ) {
            MultiItemBean item = iterator.next();
            if ("住宅".equals(item.name)) {
                item.name = "住宅/公寓";
            }
            if ("公寓".equals(item.name) || "车位".equals(item.name)) {
                iterator.remove();
            }
        }
        typeAdapter.setData(type);
        List<MultiItemBean> special_huxing = data.special_huxing;
        layoutAdapter.setData(special_huxing);
        List<PriceBean> price = data.price;
        // Price options arrive as PriceBean and are copied into MultiItemBean so the shared
        // adapter can show them, with val carried in val2. Null items and the "不限" entry are
        // skipped.
        ArrayList<MultiItemBean> priceBeans = new ArrayList<>();
        for (PriceBean item : price) {
            if (item == null) continue;
            MultiItemBean itemBean = new MultiItemBean();
            itemBean.isChecked = item.isChecked;
            itemBean.isLockChecked = item.isLockChecked;
            itemBean.name = item.name;
            itemBean.val2 = item.val;
            if ("不限".equals(itemBean.name)) {
                continue;
            }
            priceBeans.add(itemBean);
        }
        priceAdapter.setData(priceBeans);
    }

    @Override
    public void onFilterReset() {
        // Mode 1 opens the main route first; both modes then show the received toast and close the
        // screen.
        if (entryType == 1) {
            ARouter.getInstance().build("/main/Main").withBoolean("isFirst", true).navigation();
        }
        ToastUtils.show(this, R.drawable.common_toast_success, "您的需求我们已收到！", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onNoMoreData() {
        // Posts a MyWishChangeEvent through EventBus before finishing.
        EventBus.getDefault().post(new MyServiceChangeEvent.MyWishChangeEvent());
        ToastUtils.show(this, R.drawable.common_toast_success, "您的需求我们已收到！", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onLoadFailed(int errorCode, String errorMessage) {
        // Unlike the other failure callbacks, this one also passes the countdown views to
        // resetView before showing the error toast.
        stopCountDown();
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onRequestFailed(int errorCode, String errorMessage) {
        // Shows the message as a failure toast and leaves the screen and countdown as they are.
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void showErrorMessage(int errorCode, String errorMessage) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void showWarningMessage(int errorCode, String errorMessage) {
        ToastUtils.show(this, R.drawable.common_toast_fail, errorMessage, Toast.LENGTH_SHORT);
    }
}
