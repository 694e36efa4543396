/*
 * Tab label view: it inflates a layout holding one text view, and callers call select and deselect
 * as the tab's state changes. Selection makes the text bold and white; deselection makes it normal
 * weight in the c_C3C5D0 color.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import unnamed.R;

public class AchievementTabItemView extends LinearLayoutCompat {

    public Context context;
    public View tabView;
    public AppCompatTextView textView;

    public AchievementTabItemView(@NonNull Context context) {
        super(context);

        this.context = context;

        init();
    }

    private void init() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the layout's root parameters are ignored; addView then
        // applies match-parent width and wrap-content height.
        tabView = LayoutInflater.from(context).inflate(R.layout.my_achievement_tab_item, null);
        textView = tabView.findViewById(R.id.tv_achievement_tab_text);
        addView(tabView, params);
    }

    public void select() {
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_white));
    }

    public void deselect() {
        textView.setTypeface(null, Typeface.NORMAL);
        textView.setTextColor(ContextCompat.getColor(context, R.color.c_C3C5D0));
    }
}
