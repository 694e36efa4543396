/*
 * Inflates a single text row and fills it with a trait string. Null or empty input is ignored, so
 * the text set earlier, or the layout's own text, stays.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.hhfp.R;

public class BadAssetsDetailsTraitView extends ConstraintLayout {

    /**
     * Characteristics
     */
    public AppCompatTextView traitText;

    public BadAssetsDetailsTraitView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Initialize the view
     *
     * @param context:context
     */
    public void initView(Context context) {
        // Get the layout
        View view = LayoutInflater.from(context).inflate(R.layout.view_bad_assets_details_trait, this, true);
        // The field is set during construction, so setTraitText can use it as soon as the view
        // exists.
        traitText = view.findViewById(R.id.trait_text);

    }

    /**
     * Set the text
     *
     * @param content: The content
     */
    public void setTraitText(String content) {
        // Returning here keeps the current text instead of clearing it.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        traitText.setText(content);
    }


    /**
     * Each constructor inflates the same layout through initView.
     */
    public BadAssetsDetailsTraitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BadAssetsDetailsTraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
