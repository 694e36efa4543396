/*
 * setData swaps in the caller's list and redraws every row. Binding fills each row from one
 * article and gives it a click listener that passes that article on.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_home.bean.LoanWikiBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The loan wiki list on the reference down payment page: cover, title, intro and release time of
 * each article; a tap hands the article to the listener.
 */
public class LoanWikiAdapter extends RecyclerView.Adapter<LoanWikiAdapter.WikiHolder> {

    public interface Listener {
        void onItemClick(LoanWikiBean bean);
    }

    public Context context;
    /**
     * Empty until setData is called, so getItemCount is 0 before any data arrives.
     */
    public List<LoanWikiBean> items = new ArrayList<>();
    public Listener listener;

    public LoanWikiAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<LoanWikiBean> items) {
        // A null list keeps the current rows rather than clearing them. A non-null list is stored
        // as is, so later changes the caller makes to it show on the next bind.
        if (items == null) return;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WikiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the parent's context, while image loading in onBindViewHolder uses the
        // context given to the constructor.
        return new WikiHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.calc_item_loan_wiki, parent, false));
    }

    @Override
    public void onBindViewHolder(WikiHolder holder, int position) {
        LoanWikiBean bean = items.get(position);
        if (bean == null) return;
        holder.titleText.setText(bean.title);
        holder.introText.setText(bean.intro);
        holder.timeText.setText(bean.release_time);
        ImageLoader.load(context, holder.coverImage, bean.cover_url);
        // The listener field is read when the row is tapped, so a listener set after binding is
        // still used. The bean is the one bound to this holder most recently.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(bean);
        });
    }

    /**
     * Finds its four views once per inflated calc_item_loan_wiki row.
     */
    public static class WikiHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView coverImage;
        public AppCompatTextView titleText, introText, timeText;

        public WikiHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_loan_wiki_cover);
            titleText = itemView.findViewById(R.id.tv_loan_wiki_title);
            introText = itemView.findViewById(R.id.tv_loan_wiki_intro);
            timeText = itemView.findViewById(R.id.tv_loan_wiki_time);
        }
    }
}
