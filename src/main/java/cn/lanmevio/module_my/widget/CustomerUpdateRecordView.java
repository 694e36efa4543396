/*
 * Wraps a vertical RecyclerView of update records inside a LinearLayoutCompat and passes record
 * taps on to an outside listener. Both constructors store the Context and then run initView.
 * initView inflates the layout into this view, attaches the layout manager and adapter, and
 * registers the adapter's click callback once. setData, addData and addItem hand non-null input to
 * the adapter. The click callback reads the listener field at tap time, so setOnViewListener works
 * whether it is called before or after data arrives.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.UpdateRecordBean;

import java.util.List;

import unnamed.CustomerUpdateRecordAdapter;
import unnamed.R;

public class CustomerUpdateRecordView extends LinearLayoutCompat
        implements View.OnClickListener {

    public Context context;

    public RecyclerView recyclerView;

    public LinearLayoutManager layoutManager;

    public CustomerUpdateRecordAdapter adapter;

    /**
     * Read when a record is tapped rather than captured during init; while it is null, record taps
     * are dropped.
     */
    public CustomerUpdateRecordListener listener;

    public CustomerUpdateRecordView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomerUpdateRecordView(@NonNull Context context,
                                    @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true makes this view the parent of the layout, so
        // findViewById finds the RecyclerView nested inside it before the layout manager and
        // adapter are attached.
        recyclerView = LayoutInflater.from(context)
                .inflate(R.layout.my_view_customer_update_record, this, true)
                .findViewById(R.id.rv_customer_update_record_content);

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new CustomerUpdateRecordAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecordClickListener(new CustomerUpdateRecordAdapter.OnRecordClickListener() {
            @Override
            public void onRecordClick(UpdateRecordBean.ListBean bean) {
                if (listener == null) {
                    return;
                }
                listener.onRecordClick(bean);
            }
        });
    }

    /**
     * A null list is ignored and the adapter keeps what it showed before; an empty list is still
     * passed on to the adapter.
     */
    public void setData(List<UpdateRecordBean.ListBean> data) {
        if (data == null) {
            return;
        }
        adapter.setData(data);
    }

    public void setOnViewListener(CustomerUpdateRecordListener listener) {
        this.listener = listener;
    }

    public void addData(List<UpdateRecordBean.ListBean> data) {
        if (data == null) {
            return;
        }
        adapter.addData(data);
    }

    public void addItem(UpdateRecordBean.ListBean record) {
        if (record == null) {
            return;
        }
        adapter.addItem(record);
    }

    @Override
    public void onClick(View view) {

    }

    public interface CustomerUpdateRecordListener {
        void onRecordClick(UpdateRecordBean.ListBean record);
    }
}
