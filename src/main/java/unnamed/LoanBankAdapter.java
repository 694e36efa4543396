/*
 * Lists partner banks as rows of logo and name. setBanks swaps in the list (a null list becomes an
 * empty one) and redraws every row. A tap reports the row's current adapter position and its bank
 * to the BankItemListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.module_fast.bean.LoanBankBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作银行：logo 与名称，点按回调所点的银行
 */
public class LoanBankAdapter extends RecyclerView.Adapter<LoanBankAdapter.ViewHolder> {

    public interface BankItemListener {
        void onItemClick(int position, LoanBankBean bean);
    }

    public Context context;
    public List<LoanBankBean> banks = new ArrayList<>();
    public BankItemListener listener;

    public LoanBankAdapter(Context context) {
        this.context = context;
    }

    public void setListener(BankItemListener listener) {
        this.listener = listener;
    }

    public void setBanks(List<LoanBankBean> list) {
        // Unlike LoanAdapter, a null list clears the rows, and getItemCount still has a list to
        // size.
        banks = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.details_item_loan_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry must be non-null, because bank.name is read without a check.
        LoanBankBean bank = banks.get(position);
        holder.nameText.setText(bank.name);
        ImageLoader.load(context, holder.logoImage, bank.img_of_logo);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it reflects moves made after binding.
                // RecyclerView returns NO_POSITION (-1) for a row that is being removed.
                listener.onItemClick(holder.getAdapterPosition(), bank);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView logoImage;
        public AppCompatTextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.iv_bank_logo);
            nameText = itemView.findViewById(R.id.tv_bank_name);
        }
    }
}
