/*
 * Shows a house-type interpretation text, with a consult button that opens online customer service
 * in WebActivity under the title "客服". The text comes only from setInterpretText, and the view
 * keeps no other state.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.common.web.WebActivity;
import cn.lanmevio.hhfp.R;

/**
 * 户型解读
 */
public class NewHouseTypeDetailsInterpretView extends LinearLayoutCompat {

    public Context context;
    public AppCompatTextView interpretTextView;
    public AppCompatTextView consultView;

    public NewHouseTypeDetailsInterpretView(@NonNull Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public NewHouseTypeDetailsInterpretView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        // Inflated into this view, so the text and button lookups search its own children.
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_new_house_type_details_interpret, this, true);
        // 解读内容
        interpretTextView = rootView.findViewById(R.id.tv_interpret);
        // 去咨询
        consultView = rootView.findViewById(R.id.tv_interpret_consult);

        // The consult tap needs no bound data; it always starts the same customer-service page
        // from the constructor's context.
        consultView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转在线客服
                context.startActivity(WebActivity.createIntent(context,
                        "https://dvt.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn&e=android", "客服"));
            }
        });
    }

    /**
     * 设置解读
     */
    public void setInterpretText(String text){
        // The string is passed through unchanged; as with any TextView, null displays as empty.
        interpretTextView.setText(text);
    }
}
