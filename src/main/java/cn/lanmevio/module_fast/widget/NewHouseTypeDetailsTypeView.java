/*
 * Horizontal list of house types under a heading, with rows drawn by LoanAdapter. The heading and
 * items come from bind. The adapter's detail callback routes through ARouter to
 * "/fast/newHouseTypeDetail" with the type id. Its consult callback logs an analytics event keyed
 * by that id and then opens online customer service in WebActivity.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.NewHoseTypeBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.LoanAdapter;

/**
 * 户型列表视图
 */
public class NewHouseTypeDetailsTypeView extends ConstraintLayout {

    public Context context;
    public AppCompatTextView titleView;
    public RecyclerView typesRecyclerView;
    public LoanAdapter typesAdapter;

    public NewHouseTypeDetailsTypeView(Context context) {
        super(context);
        this.context = context;

        // The constructor's context is passed on, and inflation, the layout manager and the
        // adapter all use it.
        initViews(context);
    }

    public NewHouseTypeDetailsTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews(context);
    }

    public NewHouseTypeDetailsTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews(context);
    }

    private void initViews(Context context){
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.view_new_house_type_details_type, this, true);

        titleView = rootView.findViewById(R.id.tv_type_title);
        typesRecyclerView = rootView.findViewById(R.id.rv_types);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the house-type cards out in one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typesRecyclerView.setLayoutManager(layoutManager);
        typesAdapter = new LoanAdapter(context);
        typesRecyclerView.setAdapter(typesAdapter);

        typesAdapter.setListener(new LoanAdapter.OnLoanListener() {
            @Override
            public void onLoanDetailClick(NewHoseTypeBean typeBean) {
                // A null item makes the detail tap do nothing.
                if(typeBean == null){
                    return;
                }

                // 跳转到户型详情
                ARouter.getInstance().build("/fast/newHouseTypeDetail")
                        .withLong("id", typeBean.id)
                        .navigation();
            }

            @Override
            public void onLoanConsultClick(NewHoseTypeBean typeBean) {
                // Type id 12 logs event "newhouse_detail_loan_12" with label "咨询房贷首付12"; with a
                // null bean the event is skipped, but the customer-service page still opens below.
                if(typeBean != null) {
                    AnalyticsUtils.onEvent(NewHouseTypeDetailsTypeView.this.context, "newhouse_detail_loan_"+ typeBean.id, "咨询房贷首付" + typeBean.id);
                }
                // 跳转客服
                context.startActivity(WebActivity.createIntent(context,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }
        });
    }

    /**
     * 设置标题、户型列表
     * @param title 主标题
     * @param typeList 户型列表
     */
    public void bind(String title, List<NewHoseTypeBean> typeList){
        titleView.setText(title);
        // The title is always replaced, but a null or empty list leaves the adapter's earlier
        // items in place.
        if(typeList != null && typeList.size() > 0){
            typesAdapter.setItems(typeList, true);
        }
    }
}
