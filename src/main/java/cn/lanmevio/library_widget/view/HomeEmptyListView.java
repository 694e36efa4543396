/*
 * Shows an empty-state panel with two tappable text views and reports taps on them through an
 * EmptyListener. Construction inflates the panel and makes this view the click handler of both
 * buttons. onClick tells them apart by view id. The listener is read only when a tap happens, so
 * it can be set or replaced at any time, and taps made while it is null are dropped.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

/**
 * 空布局自定义控件，带有2个按钮
 */
public class HomeEmptyListView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;

    public AppCompatTextView firstButton;
    public AppCompatTextView secondButton;

    public EmptyListener listener;

    public HomeEmptyListView(@NonNull Context context) {
        super(context);

        this.context = context;

        initView();
    }

    public HomeEmptyListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        initView();
    }

    private void initView() {

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The layout is inflated with a null parent, so any size set on the XML root is ignored.
        // The MATCH_PARENT × WRAP_CONTENT params built above are applied instead by addView.
        View v = LayoutInflater.from(context).inflate(R.layout.home_empty_list_view_layout, null);

        firstButton = v.findViewById(R.id.tv_first_button);
        secondButton = v.findViewById(R.id.tv_second_button);

        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

        addView(v, layoutParams);
    }

    /**
     * 设置空布局点击事件接口
     */
    public void setOnEmptyListener(EmptyListener listener) {
        this.listener = listener;
    }

    /**
     * 调用click事件
     */
    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // Both buttons share this one handler, so the id decides which callback fires. A click
        // from any other view does nothing.
        if (viewId == R.id.tv_first_button) {

            if (listener == null) {
                return;
            }

            listener.onFirstButtonClick();
        } else if (viewId == R.id.tv_second_button) {

            if (listener == null) {
                return;
            }

            listener.onSecondButtonClick();
        }
    }

    /**
     * Callback for the two empty-state buttons. Each method is called once per tap on its button,
     * on the thread that delivered the click.
     */
    public interface EmptyListener {

        /**
         * 回调第一个按钮的点击事件
         */
        void onFirstButtonClick();

        /**
         * 回调第二个按钮的点击事件
         */
        void onSecondButtonClick();
    }
}
