/*
 * A section that shows other house types as a wrapping row of tabs, with a horizontal list of that
 * tab's entries below. setOtherList marks the first tab checked, hands all tabs to the tab adapter
 * and preloads that tab's entries; tapping a tab later swaps in its own entries. Tapping an entry
 * opens the house-type detail route by id. A consult tap logs an analytics event and opens the
 * customer-service web page. Each constructor assigns the context field before initView because
 * the consult handler uses it.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.AutoLineLayoutManager;
import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.NewHoseTypeBean;
import cn.lanmevio.module_fast.bean.NewHouseTypeDetailsBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.LoanAdapter;
import unnamed.TypeOtherAdapter;

/**
 * 房型View
 */
public class DetailsNewHouseTypeOtherView extends ConstraintLayout {
    public RecyclerView typeRecyclerView;
    public RecyclerView loanRecyclerView;
    public TypeOtherAdapter typeAdapter;
    public LoanAdapter loanAdapter;
    /**
     * Kept for the analytics call made when a consult button is tapped.
     */
    public Context context;

    public DetailsNewHouseTypeOtherView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public DetailsNewHouseTypeOtherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public DetailsNewHouseTypeOtherView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_detailsnew_house_type_other, this, true);
        // 房型列表
        typeRecyclerView = inflate.findViewById(R.id.type_recycler_view);
        AutoLineLayoutManager autoLineLayoutManager = new AutoLineLayoutManager(context);
        typeRecyclerView.setLayoutManager(autoLineLayoutManager);

        typeAdapter = new TypeOtherAdapter(context);
        typeRecyclerView.setAdapter(typeAdapter);

        // 列表
        loanRecyclerView = inflate.findViewById(R.id.loan_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        loanRecyclerView.setLayoutManager(layoutManager);

        loanAdapter = new LoanAdapter(context);
        loanRecyclerView.setAdapter(loanAdapter);

        typeAdapter.setListener(new TypeOtherAdapter.OnOtherTypeClickListener() {
            @Override
            public void onOtherTypeClick(NewHouseTypeDetailsBean.OtherListBean otherListBean) {
                // A null tab, or a tab with a null or empty list, leaves the previously shown
                // entries in place.
                if (otherListBean == null) return;
                List<NewHoseTypeBean> list = otherListBean.list;
                if (list != null && list.size() > 0) {
                    loanAdapter.setItems(list, false);
                }
            }
        });

        loanAdapter.setListener(new LoanAdapter.OnLoanListener() {
            @Override
            public void onLoanDetailClick(NewHoseTypeBean bean) {
                if (bean == null) return;
                // The detail route receives the entry's id as a long extra named id.
                ARouter.getInstance().build("/fast/newHouseTypeDetail").withLong("id", bean.id).navigation();
            }

            @Override
            public void onLoanConsultClick(NewHoseTypeBean bean) {
                // The tracking key and label are built from the entry id; for example, id 12 gives
                // the key newhouse_detail_loan_12. The web page below opens even when bean is
                // null.
                if (bean != null) {
                    AnalyticsUtils.track(DetailsNewHouseTypeOtherView.this.context, "newhouse_detail_loan_" + bean.id, "咨询房贷首付" + bean.id);
                }
                context.startActivity(WebActivity.createIntent(context, "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=ZOOSNET_ACCOUNT_ID&lng=cn&e=android", "客服"));
            }
        });
    }


    public void setOtherList(List<NewHouseTypeDetailsBean.OtherListBean> list) {
        // A null or empty list, or a null first tab, returns before either adapter is touched, so
        // the previous content stays.
        if (list == null || list.size() <= 0) return;
        if (list.get(0) == null) return;
        // isCheck is set on the caller's own first bean before the list goes to the adapter, so
        // the flag is already there when the tabs are bound.
        list.get(0).isCheck = true;
        typeAdapter.setItems(list);

        NewHouseTypeDetailsBean.OtherListBean otherListBean = list.get(0);
        if (otherListBean == null) return;
        List<NewHoseTypeBean> loanList = otherListBean.list;
        // Preloads the first tab's entries the same way the tab-click handler does; a null or
        // empty list leaves the entries list as it was.
        if (loanList != null && loanList.size() > 0) loanAdapter.setItems(loanList, false);
    }
}
