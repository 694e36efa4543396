/*
 * Shows the community section of the house detail page: a header with the community's cover,
 * average price, region and build year, plus a short vertical list of other houses. bindCommunity
 * stores the community and the house id, which later clicks use to open the community details
 * screen through ARouter. setHouseList cuts the list down to two items and shows a header only
 * when more were given. List item actions, header taps and the consult dialog's contact action are
 * forwarded to two optional listeners, each checked for null at tap time.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.library_widget.bean.HouseBean;
import cn.lanmevio.module_fast.bean.HouseDetailsBean;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import unnamed.AnalyticsUtils;
import unnamed.HouseListAdapter11;
import unnamed.ImageLoader;
import unnamed.SpaceItemDecoration;

public class HouseDetailsCommunityView extends LinearLayoutCompat implements View.OnClickListener {

    public LinearLayoutCompat houseHeader;
    public LinearLayoutCompat houseListLayout;
    public View divider;
    public AppCompatTextView communityTitle;
    public AppCompatTextView communityPrice;
    public AppCompatTextView communityArea;
    public AppCompatTextView communityAddress;
    public AppCompatTextView priceArrow;
    public AppCompatImageView consultIcon;
    public AppCompatTextView communityRegion;
    public AppCompatImageView communityCover;
    public RecyclerView houseRecycler;
    public HouseListAdapter11 houseAdapter;
    /**
     * Community from the last non-null bindCommunity call. Header, area and cover taps do nothing
     * until it is set.
     */
    public HouseDetailsBean.XiaoquBean xiaoqu;
    public Context context;
    public OnConsultListener consultListener;
    public OnViewClickListener viewClickListener;
    /**
     * House id from the last bindCommunity call, stored even when the community is null. It is
     * sent as house_id when the community details screen is opened.
     */
    public long houseId;


    public HouseDetailsCommunityView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HouseDetailsCommunityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_house_details_community,
                this, true);
        houseHeader = view.findViewById(R.id.ll_house_header);
        houseListLayout = view.findViewById(R.id.ll_house_list);
        divider = view.findViewById(R.id.v_divider);
        communityTitle = view.findViewById(R.id.tv_community_title);
        communityPrice = view.findViewById(R.id.tv_community_price);
        communityArea = view.findViewById(R.id.tv_community_area);
        communityAddress = view.findViewById(R.id.tv_community_address);
        priceArrow = view.findViewById(R.id.tv_price_arrow);
        consultIcon = view.findViewById(R.id.iv_consult);
        communityRegion = view.findViewById(R.id.tv_community_region);
        communityCover = view.findViewById(R.id.iv_community_cover);
        houseRecycler = view.findViewById(R.id.rv_house);
        houseRecycler.addItemDecoration(new SpaceItemDecoration(2.0F, 20.0F));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutCompat.VERTICAL);
        houseRecycler.setLayoutManager(linearLayoutManager);
        houseAdapter = new HouseListAdapter11(context);
        houseRecycler.setAdapter(houseAdapter);
        // A header tap opens the community by its id. It needs both a listener and a bound
        // community; without either, the tap is ignored.
        houseHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewClickListener == null) {
                    return;
                }
                if (xiaoqu == null) {
                    return;
                }
                viewClickListener.onCommunityClick(xiaoqu.id);
            }
        });

        // Adapter callbacks are passed on under other names. Like goes to onHouseClick, auction to
        // onHouseLongClick, remind (with its position) to onHouseActionClick, and auction-ended to
        // onHouseMoreClick. Header clicks from the adapter are ignored.
        houseAdapter.setListener(new HouseListAdapter11.OnItemActionListener() {
            @Override
            public void onHeaderClick() {

            }

            @Override
            public void onLikeClick(HouseBean.ListBean item) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onHouseClick(item);
            }

            @Override
            public void onAuctionClick(HouseBean.ListBean item) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onHouseLongClick(item);
            }

            @Override
            public void onRemindClick(HouseBean.ListBean item, int position) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onHouseActionClick(item, position);
            }

            @Override
            public void onAuctionEnded(HouseBean.ListBean item) {
                if (viewClickListener == null) {
                    return;
                }
                viewClickListener.onHouseMoreClick(item);
            }
        });

        communityArea.setOnClickListener(this);
        communityCover.setOnClickListener(this);
        consultIcon.setOnClickListener(this);
    }

    /**
     * Returns the adapter's remind state for the item at position.
     */
    public int getHousePosition(int position) {
        return houseAdapter.getRemindState(position);
    }

    /**
     * Removes nothing itself; it only passes position on to the adapter's markPaimaiNotified.
     */
    public void removeHouseAt(int position) {
        if (houseAdapter == null) {
            return;
        }
        houseAdapter.markPaimaiNotified(position);
    }

    /**
     * Passes the long value and the new state on to the adapter's updateRemindState.
     */
    public void updateHouseItem(long item, int state) {
        if (houseAdapter == null) {
            return;
        }
        houseAdapter.updateRemindState(item, state);
    }

    public void setConsultBtnListener(OnConsultListener listener) {
        this.consultListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    /**
     * The house id is saved before the null check, so it changes even when community is null. A
     * null community leaves the previous community and its views unchanged.
     */
    public void bindCommunity(long houseId, HouseDetailsBean.XiaoquBean community) {
        this.houseId = houseId;
        if (community == null) {
            return;
        }
        this.xiaoqu = community;
        communityPrice.setText(xiaoqu.title);
        // The community title goes into communityPrice and the per-price text into
        // communityAddress. When getPerPrice returns 暂无信息, a placeholder is shown and the arrow is
        // hidden; any other value is shown with the arrow.
        if ("暂无信息".equals(this.xiaoqu.getPerPrice())) {
            communityAddress.setText("均价更新中");
            priceArrow.setVisibility(GONE);
        } else {
            communityAddress.setText(this.xiaoqu.getPerPrice());
            priceArrow.setVisibility(VISIBLE);
        }

        // The region reads region_1_name·region_2_name. A non-empty build year other than 暂无信息 is
        // added after ｜ with 建成, so regions A and B with year Y give A·B｜Y建成.
        if (TextUtils.isEmpty(xiaoqu.build_year) || "暂无信息".equals(xiaoqu.build_year)) {
            communityRegion.setText(xiaoqu.region_1_name + "·" + xiaoqu.region_2_name);
        } else {
            communityRegion.setText(xiaoqu.region_1_name + "·" + xiaoqu.region_2_name + "｜" + xiaoqu.build_year + "建成");
        }
        // The dimension is cut to whole pixels for the image loader's corner size.
        int cornerSize = (int) context.getResources().getDimension(R.dimen.details_community_cover_radius);
        ImageLoader.loadImage(context, communityCover, this.xiaoqu.cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder, cornerSize);

    }

    /**
     * A null list is ignored, and the title is not set. A list of more than two items is cut in
     * place to its first two, and the header is shown. Items are removed from the end so that the
     * lower indexes stay valid; five items lose indexes 4, 3 and 2. The caller's list is changed,
     * so it holds only two items afterwards.
     */
    public void setHouseList(String villageName, List<HouseBean.ListBean> list) {
        if (list == null) {
            return;
        }

        communityTitle.setText(villageName);
        if (list.size() > 2) {
            houseHeader.setVisibility(VISIBLE);
            for (int i = list.size() - 1; i >= 2; i--) {
                list.remove(i);
            }
            houseAdapter.setItems(list);
        } else {
            houseHeader.setVisibility(GONE);
            houseAdapter.setItems(list);
        }
    }

    /**
     * The area text and the cover behave the same. Each logs the same event and then, if a
     * community is bound, opens /fast/CommunityDetailsList with its id and the stored house id.
     * The event is logged even when no community is bound.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_community_area) {
            AnalyticsUtils.trackEvent(context, "hdp_surround_village", "小区详情页");
            if (xiaoqu == null) {
                return;
            }
            ARouter.getInstance().build("/fast/CommunityDetailsList")
                    .withLong("id", xiaoqu.id).withLong("house_id", houseId)
                    .navigation();
        } else if (id == R.id.iv_community_cover) {
            AnalyticsUtils.trackEvent(context, "hdp_surround_village", "小区详情页");
            if (xiaoqu == null) {
                return;
            }
            ARouter.getInstance().build("/fast/CommunityDetailsList")
                    .withLong("id", xiaoqu.id).withLong("house_id", houseId)
                    .navigation();
        } else if (id == R.id.iv_consult) {
            // The dialog's contact action goes to consultListener, read when the action is tapped.
            // With a null listener the action does nothing.
            ServiceDialog dialog = new ServiceDialog(context);
            dialog.setContactListener(new ServiceDialog.ContactListener() {
                @Override
                public void onContact() {
                    if (consultListener == null) {
                        return;
                    }
                    consultListener.onConsultClick();
                }
            });
            dialog.setMessage("拍卖均价", "该价格按照小区内上拍房源的成交价实时动态计算，单套房源的成交价以最终竞拍结果为准");
            dialog.showDialog();
        }
    }

    public interface OnConsultListener {
        void onConsultClick();
    }

    public interface OnViewClickListener {
        void onCommunityClick(long id);

        void onHouseClick(HouseBean.ListBean item);

        void onHouseLongClick(HouseBean.ListBean item);

        void onHouseActionClick(HouseBean.ListBean item, int position);

        void onHouseMoreClick(HouseBean.ListBean item);

    }

    /**
     * The divider, the list container and the recycler are shown or hidden together.
     */
    public void setHouseListVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(VISIBLE);
            houseListLayout.setVisibility(VISIBLE);
            houseRecycler.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
            houseListLayout.setVisibility(GONE);
            houseRecycler.setVisibility(GONE);
        }
    }

}
