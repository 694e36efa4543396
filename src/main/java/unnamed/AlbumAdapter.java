/*
 * ViewPager adapter that gives each album entry its own zoomable PhotoView page. The page view
 * itself serves as the page key. A long press hands that page's entry to the save listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.lanmevio.module_fast.bean.NewHouseAlbumBean;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 楼盘大图：每页一张可缩放的图，长按请求保存到相册
 */
public class AlbumAdapter extends PagerAdapter {

    public interface OnImageSaveListener {
        void onSaveRequested(NewHouseAlbumBean.ListBean bean);
    }

    public Context context;
    /**
     * setList replaces this list outright and may store null; getCount treats null as zero pages.
     */
    public List<NewHouseAlbumBean.ListBean> list = new ArrayList<>();
    public OnImageSaveListener saveListener;

    public AlbumAdapter(Context context) {
        this.context = context;
    }

    public void setOnImageSaveListener(OnImageSaveListener listener) {
        this.saveListener = listener;
    }

    public void setList(List<NewHouseAlbumBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the PhotoView itself as the page object, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NewHouseAlbumBean.ListBean bean = list.get(position);
        PhotoView photoView = new PhotoView(context);
        photoView.setMaximumScale(4);
        // A null entry passes a null url to the loader rather than failing here; the same
        // placeholder drawable is passed twice.
        ImageLoader.loadImage(context, photoView, bean == null ? null : bean.url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        photoView.setOnLongClickListener(v -> {
            // The listener is read at press time, so it may be set after the page is built; the
            // entry passed can be null. Returning true consumes the long press.
            if (saveListener != null) saveListener.onSaveRequested(bean);
            return true;
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
