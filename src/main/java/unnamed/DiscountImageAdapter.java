/*
 * ViewPager adapter for full-size discount house images. Each page is a PhotoView built in
 * instantiateItem, loaded from its bean's url, and removed again in destroyItem. A tap on a
 * picture passes that page's bean to the listener, if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.lanmevio.module_fast.bean.DiscountHouseDetailsBean;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 折扣房大图：每页一张可缩放的图片，点图片交给 OnImageClickListener。
 */
public class DiscountImageAdapter extends PagerAdapter {

    public interface OnImageClickListener {
        void onItemClick(DiscountHouseDetailsBean.ImagesBean bean);
    }

    public Context context;
    public List<DiscountHouseDetailsBean.ImagesBean> images = new ArrayList<>();
    public OnImageClickListener listener;

    public DiscountImageAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<DiscountHouseDetailsBean.ImagesBean> images) {
        // A null list becomes an empty one, so getCount can call size() without a check.
        this.images = images == null ? new ArrayList<>() : images;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so a page matches only its own
        // view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        DiscountHouseDetailsBean.ImagesBean bean = images.get(position);
        ImageLoader.load(context, photoView, bean.url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        // The listener is read at tap time, so one set after the pages were built still receives
        // taps.
        photoView.setOnViewTapListener((view, x, y) -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so new images replace the
        // old ones instead of staying cached.
        return POSITION_NONE;
    }
}
