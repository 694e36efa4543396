/*
 * Empty-state block with an icon, a title, an optional action and two optional pictures loaded
 * from URLs. It inflates its own layout once and keeps the child references. Every setter
 * overwrites the icon and title, but only showPlaceholderWithPics sets the pictures' visibility.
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

import unnamed.ImageLoader;
import unnamed.R;

public class PlaceholderWithPicView extends LinearLayoutCompat {
    public AppCompatImageView iconView;
    public AppCompatTextView titleView;
    public AppCompatTextView actionView;

    public AppCompatImageView leftPicView;
    public AppCompatImageView rightPicView;

    public Context context;

    public PlaceholderWithPicView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PlaceholderWithPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * 初始化子视图
     */
    private void initViews() {
        // Attached to this, so the children found below live inside this view.
        View view = LayoutInflater.from(context).inflate(R.layout.im_view_placeholder_with_pic, this, true);
        iconView = view.findViewById(R.id.icon);
        leftPicView = view.findViewById(R.id.left_pic);
        rightPicView = view.findViewById(R.id.right_pic);
        titleView = view.findViewById(R.id.title);
        actionView = view.findViewById(R.id.action);
    }

    /**
     * This hides the action but leaves both pictures as an earlier showPlaceholderWithPics call
     * left them.
     */
    public void showPlaceholder(int iconRes, String title) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        actionView.setVisibility(GONE);
    }


    public void showPlaceholderWithAction(int iconRes, String title, String actionText, OnClickListener clickListener) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        // With an empty action text nothing about the action changes, so a previously shown action
        // stays visible with its old text and listener.
        if (!TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(clickListener);
        }
    }

    /**
     * Each picture is shown only when its URL is non-empty and is hidden (GONE) otherwise, so
     * stale pictures from an earlier call do not remain. Both show the image placeholder while
     * they load.
     */
    public void showPlaceholderWithPics(int iconRes, String title, String actionText, String leftPicUrl, String rightPicUrl, OnClickListener clickListener) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        // The same action rule applies as in showPlaceholderWithAction: an empty label leaves the
        // action as it was.
        if (!TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(VISIBLE);
            actionView.setText(actionText);
            actionView.setOnClickListener(clickListener);
        }
        if (!TextUtils.isEmpty(leftPicUrl)) {
            // The same placeholder drawable is passed for both drawable arguments, and the view is
            // made visible right after the ImageLoader call.
            ImageLoader.loadImage(context, leftPicView, leftPicUrl, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
            leftPicView.setVisibility(VISIBLE);
        } else {
            leftPicView.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(rightPicUrl)) {
            ImageLoader.loadImage(context, rightPicView, rightPicUrl, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
            rightPicView.setVisibility(VISIBLE);
        } else {
            rightPicView.setVisibility(GONE);
        }
    }
}
