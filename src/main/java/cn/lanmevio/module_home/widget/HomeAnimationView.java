/*
 * Shows a header panel with a round avatar and a close button, and collapses the panel when
 * closed. The width first animates from the panel's width down to the avatar's width minus an
 * inset, then the panel scales to zero on both axes. show works once per instance because it
 * clears canShow. setCloseAnimation runs only after show has set isShown and then clears it, so
 * the collapse plays once. The two widths are taken from measurement on the first close unless
 * already set, and stay cached in fields.
 */
package cn.lanmevio.module_home.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lanmevio.hhfp.R;

import unnamed.ImageLoader;

/**
 * 首页 - 头部图片收缩动画
 */
public class HomeAnimationView extends ConstraintLayout {
    public ConstraintLayout content;
    public AppCompatImageView avatar;
    // 可否显示
    public boolean canShow = true;
    // 内容的宽度
    public int contentWidth;
    // 收缩后的目标宽度
    public int targetWidth;
    // 是否显示出来
    public boolean isShown;

    public HomeAnimationView(Context context) {
        super(context);
        initView(context);
    }

    public HomeAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        // Inflates straight into this view, so the layout's children become this view's children.
        View view = LayoutInflater.from(context).inflate(R.layout.home_animation_view, this, true);
        AppCompatImageView cancel = view.findViewById(R.id.close_button);
        content = view.findViewById(R.id.content_layout);
        avatar = view.findViewById(R.id.avatar_image);
        // Loads a fixed remote image into the avatar as a circle, with a placeholder drawable.
        ImageLoader.loadCircleImage(
                context,
                avatar,
                "https://images.example/img/app/index_head.jpg",
                R.drawable.widget_avatar_placeholder,
                1
        );
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A factor of 50 gives a 250 ms width phase followed by a 150 ms scale phase, 400
                // ms in all.
                setCloseAnimation(50);
            }
        });
    }

    public View getAvatar() {
        return avatar;
    }

    public void show() {
        if (!canShow) {
            return;
        }
        canShow = false;
        this.isShown = true;
        setContentVisible(true);
    }

    /**
     * 隐藏/显示了 内容
     *
     * @param visible 可否显示
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            content.setVisibility(VISIBLE);
        } else {
            content.setVisibility(GONE);
        }
    }

    public void setCloseAnimation(int factor) {
        if (!isShown) {
            return;
        }
        isShown = false;
        // Reads the measured width only while the field is unset, so a value assigned beforehand
        // is kept.
        if (contentWidth <= 0) {
            contentWidth = content.getMeasuredWidth();
        }
        if (targetWidth <= 0) {
            // The target is the avatar's measured width minus a dimension inset. For example, a
            // 120 px avatar with a 24 px inset gives 96 px.
            targetWidth = (int) (avatar.getMeasuredWidth() -
                    getResources().getDimension(R.dimen.home_avatar_inset));
        }

        ValueAnimator stepAnimator = ValueAnimator.ofInt(
                contentWidth,
                targetWidth
        );
        stepAnimator.setDuration(factor * 5);
        stepAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int width = (int) animation.getAnimatedValue();
                // Each frame writes the width into the existing layout params and requests layout,
                // so the parent remeasures the panel at the new width.
                content.getLayoutParams().width = width;
                content.requestLayout();
            }
        });
        // Both scales end at 0 and the visibility is not changed, so the panel stays invisible at
        // scale zero afterwards.
        ObjectAnimator stepAnimatorX = ObjectAnimator.ofFloat(content, "scaleX", 1, 0);
        stepAnimatorX.setDuration(factor * 3);
        ObjectAnimator stepAnimatorY = ObjectAnimator.ofFloat(content, "scaleY", 1, 0);
        stepAnimatorY.setDuration(factor * 3);
        // X、Y 同时缩小
        AnimatorSet stepAnimatorXYWithHalf = new AnimatorSet();
        stepAnimatorXYWithHalf.playTogether(stepAnimatorX, stepAnimatorY);
        // 先收缩宽度，再缩放
        AnimatorSet stepAnimatorAll = new AnimatorSet();
        // The width animation finishes first, then X and Y scale together.
        stepAnimatorAll.playSequentially(stepAnimator, stepAnimatorXYWithHalf);
        stepAnimatorAll.start();
    }
}
