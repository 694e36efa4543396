package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import unnamed.AppResources4;

/**
 * Strip showing a start-time label and a house-number label, with background and icon chosen by
 * status.
 */
public class HouseDetailsTagListView extends LinearLayoutCompat {

    public Context context;
    public FrameLayout tagLayout;
    public AppCompatTextView startTimeText;
    public AppCompatTextView houseNoText;
    public AppCompatImageView tagIcon;

    public HouseDetailsTagListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsTagListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true makes the layout's views children of this view, so the
        // lookups below search them.
        View view = LayoutInflater.from(context).inflate(AppResources4.Layout2.Y1, this, true);
        tagLayout = view.findViewById(AppResources4.Id.a6);
        startTimeText = view.findViewById(AppResources4.Id.De);
        houseNoText = view.findViewById(AppResources4.Id.Ce);
        tagIcon = view.findViewById(AppResources4.Id.L2);
        // Registering a listener makes the layout clickable, so taps on it stop here instead of
        // reaching the parent.
        tagLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Status 1 and 2 each have their own background and icon; any other value, including 0 or
     * negatives, gets the third style. When isShowCurLabel is false only visibility changes, so
     * texts and style keep their last values.
     */
    public void bind(long status, boolean isShowCurLabel, String startTime, long houseNo) {
        if (isShowCurLabel) {
            tagLayout.setVisibility(VISIBLE);
            // startTime is concatenated as given, so null shows as "null".
            startTimeText.setText("开拍时间 " + startTime);
            houseNoText.setText("房源编号：" + houseNo);
            if (status == 1) {
                tagLayout.setBackgroundResource(AppResources4.Drawable2.q0);
                tagIcon.setImageResource(AppResources4.Mipmap.T0);
            } else if (status == 2) {
                tagLayout.setBackgroundResource(AppResources4.Drawable2.r0);
                tagIcon.setImageResource(AppResources4.Mipmap.U0);
            } else {
                tagLayout.setBackgroundResource(AppResources4.Drawable2.s0);
                tagIcon.setImageResource(AppResources4.Mipmap.V0);
            }
        } else {
            tagLayout.setVisibility(GONE);
        }
    }

}
