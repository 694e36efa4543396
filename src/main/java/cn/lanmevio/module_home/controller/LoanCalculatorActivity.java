/*
 * Runs a commercial-loan calculator screen: the user enters an amount, picks a term and a rate,
 * and the chosen values are sent to a result page by route. The three fields amountText,
 * loanTermYears and annualRate hold the inputs; the pickers write the term and rate, and
 * validateAmount writes the amount just before navigation. onCreate must build the views before
 * the pickers, because the picker callbacks write into termText and rateText. Share content is
 * fetched from the presenter on start. The share button reacts only after onShareInfoLoaded has
 * stored a non-null ShareBean.
 */
package cn.lanmevio.module_home.controller;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.share.model.ShareContentBean;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_home.bean.LoanInterestRateBean;
import cn.lanmevio.module_home.bean.LoanTermBean;
import cn.lanmevio.module_home.bean.ShareBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DecimalInputFilter;
import unnamed.ImmersiveUtil;
import unnamed.Logger;
import unnamed.LoanCalculatorPresenter;
import unnamed.LoanCalculatorView;
import unnamed.RepaymentDialog;
import unnamed.ShareDialog;
import unnamed.ShareListener;
import unnamed.StatusBarUtil;
import unnamed.HapticUtils;
import unnamed.ToastUtils;

