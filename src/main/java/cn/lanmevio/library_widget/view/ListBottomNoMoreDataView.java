/*
 * A list footer with a message line and up to two optional text buttons. Construction inflates the
 * layout and finds the three views, and setup fills them in one call.
 */
package cn.lanmevio.library_widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

public class ListBottomNoMoreDataView extends LinearLayoutCompat {
    public AppCompatTextView textView;
    public AppCompatTextView firstButton;
    public AppCompatTextView secondButton;

    public Context context;

    public ListBottomNoMoreDataView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ListBottomNoMoreDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_bottom_no_more_data_view, this, true);
        textView = itemView.findViewById(R.id.noMoreDataText);
        firstButton = itemView.findViewById(R.id.noMoreDataFirstButton);
        secondButton = itemView.findViewById(R.id.noMoreDataSecondButton);
    }


    /**
     * A button is touched only when its label is non-empty; it is then made visible and gets the
     * label and its listener. An empty or null label leaves that button's visibility, text and
     * listener as the layout or an earlier setup left them, so a later setup cannot hide a button.
     */
    public void setup(String text, String firstText, String secondText, OnClickListener listener, OnClickListener secondListener) {
        // The message is set on every call, even when empty.
        textView.setText(text);
        if (!TextUtils.isEmpty(firstText)) {
            firstButton.setVisibility(VISIBLE);
            firstButton.setText(firstText);
            firstButton.setOnClickListener(listener);
        }
        if (!TextUtils.isEmpty(secondText)) {
            secondButton.setVisibility(VISIBLE);
            secondButton.setText(secondText);
            secondButton.setOnClickListener(secondListener);
        }
    }
}
