/*
 * Inflates a block made of a header and a content area of type BadAssetsAdvantageContentView. Both
 * areas share one click handler, which picks the callback by view id: the header calls
 * onHeaderClick and the content calls onContentClick. Until setOnViewClickListener gives a
 * non-null listener, clicks do nothing.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

public class BadAssetsHomeAdvantageView extends LinearLayoutCompat implements View.OnClickListener {


    /**
     * Header
     */
    public LinearLayoutCompat headerLayout;

    /**
     * The content
     */
    public BadAssetsAdvantageContentView advantageContent;

    /**
     * Click listener
     */
    public OnAdvantageClickListener clickListener;

    /**
     * The context
     */
    public Context context;

    public BadAssetsHomeAdvantageView(@NonNull Context context) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_home_advantage, this, true);

        // The title bar
        headerLayout = view.findViewById(R.id.advantage_header);
        // The content
        advantageContent = view.findViewById(R.id.advantage_content);

        // Registering this view on both children lets one onClick serve them, so the ids checked
        // there must match the layout's ids.
        headerLayout.setOnClickListener(this);
        advantageContent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // A click from any other view id falls through both branches with no effect.
        if (v.getId() == R.id.advantage_content) {
            // Equal to null, return, prevent null pointer
            if (clickListener == null) {
                return;
            }

            clickListener.onContentClick();
        } else if (v.getId() == R.id.advantage_header) {
            // Equal to null, return, prevent null pointer
            if (clickListener == null) {
                return;
            }

            clickListener.onHeaderClick();
        }
    }

    /**
     * Each constructor stores the context and inflates the layout through initView.
     */
    public BadAssetsHomeAdvantageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public BadAssetsHomeAdvantageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }


    /**
     * Set the callback
     *
     * @param listener : listener
     */
    public void setOnViewClickListener(OnAdvantageClickListener listener) {
        // Replaces any earlier listener. Passing null makes both areas ignore clicks.
        this.clickListener = listener;
    }


    /**
     * Click events
     */
    public interface OnAdvantageClickListener {


        /**
         * Click on the header
         */
        void onHeaderClick();

        /**
         * Click on the content
         */
        void onContentClick();
    }
}
