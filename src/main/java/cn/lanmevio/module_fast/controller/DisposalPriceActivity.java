/*
 * Shows a community's trade price and lets the user type an asking price, returned to the caller
 * as the "price" extra. ARouter injection fills area, communityPrice and communityPriceType first;
 * updatePriceDisplay then either asks the presenter for a price, delivered to onPriceLoaded, or
 * shows "暂无" placeholders. priceWatcher rewrites the input as it is typed so it stays a plain
 * decimal, and the confirm click validates it before finishing.
 */
package cn.lanmevio.module_fast.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cn.lanmevio.library_base.base.BaseMVPActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.DisposalPricePresenter;
import unnamed.DisposalPriceView;
import unnamed.HapticUtils;
import unnamed.R;
import unnamed.StatusBarUtil;
import unnamed.ToastUtils;

@Route(path = "/fast/disposalPrice")
public class DisposalPriceActivity extends BaseMVPActivity<DisposalPriceView, DisposalPricePresenter>
        implements DisposalPriceView, View.OnClickListener {

    /**
     * These fields are filled by ARouter.inject from intent extras with the same names.
     * communityPriceType stays 0 when its extra is missing.
     */
    @Autowired
    public String area;
    @Autowired
    public String communityPrice;
    @Autowired
    public int communityPriceType;

    public AppCompatImageView goBack;
    public AppCompatEditText priceEdit;
    public AppCompatTextView confirmButton;
    public AppCompatTextView houseTradingPriceText;
    public AppCompatTextView priceTag;
    public AppCompatTextView priceValue;
    public AppCompatTextView priceTips;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white, true);
        setContentView(R.layout.activity_disposal_price);

        // Must come before updatePriceDisplay, which reads the injected fields.
        ARouter.getInstance().inject(this);

        initViews();
        // Runs after initViews because it writes to the views found there.
        updatePriceDisplay();
    }

    @Override
    public DisposalPricePresenter createPresenter() {
        return new DisposalPricePresenter();
    }

    private void initViews() {
        goBack = findViewById(R.id.iv_disposal_price_back);
        priceEdit = findViewById(R.id.et_disposal_price);
        confirmButton = findViewById(R.id.tv_disposal_price_confirm);
        houseTradingPriceText = findViewById(R.id.tv_disposal_price_community);
        priceTag = findViewById(R.id.tv_disposal_price_tag);
        priceValue = findViewById(R.id.tv_disposal_price_value);
        priceTips = findViewById(R.id.tv_disposal_price_tips);

        HapticUtils.attach(priceEdit);
        priceEdit.addTextChangedListener(priceWatcher);
        goBack.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    private void updatePriceDisplay() {
        if (!TextUtils.isEmpty(communityPrice)) {
            priceTag.setVisibility(View.VISIBLE);
            priceTips.setVisibility(View.VISIBLE);
            // The loaded price arrives later in onPriceLoaded; the community price itself is shown
            // at once.
            presenter.loadCommunityPrice(this, area, communityPrice, communityPriceType, true);
            if ("暂无".equals(communityPrice)) {
                priceTag.setVisibility(View.GONE);
            } else {
                priceTag.setVisibility(View.VISIBLE);
            }
            houseTradingPriceText.setText(communityPrice);
        } else {
            // Without a community price no request is made and both texts show "暂无".
            houseTradingPriceText.setText("暂无");
            priceValue.setText("暂无");
            priceTag.setVisibility(View.GONE);
            priceTips.setVisibility(View.GONE);
        }
    }

    public TextWatcher priceWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Calls to setText below fire this watcher again on the new text, which is why each
            // rewrite returns at once and leaves the rest to that nested call.
            String content = s.toString();
            if (TextUtils.isEmpty(content)) {
                return;
            }
            priceEdit.setSelection(content.length());
            if (".".equals(content)) {
                priceEdit.setText("");
                return;
            }
            // "0" and "0." are kept as they are so the user can go on to type a decimal such as
            // "0.5".
            if ("0".equals(content)) {
                return;
            }
            if ("0.".equals(content)) {
                return;
            }
            // Example: ".5" becomes "0.5".
            if (content.startsWith(".")) {
                content = "0" + content;
                priceEdit.setText(content);
                return;
            }
            // Drops one leading zero. Example: "05" becomes "5" and "00.3" becomes "0.3"; "0.3" is
            // kept.
            if (!content.contains(".") && content.startsWith("0") || content.startsWith("00.")) {
                content = content.substring(1);
                priceEdit.setText(content);
                return;
            }
            double price = 0.0;
            try {
                price = Double.valueOf(content);
            } catch (Exception e) {
                return;
            }
            // Above the cap the text is replaced with the cap, and the nested watcher call handles
            // that new text.
            if (price > 9999999.999999d) {
                priceEdit.setText("9999999.999999");
            }
            int dotIndex = content.indexOf(".");
            // Returns when there is no dot (-1); a dot at index 0 was already turned into "0."
            // above.
            if (dotIndex <= 0) {
                return;
            }
            // 小数点后最多保留6位
            int length = content.length() - dotIndex - 1;
            if (length > 6) {
                s.delete(dotIndex + 7, dotIndex + 8);
            }
        }
    };

    @Override
    public void onPriceLoaded(String price) {
        // The tips line is shown only when a real price is returned.
        if ("暂无".equals(price)) {
            priceTips.setVisibility(View.GONE);
        } else {
            priceTips.setVisibility(View.VISIBLE);
        }
        priceValue.setText(price);
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.show(this, R.drawable.common_toast_fail, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_disposal_price_back) {
            finish();
        } else if (id == R.id.tv_disposal_price_confirm) {
            // Empty input closes the screen with no result. Unparsable input keeps the screen
            // open. A positive value is returned as the typed text, not the parsed number, and
            // zero leaves the screen open.
            String content = priceEdit.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                double price = 0.0;
                try {
                    price = Double.valueOf(content);
                } catch (Exception e) {
                    return;
                }
                if (price > 0.0) {
                    Intent intent = new Intent();
                    intent.putExtra("price", content);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                finish();
            }
        }
    }
}
