/*
 * Shows one picture per ViewPager page. Each page is inflated fresh, and its view serves as the
 * page key. removeItem drops pictures by id from the caller's list. Because every page reports
 * POSITION_NONE, the pager rebuilds all pages after each notify.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 尽调图片的大图：一页一张，点图报给 listener（保存到相册）
 */
public class PicPreviewAdapter extends PagerAdapter {

    public interface OnPicClickListener {
        void onPicClick(HouseDetailsPicsBean bean);
    }

    public Context context;
    public List<HouseDetailsPicsBean> pics = new ArrayList<>();
    public OnPicClickListener listener;

    public PicPreviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * 保留调用方的列表本身，removeItem 也删在它里面
     */
    public void setData(List<HouseDetailsPicsBean> list) {
        // A null list becomes a new empty one, so pics is never null.
        pics = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnPicClickListener(OnPicClickListener listener) {
        this.listener = listener;
    }

    /**
     * 去掉 id 为 id 的图片
     */
    public void removeItem(long id) {
        Iterator<HouseDetailsPicsBean> iterator = pics.iterator();
        while (iterator.hasNext()) {
            HouseDetailsPicsBean pic = iterator.next();
            // Every match is removed, not only the first; null entries stay.
            if (pic != null && pic.id == id) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 删除后各页重新取
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.assets_item_pic_preview, container, false);
        ImageView imageView = page.findViewById(R.id.iv_pic_preview);
        // A null entry still gets a page. The loader receives a null address, and a tap passes a
        // null bean to the listener.
        HouseDetailsPicsBean pic = pics.get(position);
        ImageLoader.loadImage(context, imageView, pic == null ? null : pic.getUrl(), R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPicClick(pic);
            }
        });
        // The pager expects the adapter to add the page to the container here.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
