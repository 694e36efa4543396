/*
 * Collects a price filter either as typed lower and upper bounds or as checked discount tags, and
 * hands one result bean, or null, to the listener on confirm or reset. Each tag carries two flags:
 * isChecked is what is shown now and isLockChecked is what was last confirmed, so restoreState can
 * roll back taps that were never confirmed. minPrice and maxPrice likewise hold the last confirmed
 * bounds. Tapping a tag clears the typed bounds, and confirming bounds unchecks every tag, so a
 * confirmed result never mixes the two.
 */
package cn.lanmevio.library_widget.view.menu.badassets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.library_widget.bean.BadAssetsMultiItemBean02;
import cn.lanmevio.library_widget.bean.BadAssetsPriceMenuResultBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;

/**
 * Price panel of the distressed-asset menu: typed bounds in 10,000 yuan (result type
 * TYPE_RANGE, with minPrice/maxPrice, 0 for an open end) or discount tags (result type TYPE_TAGS,
 * with the tags' values). Typed bounds win over tags; nothing chosen reports null.
 */
public class BadAssetsPriceMenuView extends LinearLayoutCompat implements View.OnClickListener {
    public static final int TYPE_RANGE = 1;
    public static final int TYPE_TAGS = 2;

    public Context context;
    public AppCompatEditText minEdit, maxEdit;
    public RecyclerView recyclerView;
    public AppCompatTextView resetButton, confirmButton;
    public List<BadAssetsMultiItemBean02> tags = new ArrayList<>();
    /**
     * Last confirmed bounds, in the units typed into the edits; 0 means no bound on that side, and
     * both 0 mean no range is active.
     */
    public int minPrice, maxPrice;
    public OnPriceMenuResultListener listener;

    public BadAssetsPriceMenuView(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_discount_price_menu, null);
        minEdit = view.findViewById(R.id.et_min);
        maxEdit = view.findViewById(R.id.et_max);
        recyclerView = view.findViewById(R.id.rv_price);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // adapter is a field initializer, so it is already built when the constructor body reaches
        // this line.
        recyclerView.setAdapter(adapter);
        resetButton = view.findViewById(R.id.tv_reset);
        confirmButton = view.findViewById(R.id.tv_confirm);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<BadAssetsMultiItemBean02> tags) {
        if (tags == null) return;
        this.tags = tags;
        adapter.notifyDataSetChanged();
    }

    public void setOnPriceMenuResultListener(OnPriceMenuResultListener listener) {
        this.listener = listener;
    }

    /**
     * Puts back the confirmed bounds and tags, dropping what was typed or tapped since.
     */
    public void restoreState() {
        // A bound of 0 shows as an empty edit, which matches confirm reading empty text as 0.
        minEdit.setText(minPrice > 0 ? String.valueOf(minPrice) : "");
        maxEdit.setText(maxPrice > 0 ? String.valueOf(maxPrice) : "");
        for (BadAssetsMultiItemBean02 tag : tags) {
            if (tag != null) tag.isChecked = tag.isLockChecked;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Makes the current checks the confirmed ones; with keepChecks false it first unchecks every
     * tag, so both flags end up false.
     */
    private void setTagsConfirmed(boolean keepChecks) {
        for (BadAssetsMultiItemBean02 tag : tags) {
            if (tag == null) continue;
            if (!keepChecks) tag.isChecked = false;
            tag.isLockChecked = tag.isChecked;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_reset) {
            minPrice = 0;
            maxPrice = 0;
            minEdit.setText("");
            maxEdit.setText("");
            setTagsConfirmed(false);
            if (listener != null) listener.onResult(null);
        } else if (v.getId() == R.id.tv_confirm) {
            // With no listener, confirm returns before reading the edits, so nothing typed or
            // tapped becomes confirmed.
            if (listener == null) return;
            String minText = minEdit.getText().toString();
            String maxText = maxEdit.getText().toString();
            int min;
            int max;
            try {
                min = TextUtils.isEmpty(minText) ? 0 : Integer.parseInt(minText);
                max = TextUtils.isEmpty(maxText) ? 0 : Integer.parseInt(maxText);
            } catch (NumberFormatException e) {
                return;
            }
            BadAssetsPriceMenuResultBean result = new BadAssetsPriceMenuResultBean();
            // Any positive bound takes the range path, even when tags are checked.
            if (min > 0 || max > 0) {
                // Reversed bounds are swapped only when both ends are set: min 300 and max 200
                // give 200-300万; min 150 and max 0 stay 150万以上; min 0 and max 200 give 200万以下.
                minPrice = max > 0 && min > max ? max : min;
                maxPrice = max > 0 && min > max ? min : max;
                setTagsConfirmed(false);
                result.type = TYPE_RANGE;
                result.minPrice = minPrice;
                result.maxPrice = maxPrice;
                result.name = minPrice > 0 && maxPrice > 0 ? minPrice + "-" + maxPrice + "万"
                        : minPrice > 0 ? minPrice + "万以上" : maxPrice + "万以下";
                listener.onResult(result);
                return;
            }
            minPrice = 0;
            maxPrice = 0;
            // No range was typed, so the current tag checks become the confirmed ones.
            setTagsConfirmed(true);
            List<String> values = new ArrayList<>();
            String name = null;
            for (BadAssetsMultiItemBean02 tag : tags) {
                if (tag == null || !tag.isChecked) continue;
                values.add(tag.value);
                // The name is the first checked tag's label, and becomes 多选 as soon as a second
                // checked tag is found.
                name = name == null ? tag.label : "多选";
            }
            // With nothing typed and no tag checked, confirm reports null, the same as reset.
            if (values.isEmpty()) {
                listener.onResult(null);
                return;
            }
            result.type = TYPE_TAGS;
            result.value = values;
            result.name = name;
            listener.onResult(result);
        }
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_multi, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BadAssetsMultiItemBean02 tag = tags.get(position);
            if (tag == null) return;
            AppCompatTextView text = holder.itemView.findViewById(R.id.itemText);
            text.setText(tag.label);
            text.setTextColor(ContextCompat.getColor(context, tag.isChecked ? R.color.widget_option_text_checked : R.color.widget_option_text));
            text.setBackgroundResource(tag.isChecked ? R.drawable.widget_option_checked : R.drawable.widget_option_unchecked);
            text.setTypeface(tag.isChecked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // A tap toggles only the shown check; isLockChecked changes only on confirm or reset.
            text.setOnClickListener(v -> {
                // A tag replaces typed bounds.
                tag.isChecked = !tag.isChecked;
                minEdit.setText("");
                maxEdit.setText("");
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return tags.size();
        }
    };

    public interface OnPriceMenuResultListener {
        void onResult(BadAssetsPriceMenuResultBean item);
    }
}
