/*
 * Builds a bottom dialog with a title, a close icon, a confirm button and a three-column grid of
 * options. Calls must come in order. build creates the views and the Dialog. asCheckableList or
 * asRegionList then installs an adapter, setItems or setRegionItems fill it, and show opens the
 * dialog. setTitle, show and dismiss use fields that only build fills. Confirm gives the installed
 * adapter to the callback, which reads the choice from it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.MultiItemBean;
import cn.lanmevio.library_widget.bean.RegionBean;

import java.util.List;

/**
 * 首页选房需求的选择弹窗（底部）：标题、可多选的选项（预算、居室用 MultiItemAdapter，区域用 RegionPickerAdapter）、确定。
 * 确定时把选项的适配器交给 PickerDialogCallback，由它决定是否关闭。
 */
public class PickerDialog implements View.OnClickListener {

    public interface PickerDialogCallback {
        void onConfirm(RecyclerView.Adapter adapter);
    }

    public Context context;
    public Dialog dialog;
    public AppCompatTextView titleText;
    public RecyclerView recyclerView;
    public AppCompatTextView confirmButton;
    public RecyclerView.Adapter adapter;
    public PickerDialogCallback callback;

    public PickerDialog(Context context) {
        this.context = context;
    }

    public PickerDialog build() {
        // Inflated with no parent, so the root's own layout params are dropped. The window size
        // set below takes their place.
        View view = LayoutInflater.from(context).inflate(R.layout.home_dialog_picker, null);
        titleText = view.findViewById(R.id.tv_picker_title);
        recyclerView = view.findViewById(R.id.rv_picker_list);
        confirmButton = view.findViewById(R.id.tv_picker_confirm);
        view.findViewById(R.id.iv_picker_close).setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        dialog = new Dialog(context);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, with height fitted to the content. This is skipped when the
            // dialog has no window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    /**
     * 选项为 MultiItemBean（多选）
     */
    public PickerDialog asCheckableList() {
        // Each call makes a new, empty adapter, so items set before it are lost.
        adapter = new MultiItemAdapter(context);
        // 预算、居室的选项已去掉“不限”，第 0 项也是一个选择，各项独立切换
        ((MultiItemAdapter) adapter).firstItemExclusive = false;
        recyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * 选项为区域（多选，最后一项可为“更多区域”）
     */
    public PickerDialog asRegionList() {
        adapter = new RegionPickerAdapter(context);
        recyclerView.setAdapter(adapter);
        return this;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setItems(List<MultiItemBean> items) {
        // Ignored when items is null, when no adapter is installed yet, or when the installed
        // adapter is not a MultiItemAdapter.
        if (adapter instanceof MultiItemAdapter && items != null) {
            ((MultiItemAdapter) adapter).setData(items);
        }
    }

    public void setRegionItems(List<RegionBean> regions) {
        // Only the adapter type is checked here; a null list is passed on.
        if (adapter instanceof RegionPickerAdapter) {
            ((RegionPickerAdapter) adapter).setRegions(regions);
        }
    }

    public void setOnConfirmListener(PickerDialogCallback callback) {
        this.callback = callback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // Both the close icon and the confirm button reach here through the one listener set in
        // build.
        if (v.getId() == R.id.iv_picker_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_picker_confirm) {
            // Without a callback the dialog only closes.
            if (callback == null) {
                dismiss();
                return;
            }
            // The adapter is handed over as the raw type, so the callback casts it to whichever
            // kind asCheckableList or asRegionList installed.
            callback.onConfirm(adapter);
        }
    }
}
