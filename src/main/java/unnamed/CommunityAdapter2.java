/*
 * Shows community beans as rows of the item_community layout. The list is kept in the
 * BaseListAdapter base class and read through getItems(). Replacing or appending the list triggers
 * a full refresh, and removeById deletes one row through the base removeItem. Each bind fills the
 * badge, cover image, texts and price slots of a recycled ViewHolder, then installs three click
 * handlers that forward to an optional CommunityListener. Each handler looks the listener up only
 * when a click happens, so setListener may be called before or after rows are bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.CommunityBean;

import java.util.List;

/**
 * 小区列表适配器
 *
 */
public class CommunityAdapter2 extends BaseListAdapter<CommunityBean.ListBean, CommunityAdapter2.ViewHolder> {

    /**
     * List adapter for community rows. The backing list comes from getItems().
     */
    public Context context;
    /**
     * Nullable and public, written directly or through setListener. Handlers read it at click
     * time, so replacing it affects rows already bound, and setting it to null turns their clicks
     * into no-ops.
     */
    public CommunityListener listener;

    /**
     * 获取listener的静态代理方法
     */
    public static CommunityListener getListener(CommunityAdapter2 adapter) {
        // Used by the anonymous click handlers in onBindViewHolder; it returns the field's current
        // value, not the one present when the row was bound.
        return adapter.listener;
    }

    /**
     * 构造函数
     *
     * @param context Context
     */
    public CommunityAdapter2(Context context) {
        this.context = context;
    }

    // 标记指定位置为已读状态
    private void markAsRead(int position) {
        List<CommunityBean.ListBean> items = getItems();
        if (items == null) return;

        // 边界检查（防止越界访问）
        if (items.size() <= position) return;

        // 空值检查（防止空指针异常）
        CommunityBean.ListBean item = items.get(position);
        if (item == null) return;

        item.is_read = 1;
        notifyItemChanged(position);
    }

    @Override
    public void setItems(List<CommunityBean.ListBean> users) {
        super.setItems(users);
        // A full refresh follows the base call, so every visible row is rebound against the new
        // list.
        notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<CommunityBean.ListBean> users) {
        super.appendItems(users);
        // Appending also refreshes the whole list rather than notifying a range insert, so
        // existing rows rebind along with the new ones.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        List<CommunityBean.ListBean> data = getItems();
        // A null list counts as empty, so no rows are laid out and onBindViewHolder is not asked
        // to read from it.
        return data == null ? 0 : data.size();
    }

    /**
     * Only the first bean with a matching id is removed; null beans are skipped.
     */
    public void removeById(long id) {
        List<CommunityBean.ListBean> dataList = getItems();
        if (dataList == null) return;

        // Returning right after removeItem keeps the loop from running on shifted indices; for ids
        // [5, 7, 7], removeById(7) removes index 1 and leaves [5, 7].
        for (int i = 0; i < dataList.size(); i++) {
            CommunityBean.ListBean bean = dataList.get(i);
            if (bean != null && id == bean.id) {
                removeItem(i);
                return;
            }
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_community, parent, false);
        // The holder is built from whatever view wrapItemView returns, so every id that ViewHolder
        // looks up must be reachable from that view.
        itemView = wrapItemView(parent, itemView);
        return new ViewHolder(itemView);
    }

