/*
 * Compound row that inflates a fixed layout into itself to show a house conversation entry. bind
 * copies the title, content, time and unread state from a HouseMessageBean into the child views,
 * and taps on the container go to an optional listener. initViews captures the child references
 * once, so bind, hideUnreadBadge and the click handler all act on the same inflated views.
 */
package com.lanmevio.im.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lanmevio.im.bean.HouseMessageBean;

import unnamed.R;
import unnamed.TimeFormatUtils;

public class ImConversationListHouseView extends LinearLayoutCompat {

    public LinearLayoutCompat container;
    public AppCompatImageView houseImage;
    public AppCompatTextView unreadBadge;
    public AppCompatTextView titleView;
    public AppCompatTextView contentView;
    public AppCompatTextView timeView;
    public Context context;
    public OnHouseClickListener clickListener;

    public interface OnHouseClickListener {
        void onHouseClick();
    }

    public ImConversationListHouseView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ImConversationListHouseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Attaching to this makes the returned view the row itself, so the lookups search its
        // inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.im_view_conversation_list_house, this, true);
        container = view.findViewById(R.id.container);
        houseImage = view.findViewById(R.id.house_image);
        unreadBadge = view.findViewById(R.id.unread_badge);
        titleView = view.findViewById(R.id.house_title);
        contentView = view.findViewById(R.id.content);
        timeView = view.findViewById(R.id.time);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set after inflation or never, so a tap without one does
                // nothing.
                if (clickListener == null) {
                    return;
                }
                clickListener.onHouseClick();
            }
        });
    }

    public void setOnViewClickListener(OnHouseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 隐藏未读消息提示
     */
    public void hideUnreadBadge() {
        unreadBadge.setVisibility(View.GONE);
    }

    /**
     * Empty or non-numeric input, such as "abc" or "12.5", returns 0, which bind treats as having
     * no time.
     */
    public long parseTime(String time) {
        if (TextUtils.isEmpty(time)) return 0;
        try {
            return Long.parseLong(time);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 绑定数据并设置图标
     */
    public void bind(HouseMessageBean data, int houseImageId) {
        // A null bean leaves every view showing whatever it last held.
        if (data == null) {
            return;
        }
        houseImage.setImageResource(houseImageId);
        titleView.setText(data.title);
        // The badge is shown with empty text, as a plain marker. INVISIBLE keeps its space here,
        // whereas hideUnreadBadge removes it with GONE.
        if (data.unread_total > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText("");
        } else {
            unreadBadge.setVisibility(View.INVISIBLE);
        }
        contentView.setText(data.content);
        long timestamp = parseTime(data.time);
        // Only a positive parsed value is formatted; zero or a negative value hides the time but
        // keeps its slot in the layout.
        if (timestamp > 0) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(TimeFormatUtils.formatTime(timestamp));
        } else {
            timeView.setVisibility(View.INVISIBLE);
        }
    }
}
