/*
 * Title bar for the house-type details page that switches between a transparent look and a solid
 * look as a NestedScrollView scrolls. attachScrollView posts the threshold computation to run
 * after layout, then on each scroll event picks STYLE_SOLID once scrollY passes that threshold,
 * applies it with setStyle and reports it to the listener. The same listener receives back-button
 * taps, and both callbacks are skipped while no listener is set.
 */
package cn.lanmevio.module_fast.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import cn.lanmevio.hhfp.R;

/**
 * 户型详情，标题栏
 */
public class NewHouseTypeDetailsTitleView extends ConstraintLayout implements View.OnClickListener {

    // 状态
    public static int STYLE_TRANSPARENT = 0x1001;
    /**
     * These style values are public static but not final; setStyle treats any value other than
     * STYLE_SOLID as transparent.
     */
    public static int STYLE_SOLID = 0x1002;

    public Context context;
    public ConstraintLayout titleBar;
    public View solidBackgroundView;
    public AppCompatImageView backButton;
    public AppCompatTextView titleTextView;
    public View divider;
    public OnTitleActionListener titleClickListener;
    /**
     * Stays 0 until the posted computation runs, so any scroll before then turns the bar solid as
     * soon as scrollY exceeds 0.
     */
    public int scrollThreshold;

    public NewHouseTypeDetailsTitleView(Context context) {
        super(context);
        this.context = context;

        initViews();
    }

    public NewHouseTypeDetailsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(this.context).inflate(R.layout.view_new_house_type_details_title, this, true);
        // 标题栏-容器
        titleBar = rootView.findViewById(R.id.cl_title_bar);
        // 标题栏-背景
        solidBackgroundView = rootView.findViewById(R.id.v_title_bg);
        // 标题栏-返回按钮
        backButton = rootView.findViewById(R.id.iv_back);
        // 标题栏-文本
        titleTextView = rootView.findViewById(R.id.tv_details_title);
        // 标题栏-分割线
        divider = findViewById(R.id.v_title_divider);

        backButton.setOnClickListener(this);
    }

    /**
     * 计算滑动阈值
     */
    public final void computeScrollThreshold(View htLayout){
        // Each value is relative to its own view's parent; for example, an htLayout top of 600 and
        // a bar bottom of 150 give a threshold of 450 px of scrolling.
        scrollThreshold = htLayout.getTop() - this.titleBar.getBottom();
    }

    /**
     *  绑定滑动
     * @param htLayout 滑动内容布局
     * @param scrollView 滚动布局
     */
    public void attachScrollView(View htLayout, NestedScrollView scrollView){
        // With no scroll view, nothing is registered and the threshold is never computed.
        if(scrollView == null){
            return;
        }

        // 等页面布局完成后，去获取标题栏、指定标题布局的位置，当这标题布局被标题栏盖住的时候，应该将标题栏设置成实色。 否则是虚的
        titleBar.post(() ->
                computeScrollThreshold(htLayout)
        );

        // NestedScrollView holds one scroll listener, so this replaces any listener set on it
        // earlier.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The comparison is strict: at exactly the threshold the bar stays transparent.
                int newStyle = scrollY > scrollThreshold
                        ? STYLE_SOLID
                        : STYLE_TRANSPARENT;
                // Applied on every scroll event, even when the style is unchanged, and the
                // listener is likewise notified each time.
                setStyle(newStyle);

                if(titleClickListener == null){
                    return;
                }

                titleClickListener.onStyleChanged(newStyle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so other ids fall through.
        if(v.getId() == R.id.iv_back){
            if(titleClickListener == null){
                return;
            }

            titleClickListener.onBackClick();
        }
    }

    /**
     * 设置状态
     */
    public void setStyle(int style){
        // Solid mode shows the background, the title text and the divider, and swaps in the solid
        // back icon; transparent mode hides all three and uses the transparent icon.
        if(style == STYLE_SOLID){
            solidBackgroundView.setVisibility(VISIBLE);
            backButton.setImageResource(R.drawable.newhouse_ic_back_solid);
            titleTextView.setVisibility(VISIBLE);
            divider.setVisibility(VISIBLE);
        }else {
            solidBackgroundView.setVisibility(GONE);
            backButton.setImageResource(R.drawable.newhouse_ic_back_transparent);
            titleTextView.setVisibility(GONE);
            divider.setVisibility(GONE);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title){
        // An empty or null title is ignored and the previous text is kept.
        if(TextUtils.isEmpty(title) || titleTextView == null){
            return;
        }

        titleTextView.setText(title);
    }

    /**
     * 设置标题点击监听
     */
    public void setOnTitleClickListener(OnTitleActionListener listener){
        this.titleClickListener = listener;
    }

    /**
     * 标题点击监听
     */
    public interface OnTitleActionListener{
        void onBackClick();

        void onStyleChanged(int newStyle);
    }
}
