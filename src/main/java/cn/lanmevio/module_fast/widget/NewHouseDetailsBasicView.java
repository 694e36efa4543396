/*
 * Shows the basic facts of a new-house listing. The view inflates its layout into itself, sets up
 * a horizontal tag list and four action rows, then fills every text from the NewHouseDetailsBean
 * passed to bindData. bindData keeps that bean so onClick can pass it to the OnViewListener when
 * the first or second action row is tapped. The third and fourth rows report without it. The
 * listener is optional, and a tap before any bindData passes a null bean.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.HouseDetailsTagsBean;
import cn.lanmevio.module_fast.bean.NewHouseDetailsBean;

import java.util.List;

import unnamed.TagsAdapter;

public class NewHouseDetailsBasicView extends LinearLayoutCompat implements View.OnClickListener{
    public Context context;
    public AppCompatTextView propertyTypeText;
    public AppCompatTextView titleText;
    public AppCompatTextView featureText;
    public RecyclerView tagsRecycler;
    public TagsAdapter tagsAdapter;
    public AppCompatTextView avgPriceText;
    public AppCompatTextView totalPriceText;
    public AppCompatTextView closeDayText;
    public AppCompatTextView buildingAreaText;
    public AppCompatTextView openDayText;
    public AppCompatTextView typeNameText;
    public AppCompatTextView roomsText;
    public AppCompatTextView addressText;
    public LinearLayoutCompat firstActionLayout;
    public LinearLayoutCompat secondActionLayout;
    public LinearLayoutCompat thirdActionLayout;
    public LinearLayoutCompat fourthActionLayout;
    /**
     * Null until setOnViewListener is called; while it is null, every onClick branch returns
     * without doing anything.
     */
    public OnViewListener listener;
    /**
     * Last bean accepted by bindData; it stays null until then, so the detail and call callbacks
     * can receive null.
     */
    public NewHouseDetailsBean houseDetails;

    public NewHouseDetailsBasicView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public NewHouseDetailsBasicView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate adds the layout's views to this view and returns this
        // view itself, so the lookups below search the inflated children.
        View rootView = inflater.inflate(R.layout.view_new_house_details_basic, this, true);
        propertyTypeText = rootView.findViewById(R.id.tv_property_type);
        titleText = rootView.findViewById(R.id.tv_title);
        featureText = rootView.findViewById(R.id.tv_feature);
        tagsRecycler = rootView.findViewById(R.id.rv_tags);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal orientation lays the tags out in a single scrolling row instead of a vertical
        // list.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        tagsRecycler.setLayoutManager(layoutManager);
        tagsAdapter = new TagsAdapter(context);
        tagsRecycler.setAdapter(tagsAdapter);

        avgPriceText = rootView.findViewById(R.id.tv_avg_price);
        totalPriceText = rootView.findViewById(R.id.tv_total_price);
        closeDayText = rootView.findViewById(R.id.tv_close_day);
        buildingAreaText = rootView.findViewById(R.id.tv_building_area);
        openDayText = rootView.findViewById(R.id.tv_open_day);
        typeNameText = rootView.findViewById(R.id.tv_type_name);
        roomsText = rootView.findViewById(R.id.tv_rooms);
        firstActionLayout = rootView.findViewById(R.id.ll_first_action);

        addressText = rootView.findViewById(R.id.tv_address);
        secondActionLayout = rootView.findViewById(R.id.ll_second_action);
        thirdActionLayout = rootView.findViewById(R.id.ll_third_action);
        fourthActionLayout = rootView.findViewById(R.id.ll_fourth_action);

        // All four rows share this view as their click listener, and onClick tells them apart by
        // view id.
        firstActionLayout.setOnClickListener(this);
        secondActionLayout.setOnClickListener(this);
        thirdActionLayout.setOnClickListener(this);
        fourthActionLayout.setOnClickListener(this);
    }

    public void bindData(NewHouseDetailsBean houseDetails) {
        // A null bean leaves every view and the stored bean untouched, so whatever was bound
        // before stays on screen.
        if (houseDetails == null)return;
        this.houseDetails = houseDetails;

        //类型，标题
        propertyTypeText.setText(houseDetails.property_type_name);
        String typeName = houseDetails.property_type_name;
        int propertyType = houseDetails.property_type;
        // Type codes 1 to 6 map to tag backgrounds, with 1 and 5 both blue and 2 and 6 both green;
        // any other code keeps whatever background the tag already had.
        if (propertyType == 1) {
            propertyTypeText.setBackgroundResource(R.drawable.lists_tag_blue);
        } else if (propertyType == 2) {
            propertyTypeText.setBackgroundResource(R.drawable.lists_tag_green);
        } else if (propertyType == 3) {
            propertyTypeText.setBackgroundResource(R.drawable.lists_tag_orange);
        } else if (propertyType == 4) {
            propertyTypeText.setBackgroundResource(R.drawable.lists_tag_gray);
        } else if (propertyType == 5) {
            propertyTypeText.setBackgroundResource(R.drawable.lists_tag_blue);
        } else if (propertyType == 6) {
            propertyTypeText.setBackgroundResource(R.drawable.lists_tag_green);
        }
        // The title is only written when a type name exists. Its format string depends on the name
        // length: a two-character name uses the short-type format, and three or more characters
        // use the long one. With no type name the tag is hidden and the title is not set here.
        if (typeName == null || typeName.length() == 0) {
            propertyTypeText.setVisibility(GONE);
        } else {
            if (typeName.length() <= 2) {
                propertyTypeText.setVisibility(VISIBLE);
                titleText.setText(context.getString(R.string.newhouse_title_short_type, houseDetails.title));
            } else {
                propertyTypeText.setVisibility(VISIBLE);
                titleText.setText(context.getString(R.string.newhouse_title_long_type, houseDetails.title));
            }
        }

        //项目亮点
        if (!TextUtils.isEmpty(houseDetails.program_feature)) {
            featureText.setVisibility(VISIBLE);
            featureText.setText(houseDetails.program_feature);
        } else {
            featureText.setVisibility(GONE);
        }

        //标签
        List<HouseDetailsTagsBean> tagsList = houseDetails.tag_names;
        // A null or empty tag list only hides the row; the adapter keeps its previous data in that
        // case.
        if (tagsList != null && tagsList.size() > 0) {
            tagsRecycler.setVisibility(VISIBLE);
            tagsAdapter.setData(tagsList);
        } else {
            tagsRecycler.setVisibility(GONE);
        }

        //参考均价、总价：按文字长度切换字号
        String avgPrice = houseDetails.reference_avg_price_app;
        // Unit COMPLEX_UNIT_PX matches the pixel value from getDimension.
        // An average price of 10 or more characters gets the long text size. Shorter, empty or
        // null text gets the normal size.
        if (!TextUtils.isEmpty(avgPrice) && avgPrice.length() >= 10) {
            avgPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_size_large));
            avgPriceText.setText(avgPrice);
        } else {
            avgPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_size_xlarge));
            avgPriceText.setText(avgPrice);
        }
        String totalPrice = houseDetails.building_total_price_app;
        // The total price switches size one character earlier than the average price. A
        // 9-character total already gets the large size, while a 9-character average price still
        // gets the xlarge size.
        if (!TextUtils.isEmpty(totalPrice) && totalPrice.length() >= 9) {
            totalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_size_large));
            totalPriceText.setText(totalPrice);
        } else {
            totalPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.lists_price_size_xlarge));
            totalPriceText.setText(totalPrice);
        }

        // These fields are shown as given; a null value shows as empty text.
        closeDayText.setText(houseDetails.close_day);
        //面积
        buildingAreaText.setText(houseDetails.building_area);
        //开盘时间
        openDayText.setText(houseDetails.open_day);
        //物业类型
        typeNameText.setText(houseDetails.property_type_name);
        //户型
        roomsText.setText(houseDetails.rooms_str);

        //地址
        addressText.setText(Html.fromHtml("<u>" + houseDetails.address + "</u>"));
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener on its own, so a tap with no listener set does nothing.
        int vId = v.getId();
        if (vId == R.id.ll_first_action) {
            if (listener == null)return;
            listener.onDetailClick(houseDetails);
        } else if (vId == R.id.ll_second_action) {
            if (listener == null)return;
            listener.onCallClick(houseDetails);
        } else if (vId == R.id.ll_third_action) {
            if (listener == null)return;
            listener.onChatClick();
        } else if (vId == R.id.ll_fourth_action) {
            if (listener == null)return;
            listener.onShareClick();
        }
    }

    public void setOnViewListener(OnViewListener onViewListener) {
        this.listener = onViewListener;
    }

    /**
     * Callbacks for the four action rows: the first two receive the last bound bean, and the chat
     * and share callbacks take no arguments.
     */
    public interface OnViewListener {
        void onDetailClick(NewHouseDetailsBean bean);
        void onCallClick(NewHouseDetailsBean bean);
        void onChatClick();
        void onShareClick();
    }
}
