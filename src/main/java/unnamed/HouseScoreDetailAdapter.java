/*
 * Binds one section per HouseScoreCommonItemBean into a RecyclerView and builds each section's
 * sub-item rows by hand inside a LinearLayoutCompat. setData swaps the list and redraws
 * everything; onBindViewHolder fills the header texts, applies the optional background and text
 * colour, then clears and re-inflates the sub rows, since holders are reused. Each sub row shows a
 * title, a description with its keywords highlighted, a comparison block and a click text that
 * reports its sub item to the listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.HouseScoreCommonItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 值拍测评明细：每项（交通、教育、配套）一段，有标题、得分、等级和说明，下面是各小项的说明（关键字高亮）、
 * 对比数字和可点的“查看”文字
 */
public class HouseScoreDetailAdapter extends RecyclerView.Adapter<HouseScoreDetailAdapter.ViewHolder> {

    public interface OnSubItemClickListener {
        void onSubItemClick(HouseScoreCommonItemBean.SubItemBean item);
    }

    public Context context;
    public List<HouseScoreCommonItemBean> items = new ArrayList<>();
    public OnSubItemClickListener listener;

    public HouseScoreDetailAdapter(Context context) {
        this.context = context;
    }

    public void setOnSubItemClickListener(OnSubItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<HouseScoreCommonItemBean> list) {
        // A null list becomes an empty one so getItemCount and onBindViewHolder never see null; a
        // non-null list is kept by reference, so later edits to it show only after another notify.
        items = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item_score_section, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseScoreCommonItemBean item = items.get(position);
        holder.titleText.setText(item.title);
        holder.scoreText.setText(item.score);
        holder.levelText.setText(item.level);
        holder.descText.setText(item.desc);
        // A value of 0 means no override and leaves the current background untouched.
        if (item.descBackground != 0) {
            holder.descText.setBackgroundResource(item.descBackground);
        }
        // descTextColor is passed straight to setTextColor, so it is a colour value, not a
        // resource id; 0 skips it.
        if (item.descTextColor != 0) {
            holder.descText.setTextColor(item.descTextColor);
        }
        // A recycled holder still holds the previous section's rows, so they are removed before
        // any are added; a null sub list leaves the section with no rows.
        holder.subItems.removeAllViews();
        if (item.subItemBeanList == null) {
            return;
        }
        for (HouseScoreCommonItemBean.SubItemBean sub : item.subItemBeanList) {
            View row = LayoutInflater.from(context).inflate(R.layout.details_item_score_sub, holder.subItems, false);
            ((AppCompatTextView) row.findViewById(R.id.tv_score_sub_title)).setText(sub.subItemTitle);
            AppCompatTextView desc = row.findViewById(R.id.tv_score_sub_desc);
            // Without keywords the plain description is shown, null included; with keywords a null
            // description becomes "" before highlighting.
            desc.setText(sub.subItemDescKeyword == null ? sub.subItemDesc
                    : StringUtil.highlightKeywords(sub.subItemDesc == null ? "" : sub.subItemDesc, sub.subItemDescKeyword));
            StringBuilder compare = new StringBuilder();
            if (sub.compareNumItemBeanList != null) {
                for (HouseScoreCommonItemBean.SubItemBean.CompareNumItemBean number : sub.compareNumItemBeanList) {
                    // Each comparison becomes one line "name  num1 / num2"; e.g. entries A(3,5)
                    // and B(1,2) build "A  3 / 5\nB  1 / 2\n".
                    compare.append(number.compareItemName).append("  ").append(number.compareItemNum1)
                            .append(" / ").append(number.compareItemNum2).append('\n');
                }
            }
            AppCompatTextView compareText = row.findViewById(R.id.tv_score_sub_compare);
            // trim drops the final newline; an empty builder hides the view, so a null or empty
            // comparison list shows nothing.
            compareText.setText(compare.toString().trim());
            compareText.setVisibility(compare.length() == 0 ? View.GONE : View.VISIBLE);
            AppCompatTextView click = row.findViewById(R.id.tv_score_sub_click);
            click.setText(sub.subItemClickText);
            // A null or empty click text hides the view, but its click listener is still attached
            // below.
            click.setVisibility(TextUtils.isEmpty(sub.subItemClickText) ? View.GONE : View.VISIBLE);
            click.setOnClickListener(v -> {
                // listener is read at click time, so one set after binding still gets clicks, and
                // a null listener makes the click do nothing.
                if (listener != null) {
                    listener.onSubItemClick(sub);
                }
            });
            holder.subItems.addView(row);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView titleText;
        public AppCompatTextView scoreText;
        public AppCompatTextView levelText;
        public AppCompatTextView descText;
        public LinearLayoutCompat subItems;

        /**
         * Each view is looked up once per holder, so binding only sets values on these fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_score_section_title);
            scoreText = itemView.findViewById(R.id.tv_score_section_score);
            levelText = itemView.findViewById(R.id.tv_score_section_level);
            descText = itemView.findViewById(R.id.tv_score_section_desc);
            subItems = itemView.findViewById(R.id.ll_score_section_items);
        }
    }
}
