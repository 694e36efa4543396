/*
 * Shows a house's media in a paged banner with VR, video, album and floor-plan tabs and a page
 * counter, and opens a matching screen when a page is tapped. bind() stores a PictureBannerBean
 * and its full picture list, shows or hides the VR and video tabs, gives the list and the
 * page-click listener to the banner, and picks a starting page. Page selection drives the counter
 * and the tab highlight through selectTab, and tab clicks move the banner to the index the bean
 * keeps for that kind. The setters' house name, agent, share text, house data and details are read
 * only at tap time.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.lanmevio.module_fast.bean.DetailsPictureBean;
import cn.lanmevio.module_fast.bean.FactDataModel;
import cn.lanmevio.module_fast.bean.HouseDetailsAgentListBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import cn.lanmevio.module_fast.bean.HouseVideoItemBean;
import cn.lanmevio.module_fast.bean.PictureBannerBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.R;

public class HousePictureBannerView extends FrameLayout implements View.OnClickListener {
    /**
     * Kept from the constructor for inflation, colors and analytics; both constructors set it
     * before initView runs.
     */
    public Context context;
    public HouseDetailsBannerView bannerView;
    public AppCompatTextView vrTextView;
    public AppCompatTextView videoTextView;
    public AppCompatTextView albumTextView;
    public AppCompatTextView designTextView;
    public AppCompatTextView countTextView;
    /**
     * Null until bind() gets a non-null bean; the tab and page click handlers return early while
     * it is null.
     */
    public PictureBannerBean pictureBannerBean;
    /**
     * The same list that bind() gives the banner, so a banner position indexes it directly; it
     * stays null until bind() gets a list.
     */
    public List<DetailsPictureBean> pictureList;
    /**
     * These four strings go unchanged as route extras to every screen a page tap opens; each is
     * null until one of the setters runs.
     */
    public String houseName;
    public String agent;
    public String share;
    public String houseData;
    /**
     * Only setDetails() fills this; without it the video item carries no house card and the
     * big-picture screen receives Gson's text for null.
     */
    public HouseDetailsBean houseDetails;


    public HousePictureBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HousePictureBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Updates only the three extras; houseData and houseDetails keep whatever an earlier call
     * stored.
     */
    public void setHouseInfo(String houseName, String agent, String share) {
        this.houseName = houseName;
        this.agent = agent;
        this.share = share;
    }

    /**
     * Leaves houseDetails as it was, so a video tap after only this call builds its item without
     * house data.
     */
    public void setHouseData(String houseData, String houseName, String agent, String share) {
        this.houseData = houseData;
        this.houseName = houseName;
        this.agent = agent;
        this.share = share;
    }

    public void setDetails(HouseDetailsBean houseDetails,String houseData, String houseName, String agent, String share) {
        this.houseDetails = houseDetails;
        this.houseData = houseData;
        this.houseName = houseName;
        this.agent = agent;
        this.share = share;
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this
     * FrameLayout; both constructors call this, so every view field is non-null once construction
     * ends.
     */
    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.house_details_picture_view2, this, true);
        bannerView = contentView.findViewById(R.id.bannerView);

        bannerView.inflateBanner(true);

        vrTextView = contentView.findViewById(R.id.vrTextView);
        videoTextView = contentView.findViewById(R.id.videoTextView);
        albumTextView = contentView.findViewById(R.id.albumTextView);
        designTextView = contentView.findViewById(R.id.designTextView);
        countTextView = contentView.findViewById(R.id.countTextView);

        // pageSelectListener is a field initializer, which Java runs right after super() and
        // before the constructor body calls initView, so it is already set here.
        bannerView.setOnPageSelectListener(pageSelectListener);

        vrTextView.setOnClickListener(this);
        videoTextView.setOnClickListener(this);
        albumTextView.setOnClickListener(this);
        designTextView.setOnClickListener(this);
        countTextView.setOnClickListener(this);
    }

    /**
     * Keeps the counter and tab highlight in step with the banner: for a picture whose currentNum
     * is 3 and totalNum is 12, the counter reads "3/12" and the tab for that picture's type is
     * highlighted. A null picture leaves both unchanged.
     */
    public HouseDetailsBannerView.OnPageSelectListener pageSelectListener = new HouseDetailsBannerView.OnPageSelectListener() {
        @Override
        public void onPageSelected(int position) {
            DetailsPictureBean pictureBean = bannerView.getPicture(position);

            if (pictureBean == null) {
                return;
            }

            countTextView.setText(pictureBean.currentNum + "/" + pictureBean.totalNum);
            selectTab(pictureBean.type);
        }
    };

    /**
     * Despite the field name this handles page taps; bind() registers it with the banner. It
     * routes on the tapped picture's type: VR, video, or anything else to the big-picture viewer.
     */
    public BannerViewPager.OnPageClickListener pageChangeListener = new BannerViewPager.OnPageClickListener() {
        @Override
        public void onPageClick(int position) {
            if (pictureBannerBean == null) {
                return;
            }

            if (pictureList == null) {
                return;
            }

            // The position comes from the banner that was given this very list, which is why it
            // can index pictureList without translation.
            DetailsPictureBean pictureBean = pictureList.get(position);

            if (pictureBean == null) {
                return;
            }

            if (pictureBean.type == PictureBannerBean.VALUE_INT_VR_TYPE) {
                // VR page
                PictureBannerBean.VRBean vrBean = pictureBannerBean.vr;

                if (vrBean != null) {
                    // The analytics event fires only when VR data exists, and it is sent before
                    // navigating.
                    AnalyticsUtils.trackEvent(context, "hdp_VR_pic", "VR点击");
                    ARouter.getInstance()
                            .build("/fast/HouseVR")
                            .withString("vrLink", vrBean.vr_link)
                            .withString("houseName", houseName)
                            .withString("agent", agent)
                            .withString("share", share)
                            .navigation();
                }
            } else if (pictureBean.type == PictureBannerBean.VALUE_INT_VIDEO_TYPE) {
                // video page
                PictureBannerBean.VideoBean video = pictureBannerBean.video;

                if (video == null) {
                    return;
                }
                // With no video bean or an empty URL the tap does nothing at all, not even opening
                // the viewer.
                String videoUrl = video.video_url;

                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                // The video screen gets a one-item list holding just this banner's video.
                List<HouseVideoItemBean> mData = new ArrayList<>();

                HouseVideoItemBean item = new HouseVideoItemBean();

                item.video_url = videoUrl;
                item.video_type = "";
                item.update_time = video.update_time;

                // The house card is filled only when setDetails() supplied details; otherwise
                // item.houses is left as the bean creates it.
                if (houseDetails != null) {
                    item.houses = new ArrayList<>();

                    HouseVideoItemBean.HouseBean houseBean = new HouseVideoItemBean.HouseBean();
                    houseBean.id = houseDetails.id;
                    houseBean.title = houseDetails.title;
                    houseBean.cover_url = houseDetails.cover_url;
                    houseBean.begin_price_wan = houseDetails.begin_price_wan;
                    houseBean.market_price_wan = houseDetails.market_price_wan;
                    houseBean.begin_unit_price = houseDetails.begin_unit_price;
                    houseBean.market_unit_price = houseDetails.market_unit_price;
                    houseBean.area_super = houseDetails.area_super;
                    houseBean.region_1_name = houseDetails.region_1_name;
                    houseBean.face = houseDetails.face;
                    houseBean.huxing = houseDetails.huxing;
                    houseBean.stage = houseDetails.stage;
                    houseBean.condition = houseDetails.condition;

                    // Only the first agent of locations.agents is copied; a null or empty list
                    // leaves houseBean.agent unset.
                    if (houseDetails.locations != null) {
                        List<HouseDetailsAgentListBean> agents = houseDetails.locations.agents;

                        if (agents != null && agents.size() > 0) {
                            HouseDetailsAgentListBean firstAgent = agents.get(0);

                            HouseVideoItemBean.HouseBean.AgentBean agentBean = new HouseVideoItemBean.HouseBean.AgentBean();

                            // houseBean.agent now refers to agentBean, so the chained assignments
                            // below write each field once on that same object.
                            houseBean.agent = agentBean;

                            agentBean.id = firstAgent.id;
                            agentBean.full_name = firstAgent.full_name;
                            // Concatenating with "" turns fuwurenshu into its string form whatever
                            // its declared type.
                            agentBean.fuwurenshu = firstAgent.fuwurenshu + "";
                            agentBean.head_url = houseBean.agent.head_url = firstAgent.head_url;
                            agentBean.haopinglv = houseBean.agent.haopinglv = firstAgent.haopinglv;
                            agentBean.four_zero_zero = houseBean.agent.four_zero_zero = firstAgent.four_zero_zero;
                            // A null or non-numeric uid makes Long.parseLong throw
                            // NumberFormatException; the uid then keeps its default value.
                            try {
                                agentBean.uid = houseBean.agent.uid = Long.parseLong(firstAgent.uid);
                            } catch (NumberFormatException e) {
                                // uid stays at its default
                            }
                        }
                    }

                    // The fixed contact is copied apart from the agent and needs both locations
                    // and fixed_contact to be non-null.
                    if (houseDetails.locations != null && houseDetails.locations.fixed_contact != null) {
                        item.fixed_contact = new HouseVideoItemBean.FixedContactBean();
                        item.fixed_contact.four_zero_zero = houseDetails.locations.fixed_contact.four_zero_zero;
                        item.fixed_contact.title = houseDetails.locations.fixed_contact.title;
                    }

                    // When details exist, houses holds exactly one entry describing this house.
                    item.houses.add(houseBean);

                }

                mData.add(item);

                // The list travels through FactDataModel rather than the route extras; the 1
                // passed here is the same value sent as pageNum below.
                FactDataModel.setData(mData,1);

                // inPosition 0 points at the single item in the list, while index carries the
                // tapped banner position.
                ARouter.getInstance()
                        .build("/fast/HouseVideoDetail")
                        .withInt("inPosition", 0)
                        .withString("id", "")
                        .withInt("type", 100)
                        .withInt("mHouseState", 0)
                        .withInt("pageNum",1)
                        .withString("imHouseData", houseData)
                        .withString("houseName", houseName)
                        .withString("agent", agent)
                        .withString("share", share)
                        .withInt("index", position)
                        .navigation();
            } else {
                // Album, floor-plan and any other type land here and open the big-picture viewer.
                AnalyticsUtils.trackEvent(context, "hdp_pic", "查看大图点击");

                // The whole bean is serialized so the viewer gets every picture group, and index
                // tells it where to start; houseDetails is serialized too, and Gson writes the
                // text "null" when it is null.
                String data = new Gson().toJson(pictureBannerBean);

                ARouter.getInstance()
                        .build("/fast/BigPicture")
                        .withString("imHouseData", houseData)
                        .withString("houseName", houseName)
                        .withString("agent", agent)
                        .withString("share", share)
                        .withString("data", data)
                        .withInt("index", position)
                        .withString("houseDetailsBeanData", new Gson().toJson(houseDetails))
                        .navigation();
            }
        }
    };

    /**
     * Both auto-play calls only forward to the banner's loop control, which exists once the
     * constructors have run initView.
     */
    public void startAutoPlay() {
        bannerView.startLoop();
    }

    public void stopAutoPlay() {
        bannerView.stopLoop();
    }

    /**
     * Exactly one of the four tabs gets the translucent background with white bold text, and the
     * other three are reset to no background, details_text_color and normal weight; an unknown
     * type changes nothing, and the counter is never touched here.
     */
    public void selectTab(int type) {
        switch (type) {
            case PictureBannerBean.VALUE_INT_VR_TYPE:
                // VR tab
                vrTextView.setBackgroundResource(R.drawable.translucent_tab_bg);
                vrTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                vrTextView.setTypeface(null, Typeface.BOLD);

                videoTextView.setBackgroundResource(0);
                videoTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                videoTextView.setTypeface(null, Typeface.NORMAL);

                albumTextView.setBackgroundResource(0);
                albumTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                albumTextView.setTypeface(null, Typeface.NORMAL);

                designTextView.setBackgroundResource(0);
                designTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                designTextView.setTypeface(null, Typeface.NORMAL);
                break;

            case PictureBannerBean.VALUE_INT_VIDEO_TYPE:
                // video tab
                vrTextView.setBackgroundResource(0);
                vrTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                vrTextView.setTypeface(null, Typeface.NORMAL);

                videoTextView.setBackgroundResource(R.drawable.translucent_tab_bg);
                videoTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                videoTextView.setTypeface(null, Typeface.BOLD);

                albumTextView.setBackgroundResource(0);
                albumTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                albumTextView.setTypeface(null, Typeface.NORMAL);

                designTextView.setBackgroundResource(0);
                designTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                designTextView.setTypeface(null, Typeface.NORMAL);
                break;

            case PictureBannerBean.VALUE_INT_ALBUM_TYPE:
                // album tab
                vrTextView.setBackgroundResource(0);
                vrTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                vrTextView.setTypeface(null, Typeface.NORMAL);

                videoTextView.setBackgroundResource(0);
                videoTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                videoTextView.setTypeface(null, Typeface.NORMAL);

                albumTextView.setBackgroundResource(R.drawable.translucent_tab_bg);
                albumTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                albumTextView.setTypeface(null, Typeface.BOLD);

                designTextView.setBackgroundResource(0);
                designTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                designTextView.setTypeface(null, Typeface.NORMAL);
                break;

            case PictureBannerBean.VALUE_INT_DESIGN_TYPE:
                // floor plan tab
                vrTextView.setBackgroundResource(0);
                vrTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                vrTextView.setTypeface(null, Typeface.NORMAL);

                videoTextView.setBackgroundResource(0);
                videoTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                videoTextView.setTypeface(null, Typeface.NORMAL);

                albumTextView.setBackgroundResource(0);
                albumTextView.setTextColor(ContextCompat.getColor(context, R.color.details_text_color));
                albumTextView.setTypeface(null, Typeface.NORMAL);

                designTextView.setBackgroundResource(R.drawable.translucent_tab_bg);
                designTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
                designTextView.setTypeface(null, Typeface.BOLD);
                break;
        }
    }

    /**
     * A null bean is ignored outright; a bean whose getAllPictureData() returns null is still
     * stored, but the tabs and banner are left as they were.
     */
    public void bind(PictureBannerBean pictureBannerBean) {
        if (pictureBannerBean == null) {
            return;
        }

        this.pictureBannerBean = pictureBannerBean;

        this.pictureList = this.pictureBannerBean.getAllPictureData();

        if (pictureList == null) {
            return;
        }

        // Only the VR and video tabs follow the bean; the album and floor-plan tabs keep the
        // visibility the layout gives them.
        if (this.pictureBannerBean.isShowVR()) {
            vrTextView.setVisibility(View.VISIBLE);
        } else {
            vrTextView.setVisibility(View.GONE);
        }

        if (this.pictureBannerBean.isShowVideo()) {
            videoTextView.setVisibility(View.VISIBLE);
        } else {
            videoTextView.setVisibility(View.GONE);
        }

        // The list and the click listener go in together, so a tap's position always matches
        // pictureList.
        bannerView.bindPicturesWithListener(pictureList, pageChangeListener);

        // The starting page prefers video, then a non-empty album, then a non-empty floor-plan
        // group; VR is never chosen as the start, and with none of these the banner keeps its own
        // default page.
        if (this.pictureBannerBean.video != null) {
            bannerView.setCurrentItem2(this.pictureBannerBean.videoIndex);
        } else if (this.pictureBannerBean.album != null && this.pictureBannerBean.album.size() > 0) {
            bannerView.setCurrentItem2(this.pictureBannerBean.albumIndex);
        } else if (this.pictureBannerBean.design != null && this.pictureBannerBean.design.size() > 0) {
            bannerView.setCurrentItem2(this.pictureBannerBean.designIndex);
        }
    }

    @Override
    public void onClick(View view) {
        // The VR tab jumps to position 0 without needing a bound bean; the other tabs read their
        // index from the bean and ignore taps before bind() has stored one.
        int id = view.getId();
        if (id == R.id.vrTextView) {
            //VR
            bannerView.setCurrentItem(0);
        } else if (id == R.id.videoTextView) {
            //视频
            if (pictureBannerBean == null) {
                return;
            }

            bannerView.setCurrentItem(pictureBannerBean.videoIndex);
        } else if (id == R.id.albumTextView) {
            //相册
            if (pictureBannerBean == null) {
                return;
            }

            bannerView.setCurrentItem(pictureBannerBean.albumIndex);
        } else if (id == R.id.designTextView) {
            //户型
            if (pictureBannerBean == null) {
                return;
            }

            bannerView.setCurrentItem(pictureBannerBean.designIndex);
        }
    }
}
