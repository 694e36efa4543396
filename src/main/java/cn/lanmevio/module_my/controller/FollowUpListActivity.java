/*
 * Shows a customer's follow-up records as a paged list with pull-to-refresh and load-more. pageNum
 * is the shared state: initData and onRefresh reset it to 1, and onLoadMore advances it. The
 * presenter answers through onFollowRecords, which replaces the adapter data on page 1 and appends
 * on later pages, or through onFollowRecordsError, which steps pageNum back. Tapping a record
 * opens the update screen for result, and a returned record replaces its row in the adapter.
 */
package cn.lanmevio.module_my.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.utils.StatusBarUtils;
import cn.lanmevio.common.view.ToastUtil;
import cn.lanmevio.library_base.base.BaseMVPActivity;
import cn.lanmevio.module_my.bean.UpdateRecordBean;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.FollowUpListAdapter;
import unnamed.FollowUpListPresenter;
import unnamed.IFollowUpListView;
import unnamed.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 跟进记录的主界面
 */
@Route(path = "/my/FollowUpList")
public class FollowUpListActivity extends BaseMVPActivity<IFollowUpListView, FollowUpListPresenter> implements IFollowUpListView, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Request code for the update screen, with the same value as in FollowUpDetailActivity.
     * onActivityResult accepts only this code.
     */
    public static final int REQUEST_FOLLOW_UP = 0x1003;

    //  顶部标题栏
    public AppCompatImageView backButton;
    //  中间的内容
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public FollowUpListAdapter adapter;

    //  外部数据
    @Autowired
    public long customerId = 0;

    //  内部数据
    public int pageNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBar(this, R.color.c_white, true);
        setContentView(R.layout.my_activity_follow_up_list);

        // Runs before initData so that the first request carries the routed customerId.
        ARouter.getInstance().inject(this);

        initView();
        initData();
    }

    private void initView() {
        backButton = findViewById(R.id.iv_follow_up_list_title_back);
        refreshLayout = findViewById(R.id.srl_follow_up_list_content);
        recyclerView = findViewById(R.id.rv_follow_up_list_content);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new FollowUpListAdapter(this);
        recyclerView.setAdapter(adapter);

        //  item的回调
        adapter.setOnItemClickListener(new FollowUpListAdapter.OnItemClickListener() {
            // Uses the record's own customer_id rather than this screen's customerId. It also
            // sends type 200, which onActivityResult checks on the way back.
            @Override
            public void onItemClick(UpdateRecordBean.ListBean data) {
                //  需要跳转兑界面
                ARouter.getInstance()
                    .build("/my/UpdateFollowUp")
                    .withInt("type", 200)
                    .withLong("followId", data.id)
                    .withLong("customerId", data.customer_id)
                    .navigation(FollowUpListActivity.this, REQUEST_FOLLOW_UP);
            }
        });

        /*事件*/
        backButton.setOnClickListener(this);
        // This activity answers both gestures through onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        pageNum = 1;
        presenter.requestFollowRecords(this, customerId, pageNum, true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout data) {
        // Refresh restarts at page 1, so the answer replaces the adapter contents instead of
        // appending.
        pageNum = 1;
        presenter.requestFollowRecords(this, customerId, pageNum, true);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout data) {
        // pageNum advances before the request and steps back if the request fails.
        pageNum++;
        presenter.requestFollowRecords(this, customerId, pageNum, true);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        //  顶部的返回
        if (viewId == R.id.iv_follow_up_list_title_back) {
            // Closes without the exit transition that the detail screen uses.
            finish();
        }
    }

    @Override
    public void onFollowRecords(UpdateRecordBean resultBean) {
        // Both indicators are stopped because this one callback answers refresh and load-more
        // requests alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null response keeps pageNum as advanced, so the next load-more asks for the page after
        // it.
        if (resultBean == null) {
            return;
        }

        //  列表
        List<UpdateRecordBean.ListBean> data = resultBean.list;

        // On page 1, an empty or null list leaves the previous rows in place rather than clearing
        // them. Later pages pass the list to addData as it is, null included.
        if (pageNum == 1) {
            if (data != null && data.size() > 0) {
                adapter.setData(data);
            }
        } else {
            adapter.addData(data);
        }
    }

    @Override
    public void onFollowRecordsError(int code, String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Undoes onLoadMore's increment so that a retry asks for the same page. For example, after
        // page 2, a failed load of 3 returns pageNum to 2, and the next load-more requests 3
        // again; page 1 never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }

        ToastUtil.show(this, R.mipmap.ic_toast_error, message, Toast.LENGTH_SHORT);
    }

    @Override
    public FollowUpListPresenter createPresenter() {
        return new FollowUpListPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns under REQUEST_FOLLOW_UP, with type 200 and non-empty data JSON,
        // are applied; everything else is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_FOLLOW_UP) {
            if (data == null) {
                return;
            }

            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            int type = bundle.getInt("type");
            if (type == 200) {
                String jsonStr = bundle.getString("data");
                if (TextUtils.isEmpty(jsonStr)) {
                    return;
                }

                //  设置到真实的跟进记录列表中
                UpdateRecordBean.ListBean bean = new Gson().fromJson(jsonStr, UpdateRecordBean.ListBean.class);
                // A null parse or a missing adapter leaves the list unchanged.
                if (bean == null) {
                    return;
                }

                if (adapter == null) {
                    return;
                }
                // Hands the parsed record to the adapter, which replaces the matching row.
                adapter.updateItem(bean);
            }
        }
    }
}
