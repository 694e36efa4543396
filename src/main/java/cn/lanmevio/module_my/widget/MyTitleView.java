/*
 * Title bar with a back icon, a title text and an optional operation text. This view handles both
 * taps itself and forwards them to the single TitleClickListener set by the host. Without a
 * listener the taps do nothing. The setters change the title, the operation label and the
 * operation label's visibility.
 */
package cn.lanmevio.module_my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.module_my.R;

/**
 * 个人页面-标题视图
 */
public class MyTitleView extends ConstraintLayout implements View.OnClickListener {

    public Context context;

    public MyTitleView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MyTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }
    public AppCompatImageView backIcon;
    public AppCompatTextView titleText;
    public AppCompatTextView operationText;

    private void initViews() {
        // Attaching to this view puts the layout's children directly in this ConstraintLayout, and
        // the returned root is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.my_layout_my_title_view, this, true);
        backIcon = rootView.findViewById(R.id.icon_my_title_back);
        titleText = rootView.findViewById(R.id.text_my_title);
        operationText = rootView.findViewById(R.id.text_my_title_operation);
        backIcon.setOnClickListener(this);
        operationText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are routed by view id, so each of the two registered views maps to exactly one
        // listener method.
        int _id = v.getId();
        if (_id == R.id.icon_my_title_back) {
            if (clickListener == null) return;
            clickListener.onBackClick();
        } else if (_id == R.id.text_my_title_operation) {
            if (clickListener == null) return;
            clickListener.onOperationClick();
        }
    }

    public void setTitle(String text) {
        if (titleText == null) return;
        titleText.setText(text);
    }

    public void setOperationName(String text) {
        if (operationText == null) return;
        operationText.setText(text);
    }

    public void setShowOperation(boolean show) {
        if (operationText == null) return;
        if (show) {
            operationText.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden operation text takes no space in the layout.
            operationText.setVisibility(View.GONE);
        }
    }


    /**
     * Only one listener is kept. setOnTitleClickListener replaces it, and passing null turns both
     * callbacks off.
     */
    public TitleClickListener clickListener;
    public interface TitleClickListener {
        void onBackClick();
        void onOperationClick();
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        this.clickListener = listener;
    }
}
