/*
 * Builds one tab item by inflating a layout into this linear container, then switches its look
 * between selected and unselected. A caller constructs the item and then calls select or deselect.
 * Both methods set the title bold, so the two states differ only in the container background
 * drawable and the title text color.
 */
package cn.lanmevio.module_home.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class HomeHouseTypeTabItemView extends LinearLayoutCompat {
    public Context context;
    public LinearLayoutCompat container;
    public AppCompatTextView titleView;

    public HomeHouseTypeTabItemView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Inflating with a null root means the layout's own root params are not attached. The
        // WRAP_CONTENT params passed to addView decide the size instead.
        View view = LayoutInflater.from(context).inflate(R.layout.house_type_tab_item, null);
        // Both views are looked up once and kept in fields. select and deselect use them without
        // null checks, so these ids must exist in the layout.
        container = view.findViewById(R.id.tab_container);
        titleView = view.findViewById(R.id.tab_title);
        addView(view, layoutParams);
    }

    public void select() {
        container.setBackgroundResource(R.drawable.home_tab_selected_bg);

        titleView.setTextColor(ContextCompat.getColor(context, R.color.home_tab_selected_text));
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.home_tab_selected_text));
        // Asks the title to redraw with the new color and typeface.
        titleView.invalidate();
    }

    public void deselect() {
        container.setBackgroundResource(R.drawable.home_tab_unselected_bg);

        titleView.setTextColor(ContextCompat.getColor(context, R.color.home_tab_normal_text));
        titleView.setTypeface(null, Typeface.BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.home_tab_normal_text));
        titleView.invalidate();
    }
}
