/*
 * Shows a tag strip with the auction start time and listing number, styled by auction status. The
 * layout is inflated once at construction and the child views are cached in fields; bind then
 * either fills and styles the strip or hides it.
 */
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

import cn.lanmevio.hhfp.R;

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
        // Passing this with attachToRoot true attaches the inflated layout's contents to this
        // view, so every findViewById below searches this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_house_details_tag_list, this, true);
        tagLayout = view.findViewById(R.id.ll_house_tag);
        startTimeText = view.findViewById(R.id.tv_house_start_time);
        houseNoText = view.findViewById(R.id.tv_house_no);
        tagIcon = view.findViewById(R.id.iv_house_tag_icon);
        tagLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Every call either styles and shows the strip or hides it. The caller's status value picks
     * the background and icon that go together.
     */
    public void bind(long status, boolean isShowCurLabel, String startTime, long houseNo) {
        if (isShowCurLabel) {
            tagLayout.setVisibility(VISIBLE);
            // Both labels are rebuilt on each call, so showing the strip again after it was hidden
            // always refreshes them. A null startTime is appended as the text "null".
            startTimeText.setText("开拍时间 " + startTime);
            houseNoText.setText("房源编号：" + houseNo);
            // Status 1 selects the upcoming pair, 2 the auctioning pair, and any other value, for
            // example 0 or 3, falls through to the ended pair.
            if (status == 1) {
                tagLayout.setBackgroundResource(R.drawable.details_tag_bg_upcoming);
                tagIcon.setImageResource(R.drawable.details_ic_tag_upcoming);
            } else if (status == 2) {
                tagLayout.setBackgroundResource(R.drawable.details_tag_bg_auctioning);
                tagIcon.setImageResource(R.drawable.details_ic_tag_auctioning);
            } else {
                tagLayout.setBackgroundResource(R.drawable.details_tag_bg_ended);
                tagIcon.setImageResource(R.drawable.details_ic_tag_ended);
            }
        } else {
            // Hiding leaves the texts and drawables from the last visible bind, and they stay in
            // place until the next visible bind replaces them.
            tagLayout.setVisibility(GONE);
        }
    }

}