    public final void handleItemClick(CommunityBean.ListBean currentBean, View view) {
        CommunityListener listener = this.listener;
        if (listener == null) return;

        // Only the id reaches the listener; currentBean is not null here, because onBindViewHolder
        // returns before installing handlers for a null bean.
        listener.onItemClick(currentBean.id);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Assumes getItems() is non-null here, since getItemCount returned a positive count. A null bean
        // leaves the recycled row showing its previous content.
        CommunityBean.ListBean currentBean = getItems().get(position);
        if (currentBean == null) return;

        // 1. 点赞标记
        if (currentBean.isShowLike) {
            // 显示状态
            ViewHolder.getBadgeText(viewHolder).setVisibility(View.VISIBLE);
        } else {
            // 隐藏状态
            ViewHolder.getBadgeText(viewHolder).setVisibility(View.GONE);
        }

        // 2. 加载封面图片
        ImageLoader.load(context,
                ViewHolder.getCoverImage(viewHolder),
                currentBean.cover_url,
                R.drawable.records_community_placeholder,
                R.drawable.records_community_placeholder);

        // 3. 文本绑定逻辑
        ViewHolder.getTitleText(viewHolder).setText(currentBean.title);
        ViewHolder.getRegionText(viewHolder).setText(currentBean.region_1_name + " - " + currentBean.region_2_name);
        ViewHolder.getYearText(viewHolder).setText(currentBean.build_year_app);

        // 4. 价格显示逻辑
        if (currentBean.pinggu_price_after > 0) {
            // The branch depends on pinggu_price_after, while the preformatted attr_pinggu_price
            // string is what gets shown; a value of 0 or less shows the 市场均价 -- placeholder
            // instead.
            ViewHolder.getPriceText(viewHolder).setText("市场均价 " + currentBean.attr_pinggu_price + "元/㎡");
        } else {
            ViewHolder.getPriceText(viewHolder).setText("市场均价 --");
        }

        // 5. 成交价格逻辑
        if (currentBean.trans_price_after > 0) {
            // Both branches set visibility or text explicitly because holders are recycled;
            // without the GONE branch a row could keep a transaction price from an earlier bean.
            // When hidden, the unit view carries the -- placeholder in place of 元/㎡.
            ViewHolder.getTransPriceText(viewHolder).setText(currentBean.attr_trans_price);
            ViewHolder.getTransPriceText(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getUnitText(viewHolder).setText("元/㎡");
        } else {
            ViewHolder.getTransPriceText(viewHolder).setVisibility(View.GONE);
            ViewHolder.getUnitText(viewHolder).setText(" --");
        }

        // 6. 房源数量显示
        ViewHolder.getHouseCountText(viewHolder).setText("拍卖房源 " + currentBean.house_total + "套");

        // 7. 点击事件绑定
        ViewHolder.getContainerLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind installs a new handler that captures this position's bean. A row that
                // is not rebound after its bean changes keeps reporting the earlier bean to
                // onSecondaryClick.
                CommunityListener listener = getListener(CommunityAdapter2.this);
                if (listener == null) return;
                listener.onSecondaryClick(currentBean);
            }
        });

        ViewHolder.getContactLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact area sends the whole bean to onPrimaryClick; the listener is fetched
                // once for the null check and again for the call, both at click time.
                if (getListener(CommunityAdapter2.this) == null) return;
                getListener(CommunityAdapter2.this).onPrimaryClick(currentBean);
            }
        });

        // Its slide-out menu (BaseViewHolder.rootView) removes the community.
        BaseViewHolder holder = viewHolder;
        holder.rootView.setOnClickListener(view -> handleItemClick(currentBean, view));
    }

    public void setListener(CommunityListener listener) {
        this.listener = listener;
    }

    /**
     * Finds every row view once, when the holder is created; onBindViewHolder then reaches them
     * through the static getters instead of searching the layout on each bind.
     */
    public static class ViewHolder extends BaseViewHolder {
        public LinearLayoutCompat containerLayout;
        // 控件变量
        public RoundedImageView coverImage;
        public AppCompatTextView titleText;
        public AppCompatTextView regionText;
        public AppCompatTextView yearText;
        public AppCompatTextView priceText;
        public AppCompatTextView transPriceText;
        public AppCompatTextView unitText;
        public AppCompatTextView houseCountText;
        public AppCompatTextView badgeText;
        public LinearLayoutCompat contactLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // 控件初始化
            containerLayout = itemView.findViewById(R.id.item_layout);
            coverImage = itemView.findViewById(R.id.cover_image);
            titleText = itemView.findViewById(R.id.title);
            regionText = itemView.findViewById(R.id.region);
            yearText = itemView.findViewById(R.id.build_year);
            priceText = itemView.findViewById(R.id.price);
            transPriceText = itemView.findViewById(R.id.trans_price);
            contactLayout = itemView.findViewById(R.id.action_layout);
            houseCountText = itemView.findViewById(R.id.total);
            badgeText = itemView.findViewById(R.id.like_badge);
            unitText = itemView.findViewById(R.id.unit);
        }

        public static LinearLayoutCompat getContainerLayout(ViewHolder holder) {
            return holder.containerLayout;
        }

        public static RoundedImageView getCoverImage(ViewHolder holder) {
            return holder.coverImage;
        }

        public static AppCompatTextView getTitleText(ViewHolder holder) {
            return holder.titleText;
        }

        public static AppCompatTextView getRegionText(ViewHolder holder) {
            return holder.regionText;
        }

        public static AppCompatTextView getYearText(ViewHolder holder) {
            return holder.yearText;
        }

        public static AppCompatTextView getPriceText(ViewHolder holder) {
            return holder.priceText;
        }

        public static AppCompatTextView getTransPriceText(ViewHolder holder) {
            return holder.transPriceText;
        }

        public static AppCompatTextView getHouseCountText(ViewHolder holder) {
            return holder.houseCountText;
        }

        public static LinearLayoutCompat getContactLayout(ViewHolder holder) {
            return holder.contactLayout;
        }

        public static AppCompatTextView getBadgeText(ViewHolder holder) {
            return holder.badgeText;
        }

        public static AppCompatTextView getUnitText(ViewHolder holder) {
            return holder.unitText;
        }
    }

    /**
     * One callback per click area of a row: container, contact area and root view. The root view's
     * callback gets only the id; the others get the whole bean.
     */
    public interface CommunityListener {
        void onSecondaryClick(CommunityBean.ListBean bean);
        void onPrimaryClick(CommunityBean.ListBean bean);
        void onItemClick(long id);
    }
}
