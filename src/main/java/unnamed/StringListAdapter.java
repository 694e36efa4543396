/*
 * Shows a list of strings in a RecyclerView, one row per entry. Each row is inflated from
 * assets_item_string and writes its text into tv_item_string. The list starts empty, and setItems
 * replaces it and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter<StringListAdapter.StringViewHolder> {

    public List<String> items;
    public Context context;

    public StringListAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * A null argument is ignored and the current list stays. Otherwise the caller's list is kept
     * by reference, so changes made to it later appear only after another notify.
     */
    public void setItems(List<String> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }


    public void onBindViewHolder(StringViewHolder holder, int position) {
        if (this.items == null) {
            return;
        }
        String content = this.items.get(position);
        // Null or empty entries set an empty string, so a recycled row never keeps text from an
        // earlier binding.
        if (TextUtils.isEmpty(content)) {
            StringViewHolder.getTextView(holder).setText("");
            return;
        }
        StringViewHolder.getTextView(holder).setText(content);
    }

    @NonNull
    public StringViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assets_item_string, parent, false);
        return new StringViewHolder(itemView);
    }


    public int getItemCount() {
        // This relies on items never being null, which holds because the constructor and setItems
        // never store null.
        return this.items.size();
    }

    public class StringViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView textView;

        public StringViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item_string);
        }

        /**
         * Returns the text view that the holder looked up once when it was created.
         */
        public static AppCompatTextView getTextView(StringViewHolder holder) {
            return holder.textView;
        }
    }
}
