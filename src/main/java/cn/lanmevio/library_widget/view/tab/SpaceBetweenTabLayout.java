/*
 * Extends the Material TabLayout so that its tabs spread across the full width with equal gaps,
 * the first tab at the start and the last at the end. Each constructor sets scrollable mode, start
 * gravity and an indicator sized to the tab content. alignTabs then turns the leftover width into
 * start margins on every tab after the first. alignTabs needs real widths, so it runs posted after
 * layout and posts itself again every 50 ms while the bar or any tab still measures zero.
 */
package cn.lanmevio.library_widget.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class SpaceBetweenTabLayout extends TabLayout {
    public ViewPager2 viewPager;

    public SpaceBetweenTabLayout(@NonNull Context context) {
        super(context);
        configureTabs();
    }

    public SpaceBetweenTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        configureTabs();
    }

    public SpaceBetweenTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureTabs();
    }

    // 配置tab布局模式
    public final void configureTabs() {
        // 设置tab模式为可滚动模式
        setTabMode(TabLayout.MODE_SCROLLABLE);
        // 设置tab布局方式为靠起始位置对齐
        setTabGravity(TabLayout.GRAVITY_START);
        // 设置指示器不占满整个tab宽度
        setTabIndicatorFullWidth(false);
    }

    // 对齐并调整tab间距的核心方法
    public final void alignTabs() {
        // The first child is treated as the container that holds one view per tab; any other child
        // type leaves the tabs untouched.
        if (getChildCount() == 0) return;
        View firstChild = getChildAt(0);
        if (!(firstChild instanceof ViewGroup)) return;
        ViewGroup tabContainer = (ViewGroup) firstChild;
        final int tabCount = tabContainer.getChildCount();
        if (tabCount <= 1) return; // 只有一个tab或没有tab时不处理

        // This is zero before the first layout pass, which is why the method retries.
        final int availableWidth = getWidth() - getPaddingStart() - getPaddingEnd();
        if (availableWidth <= 0) {
            postDelayed(this::alignTabs, 50); // 延迟重试
            return;
        }

        // 计算所有tab的内容总宽度（使用实际测量宽度）
        int totalContentWidth = 0;
        boolean allTabsMeasured = true; // 标记是否所有tab都测量完成

        for (int i = 0; i < tabCount; i++) {
            View tabView = tabContainer.getChildAt(i);
            int tabWidth;

            // 检查tab是否已测量完成
            if (tabView.getWidth() == 0) {
                // 如果tab未测量（宽度为0），先强制测量
                tabView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(getHeight(), View.MeasureSpec.EXACTLY)
                );
                // The width is measured without limit and the height is fixed to this bar's
                // height, which gives the tab's natural content width.
                tabWidth = tabView.getMeasuredWidth();

                // 如果测量后宽度仍为0，说明布局还未准备好
                if (tabWidth <= 0) {
                    allTabsMeasured = false;
                    continue;
                }
            } else {
                tabWidth = tabView.getWidth();
            }

            // getWidth excludes margins, so running again after the margins are applied sums the
            // same widths and gives the same gaps.
            totalContentWidth += tabWidth;
        }

        // 如果有任何tab未测量完成，延迟重试
        if (!allTabsMeasured) {
            postDelayed(this::alignTabs, 50);
            return;
        }

        // 计算剩余空间并分配到tabs间距
        int totalMargin = 0;
        if (tabCount > 1) {
            int remainingSpace = availableWidth - totalContentWidth;
            if (remainingSpace > 0) {
                // Integer division drops the remainder. For example, 360 px available and tabs of
                // 60, 80 and 100 px leave 120 px, which gives 60 px per gap, and 121 px would also
                // give 60. If the tabs are wider than the bar, the gaps stay 0.
                totalMargin = remainingSpace / (tabCount - 1);
            }
        }

        // 应用边距调整和强制重新布局
        for (int i = 0; i < tabCount; i++) {
            View tabView = tabContainer.getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();

            // 设置边距
            if (i == 0) {
                // 第一个tab不设起始边距
                params.setMarginStart(0);
                // Every tab gets a zero end margin, so each gap comes only from the next tab's
                // start margin.
                params.setMarginEnd(0);
            } else if (i == tabCount - 1) {
                // 最后一个tab不设结束边距
                params.setMarginStart(totalMargin);
                params.setMarginEnd(0);
            } else {
                // 中间tabs只设置起始边距
                params.setMarginStart(totalMargin);
                params.setMarginEnd(0);
            }

            tabView.setLayoutParams(params);
        }

        // 强制重新布局
        tabContainer.requestLayout();
    }

    // 延迟执行对齐操作
    public void requestAlignTabs() {
        // Posting lets pending layout run first; call this after the tabs or their text change.
        post(this::alignTabs);
    }

    // 与ViewPager2关联
    public void setupWithViewPager(@NonNull ViewPager2 viewPager,
                                   @NonNull com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.viewPager = viewPager;
        // The mediator creates and labels the tabs from the pager's adapter through the strategy,
        // and keeps tab and page selection in step.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(this, viewPager, strategy);
        // The tabs that attach creates have not been measured yet, so alignment is delayed by 50
        // ms.
        tabLayoutMediator.attach();

        // 延迟对齐tab
        postDelayed(this::alignTabs, 50);
    }
}
