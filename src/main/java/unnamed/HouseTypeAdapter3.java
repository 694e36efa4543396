/*
 * RecyclerView adapter that shows house-type cards. Each card has an image, title plus area, an
 * optional down-payment and loan row, a total price, and up to three feature tags. Items come from
 * setItems, which replaces the list reference, or from addItems, which appends to the current
 * list, and both refresh the whole list. A click on a card passes that row's bean to the listener
 * set through setItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.common.view.RoundedImageView;
import cn.lanmevio.module_fast.bean.NewHoseTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 户型
 */

public class HouseTypeAdapter3 extends RecyclerView.Adapter<HouseTypeAdapter3.HouseTypeViewHolder> {

    /**
     * Starts as an empty ArrayList, so addItems works before any setItems call. After setItems it
     * is the caller's own list object.
     */
    private List<NewHoseTypeBean> items;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener{
        void onItemClick(NewHoseTypeBean item);
    }

    /**
     * The inflater and context are kept for inflating rows and loading images.
     */
    public HouseTypeAdapter3(Context context){
        inflater = LayoutInflater.from(context);
        this.context=context;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public HouseTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HouseTypeViewHolder(inflater.inflate(R.layout.item_house_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HouseTypeViewHolder viewHolder, int i){
        // For a null entry the method returns, so the holder keeps the views from whatever it last
        // showed.
        final NewHoseTypeBean bean = items.get(i);
        if(bean==null){
            return;
        }
        ImageLoader.load(context,viewHolder.image,bean.img, R.drawable.widget_image_placeholder,R.drawable.widget_image_placeholder);
        // Title and area text are joined with no separator.
        viewHolder.title.setText(bean.title +bean.area_text);
        // The branch depends on whether getDownPayment() and getLoan() are positive. The shown
        // text comes from the down_payment and loan fields. Example: down payment 30 and loan 0
        // take the third branch, which shows only "首付：约30万" and hides the divider and loan text.
        // Each branch sets every view's visibility again because holders are recycled.
        if(bean.getDownPayment()<=0&&bean.getLoan()<=0){
            viewHolder.priceContainer.setVisibility(View.GONE);
        }else if(bean.getDownPayment()<=0&&bean.getLoan()>0){
            viewHolder.priceContainer.setVisibility(View.VISIBLE);
            viewHolder.downPaymentText.setVisibility(View.GONE);
            viewHolder.loanDivider.setVisibility(View.GONE);
            viewHolder.loanText.setVisibility(View.VISIBLE);
            viewHolder.loanText.setText("可贷金额："+bean.loan+"万");
        }else if(bean.getLoan()<=0&&bean.getDownPayment()>0){
            viewHolder.priceContainer.setVisibility(View.VISIBLE);
            viewHolder.downPaymentText.setVisibility(View.VISIBLE);
            viewHolder.loanDivider.setVisibility(View.GONE);
            viewHolder.loanText.setVisibility(View.GONE);
            viewHolder.downPaymentText.setText("首付：约"+bean.down_payment+"万");
        }else{
            viewHolder.priceContainer.setVisibility(View.VISIBLE);
            viewHolder.downPaymentText.setVisibility(View.VISIBLE);
            viewHolder.loanDivider.setVisibility(View.VISIBLE);
            viewHolder.loanText.setVisibility(View.VISIBLE);
            viewHolder.downPaymentText.setText("首付：约"+bean.down_payment+"万");
            viewHolder.loanText.setText("可贷金额："+bean.loan+"万");
        }
        viewHolder.totalPriceText.setText("约"+bean.total_price+"万");
        List<String> featureText = bean.feature_text;
        // One or two features hide the unused slots. Three or more show only the first three; a
        // fourth and later are never shown.
        if(featureText!=null&&featureText.size()>0){
            viewHolder.featureContainer.setVisibility(View.VISIBLE);
            int size = featureText.size();
            if(size==1){
                viewHolder.feature1Text.setVisibility(View.VISIBLE);
                viewHolder.feature2Text.setVisibility(View.GONE);
                viewHolder.feature3Text.setVisibility(View.GONE);
                String s1 = featureText.get(0);
                viewHolder.feature1Text.setText(s1);
            }else if(size == 2){
                viewHolder.feature1Text.setVisibility(View.VISIBLE);
                viewHolder.feature2Text.setVisibility(View.VISIBLE);
                viewHolder.feature3Text.setVisibility(View.GONE);
                String s1 = featureText.get(0);
                viewHolder.feature1Text.setText(s1);
                String s2 = featureText.get(1);
                viewHolder.feature2Text.setText(s2);
            }else{
                viewHolder.feature1Text.setVisibility(View.VISIBLE);
                viewHolder.feature2Text.setVisibility(View.VISIBLE);
                viewHolder.feature3Text.setVisibility(View.VISIBLE);
                String s1 = featureText.get(0);
                viewHolder.feature1Text.setText(s1);
                String s2 = featureText.get(1);
                viewHolder.feature2Text.setText(s2);
                String s3 = featureText.get(2);
                viewHolder.feature3Text.setText(s3);
            }
        }else{
            viewHolder.featureContainer.setVisibility(View.GONE);
        }

        // The listener is read at click time, so one set after binding still receives clicks. The
        // bean captured is the one for this binding.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemClickListener==null){
                    return;
                }
                itemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * A null list is ignored and the old items stay. Otherwise the list is kept by reference, not
     * copied.
     */
    public void setItems(List<NewHoseTypeBean> items) {
        if(items==null){
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list. After setItems, that is the caller's list, so the caller sees
     * the new items too.
     */
    public void addItems(List<NewHoseTypeBean> items) {
        if(items==null){
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Looks up every child view once by id so binding does no view lookups.
     */
    public class HouseTypeViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView image;
        private LinearLayoutCompat cardView;
        private LinearLayoutCompat priceContainer;
        private LinearLayoutCompat featureContainer;
        private AppCompatTextView title;
        private AppCompatTextView downPaymentText;
        private AppCompatTextView loanText;
        private AppCompatTextView totalPriceText;
        private AppCompatTextView feature1Text;
        private AppCompatTextView feature2Text;
        private AppCompatTextView feature3Text;
        private View loanDivider;


        public HouseTypeViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            priceContainer = itemView.findViewById(R.id.price_container);
            downPaymentText = itemView.findViewById(R.id.down_payment_text);
            loanDivider = itemView.findViewById(R.id.loan_divider);
            loanText = itemView.findViewById(R.id.loan_text);
            totalPriceText = itemView.findViewById(R.id.total_price_text);
            featureContainer = itemView.findViewById(R.id.feature_container);
            feature1Text = itemView.findViewById(R.id.feature_1_text);
            feature2Text = itemView.findViewById(R.id.feature_2_text);
            feature3Text = itemView.findViewById(R.id.feature_3_text);
        }
    }

    /**
     * Pass null to stop click handling; clicks then do nothing.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
