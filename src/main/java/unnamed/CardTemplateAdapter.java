/*
 * Shows card templates, each drawn by a CardTemplateSmallView01 that is filled with both the
 * agent's card info and the template. setTemplates checks the template whose id matches the card's
 * current one. A tap moves the check to the tapped template, and getSelectedTemplateId reads it
 * back. Both setters redraw every row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_my.bean.CardInfoBean;
import cn.lanmevio.module_my.bean.CardTemplateBean;
import cn.lanmevio.module_my.widget.CardTemplateSmallView01;

import java.util.ArrayList;
import java.util.List;

/**
 * 名片模板列表: each template drawn as a small card with the agent's info; a tap checks it and
 * unchecks the others. The card's current template starts checked.
 */
public class CardTemplateAdapter extends RecyclerView.Adapter<CardTemplateAdapter.TemplateHolder> {

    public Context context;
    public CardInfoBean cardInfo;
    public List<CardTemplateBean> templates = new ArrayList<>();

    public CardTemplateAdapter(Context context) {
        this.context = context;
    }

    public void setCardInfo(CardInfoBean cardInfo) {
        this.cardInfo = cardInfo;
        notifyDataSetChanged();
    }

    public void setTemplates(List<CardTemplateBean> list) {
        if (list == null) return;
        this.templates = list;
        // The current id is read from cardInfo at this moment, so setCardInfo must come first.
        // Without it, or when the card has no template, current is 0 and no template with a
        // nonzero id starts checked.
        long current = cardInfo != null && cardInfo.card_template != null ? cardInfo.card_template.id : 0;
        for (CardTemplateBean template : templates) {
            // Example: with current 5 and ids 3, 5 and 8, only id 5 is checked.
            template.isCheck = template.id == current;
        }
        notifyDataSetChanged();
    }

    /**
     * 选中的模板 id, 0 when none is checked.
     */
    public long getSelectedTemplateId() {
        // Returns the first checked template in list order. A tap leaves only the tapped one
        // checked.
        for (CardTemplateBean template : templates) {
            if (template.isCheck) return template.id;
        }
        return 0;
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardTemplateSmallView01 view = new CardTemplateSmallView01(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TemplateHolder(view);
    }

    @Override
    public void onBindViewHolder(TemplateHolder holder, int position) {
        CardTemplateBean template = templates.get(position);
        holder.cardView.bindInfo(cardInfo);
        holder.cardView.bindTemplate(template);
        // The listener captures this row's template object, not its position. The reference
        // comparison unchecks every other template, even one that has the same id.
        holder.cardView.setOnClickListener(v -> {
            for (CardTemplateBean other : templates) {
                other.isCheck = other == template;
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    public static class TemplateHolder extends RecyclerView.ViewHolder {
        public CardTemplateSmallView01 cardView;

        public TemplateHolder(CardTemplateSmallView01 itemView) {
            super(itemView);
            cardView = itemView;
        }
    }
}
