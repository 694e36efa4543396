/*
 * Draws a title bar with a back icon, a centered title and an optional right-side operation text,
 * all inflated from a layout. Clicks on the back icon and the operation text both go through
 * onClick to a single TitleClickListener, which callers register with setOnTitleClickListener;
 * until one is set, clicks are ignored. The setters only change the text and visibility of the
 * child views found at construction.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.R;

public class AppTitleView extends ConstraintLayout implements View.OnClickListener {

    public Context context;

    public AppCompatImageView backImage;
    public AppCompatTextView titleText;
    public AppCompatTextView operationText;

    public TitleClickListener titleClickListener;

    public AppTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public AppTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Attaching to this view makes rootView this widget, so the lookups below find its own
        // children.
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.base_app_title_widget_layout, this, true);

        backImage = rootView.findViewById(R.id.iv_base_app_title_back);
        titleText = rootView.findViewById(R.id.tv_base_app_title);
        operationText = rootView.findViewById(R.id.tv_base_app_title_operation);

        // Both clickable children share this instance as their listener, and onClick tells them
        // apart by view id.
        backImage.setOnClickListener(this);
        operationText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_base_app_title_back) {
            // A null listener turns either click into a no-op, so the bar works before any
            // listener is set.
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onBackClick();
        } else if (id == R.id.tv_base_app_title_operation) {
            if (titleClickListener == null) {
                return;
            }
            titleClickListener.onOperationClick();
        }
    }

    /**
     * 设置中间title
     */
    public void setTitle(String title) {
        if (titleText == null) {
            return;
        }
        titleText.setText(title);
    }

    /**
     * 设置右边title
     */
    public void setOperationName(String title) {
        if (operationText == null) {
            return;
        }
        operationText.setText(title);
    }

    /**
     * 设置右边是否展示
     */
    public void setShowOperation(boolean b) {
        if (operationText == null) {
            return;
        }
        // VISIBLE and GONE are used, so hiding the operation text also frees its space in the
        // layout.
        if (b) {
            operationText.setVisibility(VISIBLE);

        } else {
            operationText.setVisibility(GONE);
        }
    }

    /**
     * 设置点击事件监听
     */
    public void setOnTitleClickListener(TitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public interface TitleClickListener {
        void onBackClick();

        void onOperationClick();
    }
}
