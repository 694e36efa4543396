/*
 * A filter submenu: a vertical list of selectable items with reset and confirm buttons, built as a
 * compound view. initViews inflates the layout and sets up the list with a MultiSelectAdapter.
 * setItems gives that adapter its rows. The buttons report back through a single
 * ChildMenuListener: confirm turns the selected items into a BadAssetsChildMenuResultBean, and
 * reset reports null. The listener must be set before a click for the result to reach anyone.
 */
package cn.lanmevio.library_widget.view.menu.badassets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.BadAssetsChildMenuResultBean;
import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiSelectAdapter;

public class BadAssetsMenuChildView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public RecyclerView recyclerView;
    public MultiSelectAdapter adapter;
    public AppCompatTextView resetButton;
    public AppCompatTextView confirmButton;
    /**
     * Receives null after reset or after a confirm with nothing selected; otherwise it receives a
     * bean built from the selection.
     */
    public BadAssetsMenuChildView.ChildMenuListener listener;

    public BadAssetsMenuChildView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public BadAssetsMenuChildView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Inflating with a null parent drops the layout root's own layout attributes, so the
        // full-width, wrap-height params built above are applied when the view is added at the end
        // of this method.
        View inflate = LayoutInflater.from(context).inflate(R.layout.badassets_menu_child_view, null);
        recyclerView = inflate.findViewById(R.id.child_recyclerview);
        // 初始化 RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MultiSelectAdapter(context);
        recyclerView.setAdapter(adapter);

        resetButton = inflate.findViewById(R.id.reset);
        confirmButton = inflate.findViewById(R.id.confirm);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        addView(inflate, lp);

    }

    /**
     * Calls the adapter's restoreSelection, which is a different call from the reset button's
     * resetSelection, and never notifies the listener.
     */
    public void reset() {
        adapter.restoreSelection();
    }

    /**
     * 设置数据源
     *
     * @param items 数据集合
     */
    public void setItems(List<BadAssetsMultiItemBean> items) {
        // A null list is ignored, so the adapter keeps whatever rows it had.
        if (items == null) return;
        adapter.setData(items);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reset) {
            // Reset always clears through the adapter first and then reports null, even when no
            // listener will hear it.
            adapter.resetSelection();
            if (listener != null) listener.onResult(null);
        } else if (id == R.id.confirm) {
            // Without a listener, confirm returns before reading the selection.
            if (listener == null) return;
            List<BadAssetsMultiItemBean> list = adapter.getSelectedItems();
            if (list != null && list.size() > 0) {
                BadAssetsChildMenuResultBean resultBean = new BadAssetsChildMenuResultBean();
                // The summary name depends on the count. One item uses its label; two or more use
                // the fixed multi-select string. For example, picking items with values 3 and 7
                // gives a name of "多选" and a value of [3, 7].
                if (list.size() > 1) resultBean.name = "多选";
                else resultBean.name = list.get(0).label;
                List<Integer> valueList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    BadAssetsMultiItemBean item = list.get(i);
                    // Null entries are skipped, so the value list can be shorter than the
                    // selection.
                    if (item == null) continue;
                    valueList.add(item.value);
                }
                resultBean.value = valueList;
                listener.onResult(resultBean);
            } else {
                // An empty selection is reported as null, the same signal that reset sends.
                listener.onResult(null);
            }

        }
    }

    /**
     * 设置回调
     *
     * @param listener
     */
    public void setOnBadAssetsChildMenuListener(ChildMenuListener listener) {
        this.listener = listener;
    }

    public interface ChildMenuListener {
        void onResult(BadAssetsChildMenuResultBean item);
    }

}
