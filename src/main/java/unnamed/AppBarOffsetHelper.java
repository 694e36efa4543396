/*
 * When given a CoordinatorLayout, turns off scrolling on the ScrollHost's scroll view. It then
 * reports, through OffsetCallback, whether each AppBarLayout among the layout's direct children is
 * fully expanded or fully collapsed whenever its offset changes.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetHelper {

    /**
     * 若 view 为 CoordinatorLayout，则先对 webView 的滚动视图调用 setScrollEnabled(false)，
     * 再给其直接子 View 中的 AppBarLayout 添加 OnOffsetChangedListener，
     * 通过 callback 回调 AppBarLayout 是否完全展开（offset 大于等于 0）以及是否完全折叠
     *
     * @param view：要检查的 View，为 CoordinatorLayout 时才会处理
     */
    public static void attachOffsetCallback(View view, ScrollHost webView, OffsetCallback callback) {
        try {
            if (view instanceof CoordinatorLayout) {

                webView.getScrollView().setScrollEnabled(false);

                CoordinatorLayout cd = (CoordinatorLayout) view;
                // Only direct children are checked, and each call adds a fresh listener to every
                // AppBarLayout found.
                for (int i = cd.getChildCount() - 1; i >= 0; i--) {

                    View child = cd.getChildAt(i);

                    if (child instanceof AppBarLayout) {

                        ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                                // With a total scroll range of 300, offset 0 reports expanded,
                                // -300 reports collapsed, and -150 reports neither.
                                callback.onAppBarStateChanged(i >= 0, i + appBarLayout.getTotalScrollRange() <= 0);
                            }
                        });


                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
