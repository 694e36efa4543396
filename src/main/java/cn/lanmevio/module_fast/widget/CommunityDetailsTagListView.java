/*
 * Composite view whose whole content is one fixed layout inflated into itself. It has no data
 * binding or listeners, so what it shows comes only from that layout resource.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

/**
 *    小区详情tag标签
 */
public class CommunityDetailsTagListView extends LinearLayoutCompat {

    public Context context;

    public CommunityDetailsTagListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CommunityDetailsTagListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // With this view as root and attachToRoot set to true, the inflated hierarchy is added as
        // a child of this LinearLayoutCompat rather than returned detached.
        LayoutInflater.from(context).inflate(R.layout.room_estate_details_tag_list_layout, this, true);
    }

}
