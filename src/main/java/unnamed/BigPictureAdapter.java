/*
 * Pages through pics, inflating each page when the pager asks for it and removing its view when
 * the page is destroyed. getItemPosition always returns POSITION_NONE, so after setData every page
 * is rebuilt instead of keeping a view bound to an old picture.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import cn.lanmevio.module_fast.bean.HouseDetailsPicsBean;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图预览：每页一张可缩放的图片，watermark 为 true 时图上加水印；点图片回调该图
 */
public class BigPictureAdapter extends PagerAdapter {

    public interface OnPictureClickListener {
        void onItemClick(HouseDetailsPicsBean bean);
    }

    public Context context;
    public boolean watermark;
    public List<HouseDetailsPicsBean> pics = new ArrayList<>();
    public OnPictureClickListener listener;

    public BigPictureAdapter(Context context, boolean watermark) {
        this.context = context;
        this.watermark = watermark;
    }

    public void setData(List<HouseDetailsPicsBean> list) {
        // A null list becomes empty; a given list is kept, not copied.
        pics = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.details_item_big_picture, container, false);
        PhotoView photo = page.findViewById(R.id.pv_big_picture);
        // watermark is read each time a page is built, so a change takes effect only on pages
        // built afterwards.
        page.findViewById(R.id.tv_big_picture_watermark).setVisibility(watermark ? View.VISIBLE : View.GONE);
        HouseDetailsPicsBean bean = pics.get(position);
        ImageLoader.load(context, photo, bean.getUrl());
        // listener is read at click time, so one set after the pages exist still receives clicks.
        photo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The object handed out for each page is the page view itself.
        return view == object;
    }
}
