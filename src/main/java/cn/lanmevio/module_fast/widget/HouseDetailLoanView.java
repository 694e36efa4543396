/*
 * Shows a loan panel with a scrolling notice, a four-column grid of banks, and close and apply
 * buttons, and forwards each choice to a LoanViewListener set by the host. initView builds
 * everything from the constructor, and setBanks fills the grid afterwards. Bank taps go straight
 * to the listener, while apply and close must first pass the login manager's canProceed check.
 * With no listener set, any tap is dropped.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.FadeMarqueeView;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.LoanBankBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoanBankAdapter;
import unnamed.LoginManager;

public class HouseDetailLoanView extends LinearLayoutCompat implements View.OnClickListener {
    public Context context;
    public String label;
    /**
     * Null until setOnViewListener is called, so every callback checks it before forwarding.
     */
    public LoanViewListener viewListener;
    public RecyclerView bankList;
    public LoanBankAdapter bankAdapter;
    public FrameLayout closeButton;
    /**
     * 申请按钮
     */
    public AppCompatTextView applyButton;

    public void setOnViewListener(LoanViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public HouseDetailLoanView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailLoanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_house_detail_loan, this, true);
        FadeMarqueeView mNoticeView = root.findViewById(R.id.notice_view);
        String text = "本网站仅为合作银行贷款信息展示平台，不直接提供贷款业务。网站为您展示的贷款业务均由正规持牌贷款机构提供，您最终获取的贷款额度、放款时间请以第三方机构实际审批结果为准。";
        mNoticeView.setText(text);
        mNoticeView.setSpeed(120f);
        mNoticeView.setDirectionLeft(true);
        mNoticeView.setTextColor(Color.parseColor("#A18168"));
        mNoticeView.setTextSize(context.getResources().getDimension(R.dimen.details_notice_text_size));
        mNoticeView.setFadeWidth(0);
        bankList = root.findViewById(R.id.bank_list);
        // GridLayoutManager extends LinearLayoutManager, so vertical orientation lays items out in
        // rows of four: ten banks fill rows of 4, 4 and 2.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        bankList.setLayoutManager(layoutManager);
        bankAdapter = new LoanBankAdapter(context);
        bankList.setAdapter(bankAdapter);
        // Bank taps skip the canProceed check that onClick applies to the two buttons.
        bankAdapter.setListener(new LoanBankAdapter.BankItemListener() {
            @Override
            public void onItemClick(int position, LoanBankBean bean) {
                if (null == viewListener) return;
                viewListener.onBankSelected(bean);
            }
        });
        closeButton = root.findViewById(R.id.close_button);
        applyButton = root.findViewById(R.id.apply_button);
        closeButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }

    public void setBanks(List<LoanBankBean> list) {
        // A null list becomes an empty one, so the adapter always receives a list and the grid
        // simply shows no banks.
        if (null == list) list = new ArrayList<>();
        bankAdapter.setBanks(list);
    }

    @Override
    public void onClick(View v) {
        if (!LoginManager.getInstance().canProceed()) return;
        // This view is the single click listener for both buttons, so they are told apart by view
        // id; any other id does nothing.
        int id = v.getId();
        if (id == R.id.apply_button) {
            if (null == viewListener) return;
            viewListener.onApply();
        } else if (id == R.id.close_button) {
            if (null == viewListener) return;
            viewListener.onClose();
        }
    }

    public interface LoanViewListener {
        void onBankSelected(LoanBankBean bean);

        void onApply();

        void onClose();
    }
}
