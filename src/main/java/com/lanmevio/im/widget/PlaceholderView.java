/*
 * Empty-state block that inflates an icon, title and optional action into itself once, then fills
 * them on demand through one of two setters that overwrite the icon and title each time.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.R;

/**
 * 空状态占位图视图
 * 包含占位图标和提示文本
 */
public class PlaceholderView extends LinearLayoutCompat {

    public AppCompatImageView imageView;
    public AppCompatTextView titleView;
    public AppCompatTextView actionView;
    public Context context;

    public PlaceholderView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化子视图
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.im_view_placeholder, this, true);

        imageView = view.findViewById(R.id.icon);
        titleView = view.findViewById(R.id.title);
        actionView = view.findViewById(R.id.action);
    }

    /**
     * 设置占位图和提示文本
     */
    public void showPlaceholder(int iconResId, String title) {
        imageView.setImageResource(iconResId);
        titleView.setText(title);
        // GONE makes the action take no space when only the icon and title are shown.
        actionView.setVisibility(GONE);
    }

    public void showPlaceholderWithAction(int iconResId, String title, String actionText, OnClickListener clickListener) {
        imageView.setImageResource(iconResId);
        titleView.setText(title);
        // An empty or null action text leaves the action's visibility, text and listener as an
        // earlier call set them. After showPlaceholder, the action stays hidden unless a non-empty
        // label is passed.
        if (!TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(clickListener);
        }
    }
}
