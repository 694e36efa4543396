/*
 * Feeds a ViewPager with zoomable PhotoView pages, one per ImageItem, and forwards photo taps to
 * an optional listener. Each page view is also its own page key, and getItemPosition makes every
 * page rebuild after setItems.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.lanmevio.library_photo.bean.ImageItem;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    public ArrayList<ImageItem> items = new ArrayList<>();
    public Activity context;
    public PhotoTapListener listener;

    public PhotoPagerAdapter(Activity context, ArrayList<ImageItem> items) {
        this.context = context;

        // A null list keeps the empty default list, so getCount returns 0 instead of failing.
        if (items == null) return;

        this.items = items;
    }

    public void setItems(ArrayList<ImageItem> items) {
        // Null is ignored, leaving the current items and pages untouched.
        if (items == null) return;

        this.items = items;

        notifyDataSetChanged();
    }


    public void setOnPhotoTapListener(PhotoTapListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE, so every page is rebuilt on notifyDataSetChanged
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Every page builds a fresh PhotoView and loads the item's path with the same placeholder
        // drawable for the loading and error images.
        PhotoView photoView = new PhotoView(context);

        ImageItem image = items.get(position);
        ImageLoader3.loadImageSkipCache(context, image.path,
                R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder, photoView);

        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener field is read at tap time, so a listener set after the pages exist
                // still receives taps.
                if (listener != null) {
                    listener.onPhotoTap(view, x, y);
                }
            }
        });

        container.addView(photoView);
        // The view is returned as the page key, which isViewFromObject and destroyItem rely on.
        return photoView;
    }


    public interface PhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
