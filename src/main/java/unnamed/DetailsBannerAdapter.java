/*
 * Banner adapter for a discount house's images. The banner library inflates the fixed layout for
 * each page and wraps it in an ImageHolder, and onBind hands each image bean to that holder, which
 * loads the bean's url into the page's image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 折扣房详情轮播：每页一张房源图片。
 */
public class DetailsBannerAdapter extends BaseBannerAdapter<DiscountHouseDetailsBean.ImagesBean, DetailsBannerAdapter.ImageHolder> {

    public Context context;

    public DetailsBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_discount_details_banner;
    }

    @Override
    public ImageHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ImageHolder(itemView);
    }

    @Override
    protected void onBind(ImageHolder holder, DiscountHouseDetailsBean.ImagesBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    public class ImageHolder extends BaseViewHolder<DiscountHouseDetailsBean.ImagesBean> {
        public AppCompatImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_discount_banner_image);
        }

        @Override
        public void bindData(DiscountHouseDetailsBean.ImagesBean data, int position, int pageSize) {
            // The holder reads the outer adapter's context, which is why it is an inner rather
            // than a static nested class.
            ImageLoader.load(context, image, data.url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        }
    }
}
