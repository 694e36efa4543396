/*
 * Binds a list of bad-asset entries into rows that show a cover image, a state tag, a title,
 * prices and an optional like label, and sends taps to one registered listener. Replacing or
 * appending items redraws every row. Removing by id deletes at most one entry. During binding, the
 * row position decides whether the extra banner shows. A tap on the row container first marks that
 * entry read and redraws the row, which then takes the read title color.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.library_widget.bean.BadAssetsBean;
import cn.lanmevio.library_widget.view.BadAssetsListBannerView;

import java.util.List;

public class BadAssetsAdapter extends BaseListAdapter<BadAssetsBean.ListBean, BadAssetsAdapter.BadAssetsViewHolder> {

    /**
     * Used for image loading, string formatting and colors while binding; inflation uses the
     * parent's context instead.
     */
    private Context context;

    public BadAssetsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void setItems(List<BadAssetsBean.ListBean> list) {
        // The base class stores the list, then the whole list is redrawn so every visible row
        // rebinds.
        super.setItems(list);
        notifyDataSetChanged();
    }

    @Override
    public void appendItems(List<BadAssetsBean.ListBean> items) {
        super.appendItems(items);
        notifyDataSetChanged();
    }

    /**
     * Scans from the start and removes only the first entry whose id matches, skipping null
     * entries; a null list or an id that is not found changes nothing.
     */
    public void removeById(long id) {
        List<BadAssetsBean.ListBean> list = getItems();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            BadAssetsBean.ListBean bean = list.get(i);
            if (bean == null) {
                continue;
            }
            if (bean.id == id) {
                removeItem(i);
                break;
            }
        }
    }


    private BadAssetsListener listener;

    public void setListener(BadAssetsListener listener) {
        this.listener = listener;
    }

    /**
     * The clicked view is ignored; this is wired only to the banner shown at position 10.
     */
    private void notifyExtraClick(View view) {
        if (listener == null) {
            return;
        }
        listener.onExtraClick();

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before items are set.
        List<BadAssetsBean.ListBean> beanList = getItems();
        if (beanList == null) {
            return 0;
        } else {
            return beanList.size();
        }
    }

    /**
     * Looks up each child view once from the wrapped item view, so every id must be reachable from
     * that wrapper.
     */
    public static class BadAssetsViewHolder extends BaseViewHolder {

        private LinearLayoutCompat container;
        private BadAssetsListBannerView bannerView;
        private RoundedImageView coverImage;
        private AppCompatTextView stateTag;

        private AppCompatTextView titleText;
        private AppCompatTextView marketPriceText;
        private AppCompatTextView typeText;
        private AppCompatTextView discountPriceText;
        private AppCompatTextView discountLabel;

        private AppCompatTextView likeText;


        private View bottomLine;

        public BadAssetsViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            bannerView = itemView.findViewById(R.id.badAssetsBanner);
            likeText = itemView.findViewById(R.id.like_text);
            coverImage = itemView.findViewById(R.id.iv_cover);
            stateTag = itemView.findViewById(R.id.tv_state);
            titleText = itemView.findViewById(R.id.tv_title);
            marketPriceText = itemView.findViewById(R.id.tv_market_price);
            typeText = itemView.findViewById(R.id.tv_discount_type);
            discountPriceText = itemView.findViewById(R.id.tv_discount_price);
            discountLabel = itemView.findViewById(R.id.tv_discount_label);
            bottomLine = itemView.findViewById(R.id.bottomLine);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BadAssetsViewHolder holder, final int position) {
        final BadAssetsBean.ListBean bean = getItems().get(position);
        // Null entries return before any view is touched.
        if (bean == null) {
            return;
        }

        if (bean.isShowLike) {
            holder.likeText.setVisibility(View.VISIBLE);
        } else {
            holder.likeText.setVisibility(View.GONE);
        }

        // Only the row at position 10 shows the banner, and only it gets the banner click handler.
        // Position 9 hides both the banner and the bottom line, and every other row hides the
        // banner but keeps the line. For example, position 3 shows the line with no banner. A
        // recycled holder keeps the banner listener, but the banner stays GONE away from position
        // 10.
        if (position == 9) {
            holder.bannerView.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            if (position == 10) {
                holder.bannerView.setVisibility(View.VISIBLE);
                holder.bottomLine.setVisibility(View.VISIBLE);
                holder.bannerView.setOnClickListener(this::notifyExtraClick);
            } else {
                holder.bannerView.setVisibility(View.GONE);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }
        }

        //头图
        ImageLoader.loadImage(context, holder.coverImage, bean.pic_cover_url, R.drawable.widget_image_placeholder, R.drawable.widget_image_placeholder);

        //状态
        if (bean.state == 1) {
            // States 1, 2 and 3 each pick their own background and tag text and pass the title
            // through the shared format string; any other state hides the tag and shows the bare
            // title.
            holder.stateTag.setVisibility(View.VISIBLE);
            holder.stateTag.setBackgroundResource(R.drawable.bg_state_disposed);
            holder.stateTag.setText("已处置");
            holder.titleText.setText(context.getString(R.string.state_title_format, bean.title));
        } else if (bean.state == 2) {
            holder.stateTag.setVisibility(View.VISIBLE);
            holder.stateTag.setBackgroundResource(R.drawable.bg_state_promoting);
            holder.stateTag.setText("推介中");
            holder.titleText.setText(context.getString(R.string.state_title_format, bean.title));
        } else if (bean.state == 3) {
            holder.stateTag.setVisibility(View.VISIBLE);
            holder.stateTag.setBackgroundResource(R.drawable.bg_state_other);
            holder.stateTag.setText("其它");
            holder.titleText.setText(context.getString(R.string.state_title_format, bean.title));
        } else {
            holder.stateTag.setVisibility(View.GONE);
            holder.titleText.setText(bean.title);
        }

        //已读
        if (bean.is_read == 1) {
            // is_read is set to 1 by markAsRead, so a tapped row rebinds with the read color.
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.lists_title_read));
        } else {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.lists_title));
        }

        holder.marketPriceText.setText("市场价：" + bean.market_price_wan_after);

        // Type 1 labels the price as a discount price and type 2 as an intended price; any other
        // type clears the label.
        if (bean.type == 1) {
            holder.typeText.setText("折扣价 ");
        } else if (bean.type == 2) {
            holder.typeText.setText("意向价 ");
        } else {
            holder.typeText.setText("");
        }

        //折扣价
        String discount_price_wan = bean.discount_price_wan;
        // Only an empty value or the exact text "0" falls back to the "_after" field with the
        // label hidden. For "120", the label shows and the text is "120". "0.0" does not equal
        // "0", so it is shown with the label.
        if (TextUtils.isEmpty(discount_price_wan) || "0".equals(discount_price_wan)) {
            holder.discountLabel.setVisibility(View.GONE);
            holder.discountPriceText.setText(bean.discount_price_wan_after);
        } else {
            holder.discountLabel.setVisibility(View.VISIBLE);
            holder.discountPriceText.setText(discount_price_wan);
        }

        // With no listener, the tap neither marks the row read nor reports it. Otherwise the row
        // is marked read before the listener gets the bean. The position used is the one captured
        // when this row was bound.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                markAsRead(position);
                listener.onDetailClick(bean);
            }
        });

        // Reports only the id. Taps that land on the clickable container are handled by the
        // container's own listener instead.
        holder.rootView.setOnClickListener(view -> onBeanClick(bean, view));

    }

    private final void onBeanClick(BadAssetsBean.ListBean bean, View view) {
        if (listener == null) {
            return;
        }
        listener.onIdClick(bean.id);
    }


    @NonNull
    @Override
    public BadAssetsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent and lets wrapItemView wrap the content; the
        // holder is built from the wrapper.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bad_assets_list, parent, false);
        View inflateView = wrapItemView(parent, contentView);
        return new BadAssetsViewHolder(inflateView);
    }


    /**
     * Bounds and null checks make a stale position a no-op. The bean is changed in place, and only
     * that row is redrawn, which reruns binding with the read color.
     */
    private void markAsRead(int position) {
        List<BadAssetsBean.ListBean> beanList = getItems();
        if (beanList == null) {
            return;
        }
        if (beanList.size() <= position) {
            return;
        }
        BadAssetsBean.ListBean bean = beanList.get(position);
        if (bean == null) {
            return;
        }
        bean.is_read = 1;
        notifyItemChanged(position);
    }

    /**
     * One listener receives all three kinds of tap: the full bean from the container, the id from
     * the row root, and a bare signal from the banner.
     */
    public interface BadAssetsListener {

        //item整体点击
        void onDetailClick(BadAssetsBean.ListBean bean);

        void onIdClick(long id);

        void onExtraClick();
    }
}
