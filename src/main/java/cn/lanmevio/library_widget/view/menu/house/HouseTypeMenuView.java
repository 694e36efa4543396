/*
 * Builds a house-type filter panel by inflating a layout that holds a vertical list of selectable
 * items and reset and confirm buttons, then adding it full-width to this layout. Callers load
 * items through setItems, switch styling and single or multi selection through updateStyle, and
 * get the outcome through a registered listener. Reset clears the adapter's selection and reports
 * null. Confirm turns the adapter's selected items into a result bean with a display name and a
 * list of integer values. Both constructors call initView, which creates the adapter, list and
 * buttons that every other method uses.
 */
package cn.lanmevio.library_widget.view.menu.house;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseTypeMenuResultBean;
import cn.lanmevio.library_widget.bean.MultiItemBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiItemAdapter;
import unnamed.R;

/**
 * 户型
 */
public class HouseTypeMenuView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public HouseTypeMenuView(@NonNull Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public HouseTypeMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initView();
    }

    /**
     * 引入布局文件
     */
    private void initView() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the params built above are passed to addView instead.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_view_house_type, null);

        recyclerView = view.findViewById(R.id.house_type_list);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MultiItemAdapter(context);
        recyclerView.setAdapter(adapter);

        resetView = view.findViewById(R.id.mine_menu_reset);
        confirmView = view.findViewById(R.id.mine_menu_confirm);

        resetView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        addView(view, params);
    }

    public void clearSelection() {
        adapter.restoreSelection();
    }

    /**
     * 更新重置按钮和确认按钮的样式
     */
    public void updateStyle(boolean statusColor) {
        // One flag drives both the button colours and the adapter's multi-select mode, so the
        // active style and multi-select always change together.
        if (statusColor){
            resetView.setTextColor(ContextCompat.getColor(context, R.color.widget_house_type_reset_text_active));
            resetView.setBackgroundResource(R.drawable.reset_button_bg_active);
            confirmView.setBackgroundResource(R.drawable.confirm_button_bg_active);
        } else {
            resetView.setTextColor(ContextCompat.getColor(context, R.color.widget_reset_text_inactive));
            resetView.setBackgroundResource(R.drawable.reset_button_bg_inactive);
            confirmView.setBackgroundResource(R.drawable.confirm_button_bg_inactive);
        }

        adapter.setMultiSelect(statusColor);
    }

    /**
     * 设置数据
     */
    public MultiItemAdapter adapter;
    public RecyclerView recyclerView;
    public AppCompatTextView resetView, confirmView;

    public void setItems(List<MultiItemBean> items) {
        // A null list is ignored and the adapter keeps its current data.
        if (items == null) return;
        adapter.setData(items);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.mine_menu_reset) {
            // 重置
            adapter.resetSelection();

            if (listener != null) {
                // Reset sends null, the same value confirm sends when nothing is selected, so a
                // listener sees both cases alike.
                listener.onResult(null);
            }

        } else if (id == R.id.mine_menu_confirm) {
            // 确定
            if (null == listener) return;

            // Without a listener, confirm returns before reading the selection.
            List<MultiItemBean> selectedItems = adapter.getSelectedItems();

            if (selectedItems == null || selectedItems.size() <= 0) {
                listener.onResult(null);

                return;
            }

            // When more than one item is selected, the name is a fixed label. When exactly one is
            // selected, the name is that item's name, so a single item named X gives the name X.
            HouseTypeMenuResultBean resultBean = new HouseTypeMenuResultBean();
            // 数据返回
            if (selectedItems.size() > 1) {
                resultBean.name = "多选";
            } else {
                resultBean.name = selectedItems.get(0).name;
            }
            List<Integer> values = new ArrayList<>();
            for (int i = 0; i < selectedItems.size(); i++) {
                MultiItemBean item = selectedItems.get(i);

                // Null entries add no value, but they still count in the size check above. Two
                // selected entries, one of them null, still get the multi-select label.
                if (item == null) continue;
                values.add(Integer.valueOf(item.val));
            }

            resultBean.value = values;

            listener.onResult(resultBean);
        }
    }

    /**
     * 监听器
     */
    public OnHouseTypeMenuListener listener;

    public interface OnHouseTypeMenuListener {

        void onResult(HouseTypeMenuResultBean bean);
    }

    public void setOnHouseTypeMenuListener(OnHouseTypeMenuListener listener) {
        this.listener = listener;
    }
}
