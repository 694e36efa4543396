/*
 * A bottom panel with a title, some text and a close icon. It starts hidden, bind fills the text
 * and shows it, and tapping the close icon hides it again. Visibility is the only state; the text
 * stays put after closing.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.lanmevio.hhfp.R;

public class HousePeripheryBottomView extends LinearLayoutCompat implements View.OnClickListener {

    public Context context;
    public AppCompatImageView closeIcon;
    public AppCompatTextView titleText;
    public AppCompatTextView contentText;

    public HousePeripheryBottomView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public HousePeripheryBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_house_periphery_bottom, this, true);

        closeIcon = view.findViewById(R.id.iv_periphery_bottom_close);
        titleText = view.findViewById(R.id.tv_periphery_bottom_title);
        contentText = view.findViewById(R.id.tv_periphery_bottom_content);

        // Only the close icon is wired to this handler, and onClick checks its id.
        closeIcon.setOnClickListener(this);

        // Hidden from construction, so the panel appears only after the first bind.
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.iv_periphery_bottom_close) {
            setVisibility(GONE);
        }
    }

    /**
     * Sets both texts before showing the panel. Calling bind again while it is shown just swaps
     * the text in place.
     */
    public void bind(String title, String content) {
        titleText.setText(title);
        contentText.setText(content);

        setVisibility(VISIBLE);
    }

}
