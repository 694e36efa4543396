/*
 * Builds one tab item from an inflated layout and switches its look between a pressed and a normal
 * state. The constructor inflates the layout and keeps its root and text view, which select and
 * unselect then restyle, so both rely on init having run first.
 */
package cn.lanmevio.module_vr.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.hhfp.R;

public class VRTabItemView extends LinearLayoutCompat {

    /**
     * Kept so select and unselect can resolve color resources after construction.
     */
    public Context context;

    public LinearLayoutCompat rootLayout;
    public AppCompatTextView textView;


    public VRTabItemView(@NonNull Context context) {
        super(context);
        this.context = context;

        init();
    }


    private void init() {
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Inflating with a null parent drops the layout root's own size parameters, so the
        // wrap-content parameters above are supplied when adding it.
        View root = LayoutInflater.from(context).inflate(R.layout.vr_view_house_tab, null);
        this.rootLayout = root.findViewById(R.id.ll_vr_view_house_tab_root);
        this.textView = root.findViewById(R.id.tv_vr_view_house_tab_text);
        addView(root, ps);
    }


    public void select() {
        rootLayout.setBackgroundResource(R.mipmap.vr_ic_vr_top_label_press_bg);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_c88958));
        textView.setTypeface(null, Typeface.BOLD);
        // This call replaces the color set two lines above, so a selected tab ends with white
        // text.
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_white));
        textView.invalidate();
    }


    public void unselect() {
        rootLayout.setBackgroundResource(R.mipmap.vr_ic_vr_top_label_normal_bg);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        // Both states use bold text, so only the background and the text color tell them apart.
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
        textView.invalidate();
    }
}
