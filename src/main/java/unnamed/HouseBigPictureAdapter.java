/*
 * Pages a ViewPager through a house's pictures, one PhotoView page per DetailsPictureBean. setData
 * replaces the list and redraws. instantiateItem inflates a page, loads its picture and wires its
 * taps to the OnPictureClickListener, and destroyItem removes the page again. VR and video pages
 * show an icon, and a tap on the icon or the picture opens VR or video. Any other picture reports
 * a long press as a request to save it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 房源大图：VR（4097）与视频（4098）页点击进入 VR 或视频，其余图片长按保存
 */
public class HouseBigPictureAdapter extends PagerAdapter {

    public interface OnPictureClickListener {
        void onVrClick();

        void onSavePictureClick(DetailsPictureBean pic);

        void onVideoClick();
    }

    public Context context;
    public List<DetailsPictureBean> pictures = new ArrayList<>();
    public OnPictureClickListener listener;

    public HouseBigPictureAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DetailsPictureBean> list) {
        // A null list becomes an empty one, so getCount and pictures.get never see null; a
        // non-null list is kept as given, not copied.
        pictures = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setOnPictureClickListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so a list set through setData replaces the pages already built.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.details_item_house_big_picture, container, false);
        PhotoView photo = page.findViewById(R.id.pv_house_big_picture);
        AppCompatImageView playIcon = page.findViewById(R.id.iv_house_big_picture_play);
        DetailsPictureBean pic = pictures.get(position);
        ImageLoader.load(context, photo, pic.pic_url);
        if (pic.type == PictureBannerBean.VALUE_INT_VR_TYPE || pic.type == PictureBannerBean.VALUE_INT_VIDEO_TYPE) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setImageResource(pic.type == PictureBannerBean.VALUE_INT_VR_TYPE ? R.drawable.details_ic_vr : R.drawable.details_ic_play);
            // The icon and the picture share this handler. The listener field is read at tap time,
            // so a listener set after the page was built still gets the tap.
            View.OnClickListener open = v -> {
                if (listener == null) return;
                if (pic.type == PictureBannerBean.VALUE_INT_VR_TYPE) {
                    listener.onVrClick();
                } else {
                    listener.onVideoClick();
                }
            };
            playIcon.setOnClickListener(open);
            photo.setOnClickListener(open);
        } else {
            playIcon.setVisibility(View.GONE);
            // Returning true consumes the long press even when no listener is set.
            photo.setOnLongClickListener(v -> {
                if (listener != null) {
                    listener.onSavePictureClick(pic);
                }
                return true;
            });
        }
        // The inflated page itself is added and returned as the key, because isViewFromObject
        // matches a page by comparing the view with that key.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