@Route(path = "/home/home/LoanCalculator")
public class LoanCalculatorActivity extends BaseMVPActivity<LoanCalculatorView, LoanCalculatorPresenter>
        implements LoanCalculatorView, View.OnClickListener {

    public static final int DEFAULT_REQUEST_CODE = 4369;

    public AppCompatImageView backButton;
    public AppCompatTextView titleView;
    public AppCompatImageView shareButton;
    public AppCompatImageView infoButton;
    public AppCompatEditText amountInput;
    public AppCompatTextView termText;
    public LinearLayoutCompat repaymentLayout;
    public AppCompatTextView rateText;
    public AppCompatTextView calculateButton;

    public OptionsPickerView<LoanTermBean> termPicker;
    public OptionsPickerView<LoanInterestRateBean> ratePicker;
    public RepaymentDialog repaymentDialog;
    public ShareDialog shareDialog;
    public ShareBean shareInfo;

    /**
     * These defaults must match the text set in initViews and the picker preselections: "0"
     * amount, 30 years (last term index) and "3.05" (rate index 1). If they differ, the screen
     * shows one value and navigation sends another.
     */
    public String amountText = "0";
    public int loanTermYears = 30;
    public String annualRate = "3.05";

    @Override
    public LoanCalculatorPresenter createPresenter() {
        return new LoanCalculatorPresenter();
    }

    @Override
    public void onRequestError(int httpCallbackCode, String httpCallbackStatusDesc) {
        // 此处不需要额外处理
    }

    @Override
    public void onShareInfoLoaded(ShareBean bean) {
        // A null result leaves shareInfo null and the button visibility unchanged, so the share
        // click branch returns early.
        if (bean == null) {
            return;
        }
        shareInfo = bean;
        shareButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, R.color.status_bar_color, true);
        setContentView(R.layout.activity_loan_calculator);
        // Injection and view lookup come before setupWindow, because the picker listeners built
        // there write into termText and rateText.
        ARouter.getInstance().inject(this);
        initViews();
        setupWindow();
        // The share content shows the share button when it arrives.
        presenter.getShareInfo(this, false);
    }

    /**
     * Builds both pickers once; onClick only calls show() on them, so they must exist before any
     * click arrives.
     */
    private void setupWindow() {
        ImmersiveUtil.setImmersive(this, false);
        initTermPicker();
        initRatePicker();
    }

    /**
     * Sets the top margin from the screen width times two fixed factors, minus 16, keeping the
     * other three margins. For example, a width of 1080 gives (int)(1080 × 0.7786667 × 0.58219177)
     * = 489, so the margin is 473. Any failure, such as layout params that are not margin params,
     * is caught and only logged.
     */
    private void adjustLayoutMargin(LinearLayoutCompat layout) {
        try {
            // 获取屏幕宽度
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            // 计算新的topMargin（基于屏幕宽度的比例）
            int newTopMargin = (int)(screenWidth * 0.7786667f * 0.58219177f) - 16;

            // 获取LayoutParams并修改
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams)layout.getLayoutParams();
            params.setMargins(
                    params.leftMargin,
                    newTopMargin,  // 新的topMargin
                    params.rightMargin,
                    params.bottomMargin
            );

            // 应用修改
            layout.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initViews() {
        // The share dialog is created up front so that shareContent and onStop can use it without
        // building it lazily.
        shareDialog = new ShareDialog(this, R.style.details_share_dialog);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        shareButton = findViewById(R.id.iv_share);
        infoButton = findViewById(R.id.iv_info);
        amountInput = findViewById(R.id.et_amount);
        termText = findViewById(R.id.tv_term);
        repaymentLayout = findViewById(R.id.ll_repayment);
        rateText = findViewById(R.id.tv_rate);
        calculateButton = findViewById(R.id.tv_calculate);

        // 初始化默认值
        amountInput.setText("0");
        // Clearing focus here stops the focus listener's clear-on-focus rule from emptying the "0"
        // default when the screen opens.
        amountInput.clearFocus();
        // The term text uses the plain "N年" form, even for 30, which has a longer label in the
        // picker. The picker callback writes the same short form.
        termText.setText("30年");
        rateText.setText("3.05");

        // 点击事件
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        termText.setOnClickListener(this);
        repaymentLayout.setOnClickListener(this);
        rateText.setOnClickListener(this);
        calculateButton.setOnClickListener(this);

        // 输入过滤
        amountInput.setFilters(new InputFilter[]{new DecimalInputFilter()});
        // All three callbacks are empty; formatting is done by the focus listener instead.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 监听输入框焦点变化（格式化输入）
        amountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, a bare "0" is cleared so the user types over it. On blur, the text is
                // normalised through formatAmount, so an empty field becomes "0".
                String input = amountInput.getText().toString().trim();
                if (hasFocus) {
                    // 获取焦点：值为0时清空
                    if ("0".equals(input)) {
                        amountInput.setText("");
                    }
                } else {
                    // 失去焦点：格式化输入
                    amountInput.setText(formatAmount(input));
                }
            }
        });
    }


    /**
     * 商贷年限选择器：1~30年，默认 30年
     */
    public final void initTermPicker() {
        // Index i holds term i + 1, so picker index 0 is 1 year and index 29 is 30 years.
        List<LoanTermBean> termModels = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            LoanTermBean m = new LoanTermBean();
            m.loanTermYears = i + 1;
            // Only the last entry gets the longer label; it is used in the wheel and the log, not
            // in termText.
            if (i == 29) {
                m.loanTermYearsText = "30年（商贷最大年限）";
            } else {
                m.loanTermYearsText = (i + 1) + "年";
            }
            termModels.add(m);
        }
        termPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the picker index into termModels, which maps directly to the term in
                // years.
                LoanTermBean m = termModels.get(options1);
                if (m != null) {
                    Logger.i("选择了", m.loanTermYearsText + "---" + options1 + "---" + option2 + "---" + options3);
                    termText.setText(m.loanTermYears +"年");
                    loanTermYears = m.loanTermYears;
                }
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("商贷年限")
                .setSubmitColor(getResources().getColor(R.color.calc_main))
                .setCancelColor(getResources().getColor(R.color.calc_cancel_text))
                .setTitleBgColor(getResources().getColor(R.color.calc_main))
                .setBgColor(0xFFFFFFFF)
                .build();
        termPicker.setPicker(termModels);
        // Preselects the last index (30 years) to match the default loanTermYears.
        termPicker.setSelectOptions(termModels.size() - 1);
    }

    /**
     * 商贷利率选择器：默认 3.05（首套五年期）
     */
    public final void initRatePicker() {
        // List order is the picker index order. Reordering requires updating the setSelectOptions(1) preselection
        // below.
        List<LoanInterestRateBean> rateModels = new ArrayList<>();
        LoanInterestRateBean r1 = new LoanInterestRateBean();
        r1.loanInterestRate = "2.55";
        r1.loanInterestRateText = "首套一年期2.55%";
        LoanInterestRateBean r2 = new LoanInterestRateBean();
        r2.loanInterestRate = "3.05";
        r2.loanInterestRateText = "首套五年期3.05%";
        LoanInterestRateBean r3 = new LoanInterestRateBean();
        r3.loanInterestRate = "2.95";
        r3.loanInterestRateText = "二套一年期（五环内）2.95%";
        LoanInterestRateBean r4 = new LoanInterestRateBean();
        r4.loanInterestRate = "3.45";
        r4.loanInterestRateText = "二套五年期（五环内）3.45%";
        LoanInterestRateBean r5 = new LoanInterestRateBean();
        r5.loanInterestRate = "2.75";
        r5.loanInterestRateText = "二套一年期（五环外）2.75%";
        LoanInterestRateBean r6 = new LoanInterestRateBean();
        r6.loanInterestRate = "3.25";
        r6.loanInterestRateText = "二套五年期（五环外）3.25%";
        rateModels.add(r1);
        rateModels.add(r2);
        rateModels.add(r3);
        rateModels.add(r4);
        rateModels.add(r5);
        rateModels.add(r6);

        // The selection writes the plain rate string into both rateText and annualRate, so the
        // label text never reaches the result page.
        ratePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                LoanInterestRateBean m = rateModels.get(options1);
                if (m != null) {
                    Logger.i("选择了", m.loanInterestRateText + "---" + options1 + "---" + option2 + "---" + options3);
                    rateText.setText(m.loanInterestRate);
                    annualRate = m.loanInterestRate;
                }
            }
        })
                .setLineSpacingMultiplier(2.0f)
                .setTitleText("商贷利率")
                .setSubmitColor(getResources().getColor(R.color.calc_main))
                .setCancelColor(getResources().getColor(R.color.calc_cancel_text))
                .setTitleBgColor(getResources().getColor(R.color.calc_main))
                .setBgColor(0xFFFFFFFF)
                .build();
        ratePicker.setPicker(rateModels);
        // Index 1 is the "3.05" entry, which matches the default annualRate and rateText.
        ratePicker.setSelectOptions(1);
    }

    /**
     * Accepts amounts from 1.0 to 99999.99 inclusive. On success, amountText holds the trimmed
     * field text that onClick sends to the result page.
     */
    public final boolean validateAmount() {
        amountText = amountInput.getText().toString().trim();
        if (amountText.isEmpty()) {
            ToastUtils.show(this, R.drawable.common_toast_fail, "您输入的贷款金额无效", Toast.LENGTH_SHORT);
            return false;
        }

        try {
            double amount = Double.parseDouble(amountText);
            // The toast text treats the amount as counted in 万元, so an input of 0.5 fails here and
            // the field is reset to "0".
            if (amount < 1.0) {
                ToastUtils.show(this, R.drawable.common_toast_fail, "商贷金额应不小于1万元", Toast.LENGTH_SHORT);
                amountInput.setText("0");
                return false;
            }
            // Values above 99999.99 show a toast and return false, so navigation does not happen.
            if (amount > 99999.99) {
                ToastUtils.show(this, R.drawable.common_toast_fail, "您输入的贷款金额较大，单位：万元，如确认无误可继续计算", Toast.LENGTH_SHORT);
                return false;
            }
            return true;
        } catch (NumberFormatException e) {
            ToastUtils.show(this, R.drawable.common_toast_fail, "您输入的贷款金额无效", Toast.LENGTH_SHORT);
            return false;
        }
    }

    /**
     * Examples: "007.50" becomes "7.50", ".5" becomes "0.5", "000" and "" become "0", and "5."
     * becomes "5". The last case follows because split drops the trailing empty part.
     */
    public final String formatAmount(String input) {
        // 分割整数和小数部分
        String[] parts = input.split("\\.");
        // split always returns at least one element for these inputs; the length check only guards
        // the index.
        String intPart = parts.length > 0 ? parts[0] : "";
        String decPart = parts.length > 1 ? parts[1] : "";

        // 处理整数部分：去除前导零（除非只有一位）
        if (intPart.length() > 1) {
            // A single "0" is skipped by the length check; longer runs of zeros are stripped and
            // then restored to "0" below.
            intPart = intPart.replaceFirst("^0+", "");
        }
        if (intPart.isEmpty()) {
            intPart = "0";
        }

        // 组装结果：保留原始小数部分（包括尾随零）
        return decPart.isEmpty() ? intPart : intPart + "." + decPart;
    }

    @Override
    public void onClick(View v) {
        HapticUtils.perform(this);
        // clearFocus triggers the blur formatting before any branch reads the field. So an empty
        // amount is already "0" when validateAmount runs.
        amountInput.clearFocus();
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_share) {
            if (shareInfo == null) {
                return;
            }
            shareContent(shareInfo.title, shareInfo.cover_url, shareInfo.link_url, "");
        } else if (id == R.id.tv_term) {
            termPicker.show();
        } else if (id == R.id.ll_repayment) {
            // The repayment dialog is built on first click and reused afterwards.
            if (repaymentDialog == null) {
                repaymentDialog = new RepaymentDialog(this).build();
            }
            repaymentDialog.show();
        } else if (id == R.id.tv_rate) {
            ratePicker.show();
        } else if (id == R.id.tv_calculate) {
            if (!validateAmount()) {
                return;
            }
            // The term is sent as a string, and the repayment method is always "1". The picked
            // method in the repayment dialog is not read here.
            ARouter.getInstance().build("/home/home/LoanCalculationResult")
                    .withString("loanAmount", this.amountText)
                    .withString("loanTermYears", this.loanTermYears + "")
                    .withString("annualInterestRate", this.annualRate)
                    .withString("repaymentMethod", "1")
                    .navigation();
        }
    }

    /**
     * Wraps the four values in a ShareContentBean and shows the dialog. The listener shows a toast
     * for cancel and error, and on success it shows a toast and dismisses the dialog.
     */
    public void shareContent(String title, String coverUrl, String shareUrl, String description) {
        ShareContentBean shareContentBean = new ShareContentBean();
        shareContentBean.title = title;
        shareContentBean.shareImg = coverUrl;
        shareContentBean.shareUrl = shareUrl;
        shareContentBean.description = description;
        shareDialog.showShare(shareContentBean, new ShareListener() {
            @Override
            public void onShareCancel() {
                ToastUtils.show(LoanCalculatorActivity.this, R.drawable.common_toast_fail, "取消分享", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareError(String s) {
                ToastUtils.show(LoanCalculatorActivity.this, R.drawable.common_toast_fail, "分享失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onShareSuccess() {
                // Guards the dismiss in case the dialog reference is null when the callback fires.
                if (shareDialog == null) {
                    return;
                }
                ToastUtils.show(LoanCalculatorActivity.this, R.drawable.common_toast_success, "分享成功", Toast.LENGTH_SHORT);
                shareDialog.dismiss();
            }

            @Override
            public void onShareStart() {
            }

            @Override
            public void onPictureBackups(Bitmap bitmap) {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop releases the share view and dismisses the dialog whenever the screen leaves the
        // foreground, so a share flow left open does not survive the stop.
        if (shareDialog == null) {
            return;
        }
        shareDialog.releaseShareView();
        shareDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
