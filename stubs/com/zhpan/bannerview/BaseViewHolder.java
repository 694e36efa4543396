// Stand-in for BannerViewPager's (com.zhpan.bannerview, not served) page holder: a RecyclerView
// holder that binds one page's data.
package com.zhpan.bannerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindData(T data, int position, int pageSize);
}
