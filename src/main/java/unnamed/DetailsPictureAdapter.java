/*
 * Banner adapter for house detail media. Each page shows a picture loaded from pic_url. Pages
 * whose type is the VR or the video constant also get a play badge whose drawable matches that
 * type. The isFast flag, fixed at construction, picks the scale type for every page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/**
 * 房源详情轮播：每页一张图；VR（4097）与视频（4098）页在图上加播放标识。isFast 为房源详情页（图片铺满）
 */
public class DetailsPictureAdapter extends BaseBannerAdapter<DetailsPictureBean, DetailsPictureAdapter.ViewHolder> {

    public Context context;
    public boolean isFast;

    public DetailsPictureAdapter(Context context, boolean isFast) {
        this.context = context;
        this.isFast = isFast;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.details_item_banner_picture;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBind(ViewHolder holder, DetailsPictureBean data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }

    public class ViewHolder extends BaseViewHolder<DetailsPictureBean> {
        public AppCompatImageView pictureImage;
        public AppCompatImageView playIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            pictureImage = itemView.findViewById(R.id.iv_banner_picture);
            playIcon = itemView.findViewById(R.id.iv_banner_play);
        }

        @Override
        public void bindData(DetailsPictureBean data, int position, int pageSize) {
            // CENTER_CROP fills the page and may cut the edges; FIT_CENTER shows the whole picture
            // and may leave empty bars.
            pictureImage.setScaleType(isFast ? AppCompatImageView.ScaleType.CENTER_CROP : AppCompatImageView.ScaleType.FIT_CENTER);
            ImageLoader.load(context, pictureImage, data.pic_url);
            // Visibility is set on every bind because holders are reused: a page of another type
            // must hide a badge left from a VR or video page.
            playIcon.setVisibility(data.type == PictureBannerBean.VALUE_INT_VR_TYPE || data.type == PictureBannerBean.VALUE_INT_VIDEO_TYPE ? View.VISIBLE : View.GONE);
            // Only the drawable differs between the two badged types; for other types the icon
            // keeps its old image but stays gone.
            if (data.type == PictureBannerBean.VALUE_INT_VR_TYPE) {
                playIcon.setImageResource(R.drawable.details_ic_vr);
            } else if (data.type == PictureBannerBean.VALUE_INT_VIDEO_TYPE) {
                playIcon.setImageResource(R.drawable.details_ic_play);
            }
        }
    }
}
