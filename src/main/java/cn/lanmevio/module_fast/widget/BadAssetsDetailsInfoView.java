package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.bean.BadAssetsDetailsBean;
import cn.lanmevio.module_fast.utils.HtmlTextView;

import java.util.List;

import unnamed.EnclosureAdapter;

/**
 * Detail block with up to two title rows, an HTML description that is clipped when long, and an
 * attachment list. Clicks are passed to OnInfoListener only while one is set.
 */
public class BadAssetsDetailsInfoView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Title area
     */
    public LinearLayoutCompat titleContainer;
    /**
     * Header text
     */
    public AppCompatTextView headerText;
    /**
     * First row
     */
    public LinearLayoutCompat primaryRow;
    /**
     * First row text
     */
    public AppCompatTextView primaryText;

    /**
     * Second row
     */
    public LinearLayoutCompat secondaryRow;
    /**
     * Second row text
     */
    public AppCompatTextView secondaryText;

    /**
     * Description title row
     */
    public LinearLayoutCompat descriptionRow;
    /**
     * Description container
     */
    public LinearLayoutCompat descriptionContainer;
    /**
     * Description HTML text
     */
    public HtmlTextView descriptionHtml;

    /**
     * Expand arrow
     */
    public AppCompatImageView expandArrow;
    /**
     * Expand button
     */
    public AppCompatTextView expandButton;

    /**
     * Attachment area
     */
    public LinearLayoutCompat enclosureContainer;

    /**
     * List of attachments
     */
    public RecyclerView enclosureList;

    /**
     * The attachment adapter
     */
    public EnclosureAdapter enclosureAdapter;

    /**
     * Interface callback
     */
    public OnInfoListener viewListener;

    /**
     * First row value
     */
    public String primaryValue;

    /**
     * Second row value
     */
    public String secondaryValue;

    /**
     * Description value
     */
    public String descriptionValue;

    /**
     * The context
     */
    public Context context;

    public BadAssetsDetailsInfoView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    /**
     * Initialize the view
     *
     * @param context:context
     */
    public void initView(Context context) {
        // Get the layout
        View view = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_info, this, true);

        // inflate attaches to this view and returns it, so every lookup below searches this view's
        // own children.
        titleContainer = view.findViewById(R.id.info_title_container);
        headerText = view.findViewById(R.id.info_header_text);

        primaryRow = view.findViewById(R.id.info_primary_row);
        primaryText = view.findViewById(R.id.info_primary_text);

        secondaryRow = view.findViewById(R.id.info_secondary_row);
        secondaryText = view.findViewById(R.id.info_secondary_text);

        descriptionRow = view.findViewById(R.id.info_description_row);
        descriptionContainer = view.findViewById(R.id.info_description_container);
        descriptionHtml = view.findViewById(R.id.info_description_html);
        expandArrow = view.findViewById(R.id.info_expand_arrow);
        expandButton = view.findViewById(R.id.info_expand_button);

        enclosureContainer = view.findViewById(R.id.info_enclosure_container);
        enclosureList = view.findViewById(R.id.info_enclosure_list);
        // Attachments are listed vertically. The adapter is created once here, and bindData only
        // replaces its items.
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        enclosureList.setLayoutManager(layout);
        enclosureAdapter = new EnclosureAdapter(this.context);
        enclosureList.setAdapter(enclosureAdapter);

        expandButton.setOnClickListener(this);

        // Attachment taps are dropped while no listener is set. Setting one later still works,
        // because viewListener is read at tap time.
        enclosureAdapter.setOnItemListener(new EnclosureAdapter.OnItemListener() {
            @Override
            public void onItemClick(BadAssetsDetailsBean.EnclosureInfoBean enclosureInfoBean) {
                // Equal to null, return, prevent null pointer
                if (viewListener == null) {
                    return;
                }

                viewListener.onEnclosureClick(enclosureInfoBean);
            }

            @Override
            public void onItemLongClick(BadAssetsDetailsBean.EnclosureInfoBean enclosureInfoBean) {
                // Equal to null, return, prevent null pointer
                if (viewListener == null) {
                    return;
                }

                viewListener.onEnclosureLongClick(enclosureInfoBean);
            }
        });
    }

    /**
     * Set the data
     *
     * @param descText:first row text
     * @param comText:second row text
     * @param infoText:description
     * @param list            :Attachment list
     */
    public void bindData(String descText, String comText, String infoText, List<BadAssetsDetailsBean.EnclosureInfoBean> list) {

        // The raw values are stored, empty ones included, so the expand button can pass all three
        // to the listener.
        primaryValue = descText;
        secondaryValue = comText;
        descriptionValue = infoText;

        // Title area
        // Both are empty
        if (TextUtils.isEmpty(descText) && TextUtils.isEmpty(comText)) {
            // With both values empty only the outer container is hidden. The rows inside keep
            // whatever state an earlier bind gave them.
            titleContainer.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(descText) && !TextUtils.isEmpty(comText)) {
            // Neither is empty
            titleContainer.setVisibility(View.VISIBLE);

            primaryRow.setVisibility(View.VISIBLE);
            primaryText.setText(descText);

            secondaryRow.setVisibility(View.VISIBLE);
            secondaryText.setText(comText);

        } else {
            // One of the two is empty
            if (!TextUtils.isEmpty(descText)) {
                // Only the first value is set
                titleContainer.setVisibility(View.VISIBLE);

                primaryRow.setVisibility(View.VISIBLE);
                primaryText.setText(descText);

                secondaryRow.setVisibility(View.GONE);
            } else {

                // Only the second value is set
                titleContainer.setVisibility(View.VISIBLE);

                // headerText is made visible only in this branch. The other branches leave it as
                // it was.
                headerText.setVisibility(View.VISIBLE);

                primaryRow.setVisibility(View.GONE);

                secondaryRow.setVisibility(View.VISIBLE);
                secondaryText.setText(comText);
            }
        }

        /* Description part */

        if (!TextUtils.isEmpty(infoText)) {

            descriptionContainer.setVisibility(View.VISIBLE);

            descriptionRow.setVisibility(View.VISIBLE);// Title
            descriptionHtml.setVisibility(View.VISIBLE);// content

            // The HTML is set before clipping, so the full content is loaded and only the visible
            // height is limited.
            descriptionHtml.setHtmlFromString(infoText);// set the text

            // Long text is cut to a fixed height
            if (infoText.length() > 300) {
                // The 300 limit counts characters of the raw string, markup included. A
                // 320-character string with many tags is clipped even if little of it is visible
                // text.
                ViewGroup.LayoutParams layoutParams = descriptionHtml.getLayoutParams();
                // This cast needs descriptionHtml's parent to be a FrameLayout. Under any other
                // parent it throws ClassCastException.
                FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) layoutParams);
                // LayoutParams height is in pixels, so 400 covers a different physical size on
                // screens of different density.
                params.height = 400;
                descriptionHtml.setLayoutParams(params);// Update the height

                expandArrow.setVisibility(View.VISIBLE);
                expandButton.setVisibility(View.VISIBLE);

            } else {
                ViewGroup.LayoutParams shortParams = descriptionHtml.getLayoutParams();
                shortParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                descriptionHtml.setLayoutParams(shortParams);
                expandArrow.setVisibility(View.GONE);
                expandButton.setVisibility(View.GONE);
            }
        } else {
            // An empty description hides the title, the content and both expand controls together.
            descriptionContainer.setVisibility(View.GONE);

            descriptionRow.setVisibility(View.GONE);// Title
            descriptionHtml.setVisibility(View.GONE);// content

            expandArrow.setVisibility(View.GONE);
            expandButton.setVisibility(View.GONE);
        }

        /* Attachment list */
        if (list == null || list.size() <= 0) {

            // A null or empty list hides the whole section without clearing the adapter.
            enclosureContainer.setVisibility(View.GONE);
            enclosureList.setVisibility(View.GONE);
        } else {

            enclosureContainer.setVisibility(View.VISIBLE);
            enclosureList.setVisibility(View.VISIBLE);

            enclosureAdapter.setItems(list);
        }
    }

    @Override
    public void onClick(View v) {
        // The view does not expand the text itself. It only passes the stored values to the
        // listener.
        if (v.getId() == R.id.info_expand_button) {
            // Equal to null, return, prevent null pointer
            if (viewListener == null) {
                return;
            }

            viewListener.onLoanClick(primaryValue, secondaryValue, descriptionValue);
        }
    }

    /**
     * Every constructor calls initView, so all child views exist once construction returns.
     */
    public BadAssetsDetailsInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BadAssetsDetailsInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Set the interface callback event
     *
     * @param listener : listener
     */
    public void setOnViewListener(OnInfoListener listener) {
        // Passing null turns off every callback. Each handler checks the field again when it
        // fires.
        this.viewListener = listener;
    }

    /**
     * Monitoring event
     */
    public interface OnInfoListener {
        /**
         * Click on the expand button
         *
         * @param creditor     : first row value
         * @param creditorType : second row value
         * @param introduction : description
         */
        void onLoanClick(String creditor, String creditorType, String introduction);

        /**
         * Click on an attachment item
         *
         * @param enclosureInfoBean : The attachment information
         */
        void onEnclosureClick(BadAssetsDetailsBean.EnclosureInfoBean enclosureInfoBean);

        /**
         * Second action on an attachment item
         *
         * @param enclosureInfoBean : The attachment information
         */
        void onEnclosureLongClick(BadAssetsDetailsBean.EnclosureInfoBean enclosureInfoBean);
    }


}
