/*
 * Shows a block of HTML text. Content longer than 300 characters is clipped to a fixed height, and
 * an expand icon and button appear. Pressing the button passes the last non-empty content to the
 * listener, so a screen can show the full text elsewhere. setWorthHtml sets visibility, height and
 * expand controls on every call, so it can be called again with new content. Clicks are dropped
 * while no listener is set.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.hhfp.R;
import cn.lanmevio.module_fast.utils.HtmlTextView;

public class BadAssetsDetailsWorthView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Worth text
     */
    public HtmlTextView worthHtml;
    /**
     * Expand icon
     */
    public AppCompatImageView expandIcon;
    /**
     * Expand button
     */
    public AppCompatTextView expandButton;


    /**
     * The interface event
     */
    public OnWorthClickListener viewListener;

    /**
     * Current content
     */
    public String worthText;

    /**
     * The context
     */
    public Context context;

    public BadAssetsDetailsWorthView(Context context) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_worth, this, true);

        worthHtml = view.findViewById(R.id.worth_html);

        expandIcon = view.findViewById(R.id.worth_expand_icon);

        expandButton = view.findViewById(R.id.worth_expand_button);

        // Only the button is clickable. The icon is shown and hidden alongside it but has no click
        // handler.
        expandButton.setOnClickListener(this);
    }

    /**
     * Set the content
     *
     * @param content: The content
     */
    public void setWorthHtml(String content) {
        // Empty or null content hides the text and both expand controls. worthText is left
        // unchanged.
        if (TextUtils.isEmpty(content)) {

            worthHtml.setVisibility(GONE);

            expandIcon.setVisibility(GONE);
            expandButton.setVisibility(GONE);

        } else {
            // Kept so that onClick can hand the full content to the listener.
            worthText = content;

            worthHtml.setVisibility(VISIBLE);
            worthHtml.setHtmlFromString(content);

            // Long text is cut to a fixed height
            if (content.length() > 300) {
                // The limit counts characters of the HTML source, tags included. Content of 301
                // characters is set to 400 pixels high, while 300 characters wraps. The cast
                // requires the HTML view's parent to be a FrameLayout.
                ViewGroup.LayoutParams layoutParams = worthHtml.getLayoutParams();
                FrameLayout.LayoutParams params = ((FrameLayout.LayoutParams) layoutParams);
                params.height = 400;
                worthHtml.setLayoutParams(params);// Update the height

                expandIcon.setVisibility(VISIBLE);
                expandButton.setVisibility(VISIBLE);

            } else {
                // Resetting to WRAP_CONTENT undoes a 400-pixel height left by an earlier long
                // text.
                ViewGroup.LayoutParams layoutParams = worthHtml.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                worthHtml.setLayoutParams(layoutParams);// Update the height

                expandIcon.setVisibility(GONE);
                expandButton.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The id check ties this handler to the expand button. It is the only view registered with
        // it.
        if (v.getId() == R.id.worth_expand_button) {
            // Equal to null, return, prevent null pointer
            if (viewListener == null) {
                return;
            }

            viewListener.onWorthClick(worthText);
        }
    }

    /**
     * Each constructor stores the context and inflates the layout through initView.
     */
    public BadAssetsDetailsWorthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BadAssetsDetailsWorthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Set the interface callback event
     *
     * @param listener : listener
     */
    public void setOnViewListener(OnWorthClickListener listener) {
        // Replaces any earlier listener. Passing null stops click delivery.
        this.viewListener = listener;
    }

    /**
     * Click on the expand button
     */
    public interface OnWorthClickListener {

        /**
         * Click
         *
         * @param content: The content
         */
        void onWorthClick(String content);
    }


}
