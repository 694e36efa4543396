/*
 * Adapter for the zhpan banner. Each page inflates newhouse_item_album_banner, and the holder
 * finds its image view once. onBind then hands each entry to the holder, which loads the entry's
 * url through ImageLoader with the placeholder drawable.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 新房详情顶部的相册轮播：每页一张图
 */
public class AlbumBannerAdapter extends BaseBannerAdapter<NewHouseAlbumBean.ListBean, AlbumBannerAdapter.ViewHolder> {

    /**
     * Read by the inner ViewHolder whenever it loads an image.
     */
    public Context context;

    public AlbumBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.newhouse_item_album_banner;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBind(ViewHolder holder, NewHouseAlbumBean.ListBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    /**
     * An inner, non-static class so that bindData can reach the adapter's context.
     */
    public class ViewHolder extends BaseViewHolder<NewHouseAlbumBean.ListBean> {
        public AppCompatImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.newhouse_banner_image);
        }

        @Override
        public void bindData(NewHouseAlbumBean.ListBean data, int position, int pageSize) {
            // A null entry gives a null url; position and pageSize are not used.
            ImageLoader.loadImage(context, image, data == null ? null : data.url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        }
    }
}
