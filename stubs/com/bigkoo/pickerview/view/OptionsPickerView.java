/*
 * Stands in for Android-PickerView's OptionsPickerView (one wheel of options), which no registry serves: a
 * bottom dialog with 取消, the title and 确定 over a wheel of the items' texts; 确定 hands the listener the
 * item the wheel stands on and closes, 取消 closes.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    public final Dialog dialog;
    public final WheelView wheelView;
    public final TextView titleView, cancelView, submitView;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder builder) {
        listener = builder.listener;
        // The picker is always shown in a Dialog here. By default the library adds the picker to
        // the activity's decor view and uses a dialog only when the builder asks for one.
        dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        LinearLayout bar = new LinearLayout(builder.context);
        bar.setBackgroundColor(builder.titleBgColor);
        cancelView = text(bar, "取消", builder.cancelColor, 0);
        titleView = text(bar, builder.titleText, 0xFF000000, 1);
        submitView = text(bar, "确定", builder.submitColor, 0);
        titleView.setGravity(Gravity.CENTER);
        root.addView(bar);
        wheelView = new WheelView(builder.context);
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
        root.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        cancelView.setOnClickListener(v -> dismiss());
        submitView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOptionsSelect(wheelView.getCurrentItem(), 0, 0, v);
            }
            dismiss();
        });
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView text(LinearLayout bar, String text, int color, float weight) {
        TextView view = new TextView(bar.getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(40, 30, 40, 30);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * There is only one wheel here, with no second or third list and no linked options as the
     * library offers, so options2 and options3 always reach the listener as 0.
     */
    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<>() : items;
        wheelView.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return OptionsPickerView.this.items.size();
            }

            @Override
            public String getItem(int index) {
                T item = OptionsPickerView.this.items.get(index);
                return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            }

            @Override
            public int indexOf(String o) {
                for (int i = 0; i < getItemsCount(); i++) {
                    if (getItem(i).equals(o)) {
                        return i;
                    }
                }
                return -1;
            }
        });
    }

    public void setSelectOptions(int option) {
        wheelView.setCurrentItem(option);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
