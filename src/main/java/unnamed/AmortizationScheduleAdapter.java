/*
 * Feeds a RecyclerView with a repayment schedule that mixes two row kinds: per-period detail rows
 * and year header rows. Each AmortizationScheduleBean picks its kind through itemType, which
 * getItemViewType returns. onCreateViewHolder inflates the detail layout when that value equals
 * headerViewType and the year layout otherwise, and onBindViewHolder fills whichever holder it
 * gets. The list is replaced by setItems or extended by appendItems, each followed by the matching
 * change notification. Attaching to a RecyclerView records the view and registers scrollListener;
 * detaching undoes both.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.HouseItemBean;
import cn.lanmevio.module_home.bean.AmortizationScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class AmortizationScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public HouseItemListener listener;

    /**
     * onBindViewHolder paints odd periods (1, 3, ...) with evenRowColor and even periods (2, 4,
     * ...) with oddRowColor, so neighbouring periods alternate between the two shades.
     */
    public int evenRowColor = Color.parseColor("#FFFFFF");   // 白色
    public int oddRowColor = Color.parseColor("#F7F7F7");//偶数
    /**
     * Compared against each item's itemType. 0 is also what the base adapter returns for a null
     * item, so null entries get the detail layout, though binding then skips them.
     */
    public int headerViewType = 0;

    public List<AmortizationScheduleBean> items;

    public AmortizationScheduleAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }


    /**
     * Adds after the current end and reports only the new range. With 24 rows held and 12
     * appended, rows 24 to 35 are reported as inserted. A null list is ignored.
     */
    public void appendItems(List<AmortizationScheduleBean> items) {
        if (items == null)
            return;
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }


    public void setListener(HouseItemListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, so later appends also grow the caller's
     * list. A null argument leaves the current items in place.
     */
    public void setItems(List<AmortizationScheduleBean> items) {
        if (items == null)
            return;
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        AmortizationScheduleBean item = items.get(position);
        if (item == null) {
            return super.getItemViewType(position);
        }
        return item.itemType;
    }

    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Paired with the removal in onDetachedFromRecyclerView, so the listener is not left on a
        // view this adapter no longer serves.
        this.recyclerView.addOnScrollListener(scrollListener);
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Needs a LinearLayoutManager on the RecyclerView; any other manager type makes this
            // cast throw.
            LinearLayoutManager ln = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItemPosition = ln.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = ln.findLastVisibleItemPosition();
        }
    };

    public class ScheduleRowHolder extends RecyclerView.ViewHolder {
        public LinearLayoutCompat rowContainer;
        public AppCompatTextView periodText, paymentText, principalText, interestText, balanceText;

        public ScheduleRowHolder(View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.ll_schedule_row);
            periodText = itemView.findViewById(R.id.tv_period);
            paymentText = itemView.findViewById(R.id.tv_monthly_payment);
            principalText = itemView.findViewById(R.id.tv_principal);
            interestText = itemView.findViewById(R.id.tv_interest);
            balanceText = itemView.findViewById(R.id.tv_remaining_balance);
        }
    }

    public class YearHeaderHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView yearText;

        public YearHeaderHolder(View itemView) {
            super(itemView);
            yearText = itemView.findViewById(R.id.tv_year);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AmortizationScheduleBean item = items.get(position);
        if (item == null)
            return;
        // Any holder that is not a ScheduleRowHolder is treated as a YearHeaderHolder, whose text
        // wraps the year number; for example, years 3 becomes 第3年.
        if (holder instanceof ScheduleRowHolder) {
            if (item.period % 2 == 0) {
                ((ScheduleRowHolder) holder).rowContainer.setBackgroundColor(oddRowColor);
            } else ((ScheduleRowHolder) holder).rowContainer.setBackgroundColor(evenRowColor);
            ((ScheduleRowHolder) holder).periodText.setText("" + item.period);
            ((ScheduleRowHolder) holder).paymentText.setText(item.monthly_payment);
            ((ScheduleRowHolder) holder).principalText.setText(item.principal);
            ((ScheduleRowHolder) holder).interestText.setText(item.interest);
            ((ScheduleRowHolder) holder).balanceText.setText(item.remaining_balance);
        } else ((YearHeaderHolder) holder).yearText.setText("第" + item.years + "年");
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == headerViewType) {
            // 渲染还款明细行
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_amortization_schedule, parent, false);
            return new ScheduleRowHolder(view);
        } else {
            // 渲染年份头部
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_amortization_year, parent, false);
            return new YearHeaderHolder(view);
        }
    }

    public interface HouseItemListener {
        void onItemSelected(HouseItemBean.ListBean selectProduct,int business_type);
        void onEditClick(HouseItemBean.ListBean item);

        void onDetailClick(HouseItemBean.ListBean item);

        void onDeleteClick(HouseItemBean.ListBean item);
    }

}
